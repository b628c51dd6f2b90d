// Stand-in for the outside com.garneno.jk service APIs: employee centre answer: account user id and phone of an employee.
package com.garneno.jk.center.employee.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class EmployeeDetailResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String useId;
    private String phoneNo;
}

// Stand-in for the outside com.garneno.jk service APIs: employee centre request: look up an employee by employee number.
package com.garneno.jk.center.employee.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class EmployeeDetailReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String employeeNo;
}

// Stand-in for the outside com.garneno.jk service APIs: employee centre request: prescribing right / signature of an employee in a hospital.
package com.garneno.jk.center.employee.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class QueryPrescriptionRightReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String employeeNo;
    private String onlineHospitalCode;
}

// Stand-in for the outside com.garneno.jk service APIs: employee centre answer: id number and electronic signature image of an employee.
package com.garneno.jk.center.employee.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class QueryPrescriptionRightResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String idNo;
    private String electronicSignatureUrl;
}

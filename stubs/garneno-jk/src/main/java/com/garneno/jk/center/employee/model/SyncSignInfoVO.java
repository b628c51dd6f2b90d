// Stand-in for the outside com.garneno.jk service APIs: employee centre answer: signature sync info of a doctor.
package com.garneno.jk.center.employee.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class SyncSignInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String electronicSignatureUrl;
    private Integer userStatus;
}

// Stand-in for the outside com.garneno.jk service APIs: employee centre request: pharmacist sign status.
package com.garneno.jk.center.employee.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class PharmacistStatusReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String doctorId;
}

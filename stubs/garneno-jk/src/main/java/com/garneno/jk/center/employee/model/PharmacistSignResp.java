// Stand-in for the outside com.garneno.jk service APIs: employee centre sign answer envelope.
package com.garneno.jk.center.employee.model;

import java.io.Serializable;
import lombok.Data;

@Data
public class PharmacistSignResp<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String msg;
    private T data;
}

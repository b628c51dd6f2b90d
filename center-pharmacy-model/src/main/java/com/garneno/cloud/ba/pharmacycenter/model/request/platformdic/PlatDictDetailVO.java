/*
 * Serializable dictionary entry of id, value and lable; Lombok supplies accessors such as
 * getLable.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import java.io.Serializable;
import lombok.Data;

@Data
public class PlatDictDetailVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String value;

    private String lable;
}

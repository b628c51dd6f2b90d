/*
 * Serializable code-and-name pair whose getters, setters, equals, hashCode and toString come from
 * Lombok @Data.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import java.io.Serializable;

import lombok.Data;

@Data
public class HumanVO  implements Serializable {
    private String  humanCode;
    private String  humanName;
}

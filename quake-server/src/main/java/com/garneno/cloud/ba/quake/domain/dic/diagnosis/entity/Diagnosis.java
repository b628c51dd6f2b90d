/*
 * Serializable diagnosis code and name along with a request number; Lombok adds accessors.
 */
package com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity;

import java.io.Serializable;
import lombok.Data;

@Data
public class Diagnosis implements Serializable {

    private String code;
    private String name;
    private String requestNo;
}

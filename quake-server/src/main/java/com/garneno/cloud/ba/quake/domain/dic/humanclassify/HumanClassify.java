/*
 * Serializable code and name pair for a human classification; Lombok adds accessors.
 */
package com.garneno.cloud.ba.quake.domain.dic.humanclassify;

import java.io.Serializable;
import lombok.Data;

@Data
public class HumanClassify implements Serializable {

    private String code;
    private String name;
}

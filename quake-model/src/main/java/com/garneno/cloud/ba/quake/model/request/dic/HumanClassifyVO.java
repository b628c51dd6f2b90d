/*
 * Code and name pair with Lombok-generated accessors, equality and toString.
 */
package com.garneno.cloud.ba.quake.model.request.dic;

import lombok.Data;

@Data
public class HumanClassifyVO {

    private String code;
    private String name;
}

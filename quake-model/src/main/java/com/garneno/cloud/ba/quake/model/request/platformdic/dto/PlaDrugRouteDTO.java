/*
 * Serializable route code and name pair with Lombok-generated accessors and equality.
 */
package com.garneno.cloud.ba.quake.model.request.platformdic.dto;

import lombok.Data;

@Data
public class PlaDrugRouteDTO implements java.io.Serializable {

    private String code;
    private String name;
}

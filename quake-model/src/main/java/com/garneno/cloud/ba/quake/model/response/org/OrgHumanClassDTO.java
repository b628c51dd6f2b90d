/*
 * Maps an organ's own population class code and name to a platform class code.
 */
package com.garneno.cloud.ba.quake.model.response.org;

import lombok.Data;

@Data
public class OrgHumanClassDTO {

    private Long id;
    private String code;
    private String name;
    private String organCode;
    private String platformClassCode;
}

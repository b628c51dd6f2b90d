/*
 * Serializable record of id, parent id, code, name, type and bizType, with Lombok-generated
 * accessors.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import java.io.Serializable;

import lombok.Data;

@Data
public class ManageDoctorInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long parentId;
    private String code;
    private String name;
    private String type;
    private String bizType;
}

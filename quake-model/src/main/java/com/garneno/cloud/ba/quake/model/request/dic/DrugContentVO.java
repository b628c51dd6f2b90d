/*
 * Drug record with operator and audition code and name, state, three dates and Integer current and
 * size; Lombok getters hand out the mutable Date instances themselves.
 */
package com.garneno.cloud.ba.quake.model.request.dic;

import java.util.Date;

import lombok.Data;

@Data
public class DrugContentVO {

    private Long id;
    private String code;
    private String drugCscCode;
    private String drugName;
    private String manufacturer;
    private String drugState;
    private String operatorCode;
    private String operatorName;
    private String auditionCode;
    private String auditionName;
    private Date submissionTime;
    private Date createTime;
    private Date updateTime;
    private Integer current;
    private Integer size;
}

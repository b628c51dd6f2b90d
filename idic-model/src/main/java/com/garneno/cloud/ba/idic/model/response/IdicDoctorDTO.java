/*
 * Carries one doctor record as a chainable Lombok bean, mostly text, with six Integer fields such
 * as doctorLevel and workStatus that stay null until set.
 */
package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of IdicDoctor; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class IdicDoctorDTO {

    private Long id;

    /**
     * Name kept as spelled; Lombok derives getAvartor and setAvartor from it, so renaming the
     * field changes the accessors.
     */
    private String avartor;

    private String certFile;

    private String certNo;

    private String createTime;

    private String depChild;

    private String depChildId;

    private String depName;

    private String depNameId;

    private String doctorId;

    private Integer doctorLevel;

    private String doctorTitle;

    private String hospitalLevel;

    private String hospitalName;

    private Integer imStatus;

    private String isDeleted;

    private String isPass;

    private String name;

    private String netDeptChildId;

    private String netDeptNameId;

    private String netHospitalId;

    private String passwd;

    private String registerId;

    private String saltCode;

    private String sex;

    private Integer source;

    private String specialSkill;

    private Integer status;

    private String summary;

    private String tel;

    private String uid;

    private String updateTime;

    /**
     * Integer, so a value above 2147483647 cannot be held here.
     */
    private Integer weixinNo;

    private Integer workStatus;
}

/*
 * Serializable @Data row describing one institution in listings. It holds identity and licence
 * numbers, classification codes with their names, Integer flags, licence picture references,
 * contact data and province, city and area codes and names. It also has creation and update times,
 * an isTest marker, and the source and application the institution is tied to.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 机构信息（列表行），applicationCode/applicationName 为逗号分隔的关联应用
 */
@Data
public class InstitutionInfoBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String institutionCode;
    private String institutionName;
    private String institutionNickName;
    private String serviceLicenceNo;
    private String socialNo;
    /**
     * Each of these seven classification codes pairs with a Name field at the end of the class,
     * from institutionTypeName to relationTypeName.
     */
    private String institutionTypeCode;
    private String hospitalTypeCode;
    private String hospitalLevelCode;
    private String fromTypeCode;
    private String servicerTypeCode;
    private String institutionWayCode;
    private String relationTypeCode;
    /**
     * These flags and isTest are boxed Integers, so an unset value is null rather than 0.
     */
    private Integer isShareHosptial;
    private Integer isNetHosptial;
    private Integer isShareShop;
    private String businessLicensePic;
    private String netHospitalLicensePic;
    private String practiceLincensePic;
    private String otherLincesePic;
    private String institutionDescribe;
    private String institutionWeb;
    private String tel;
    private String carWay;
    private String address;
    private String longitude;
    private String latitude;
    private String bussinessSpace;
    private String doctorTeamIntroduce;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    private String areaCode;
    private String areaName;
    private Date createTime;
    private Date updateTime;
    private Integer isTest;
    private String applicationCode;
    private String applicationName;
    private String sourceCode;
    private String sourceName;
    private String institutionTypeName;
    private String institutionWayName;
    private String hospitalTypeName;
    private String hospitalLevelName;
    private String fromTypeName;
    private String servicerTypeName;
    private String relationTypeName;
}

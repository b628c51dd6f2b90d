/*
 * Carries one IdicOrgan record as a Lombok data object. @Data generates getters, setters, equals,
 * hashCode and toString over every field, and @Accessors(chain = true) makes each setter return
 * this, as in new IdicOrganVo().setCode(c).setName(n). Every field except id (Long) and source
 * (Boolean) is a String, so times, coordinates and yes/no flags travel as text and need parsing by
 * whoever reads them.
 */
package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of IdicOrgan; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class IdicOrganVo {

    private Long id;

    private String address;

    private String applyTime;

    private String authUserId;

    private String businessLicense;

    private String checkStatus;

    private String checkTime;

    private String city;

    private String code;

    private String createTime;

    private String district;

    private String dockCode;

    private String dockSystem;

    private String email;

    private String hasDrugStoreService;

    private String hasHospitalService;

    private String hasPrescriptionCirculationService;

    private String hospitalLabel;

    private String hospitalLevel;

    private String hospitalTypeLabel;

    private String icon;

    private String internetHospitalLicense;

    private String isDeleted;

    private String isOpen;

    /**
     * Coordinates are text, so compareTo orders them by characters: "10.5" sorts before "9.1".
     */
    private String latitude;

    private String licenseNumber;

    private String linkman;

    private String longitude;

    private String managementLicense;

    private String medicalStructureLicense;

    private String name;

    private String netHospitalId;

    private String openId;

    private String password;

    private String province;

    private String reasonsFailure;

    private String role;

    private String signCode;

    private String socialCreditCode;

    /**
     * source is the one Boolean field, so it has three states: true, false, and null when never
     * set. Unboxing a null to boolean throws NullPointerException.
     */
    private Boolean source;

    private String systemProperties;

    private String tel;

    private String uniqueId;

    private String updateTime;

    private String username;
}

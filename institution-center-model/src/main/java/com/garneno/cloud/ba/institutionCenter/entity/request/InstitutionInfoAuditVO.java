/*
 * Gathers an institution's audited profile into one flat object: names, licence and social
 * numbers, type codes each paired with a display name, integer share and net flags, picture fields
 * as strings, contact and location details, region codes with names, and the audit outcome fields.
 * Because callSuper is set, the equals and hashCode that Lombok generates also call the superclass
 * versions before comparing these fields.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import com.imedcloud.common.base.ToString;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 机构审核信息（与 institution_info_audit 同名字段，外加审核记录字段与查询时间段）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InstitutionInfoAuditVO extends ToString {

    private Long id;
    private Long auditId;
    private String institutionCode;
    private String institutionName;
    private String institutionNickName;
    private String serviceLicenceNo;
    private String socialNo;
    private String institutionTypeCode;
    private String hospitalTypeCode;
    private String hospitalLevelCode;
    private String fromTypeCode;
    private String servicerTypeCode;
    private String institutionWayCode;
    private String relationTypeCode;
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
    private String channelSourceCode;
    private String channelSourceName;
    private Date createTime;
    private Date updateTime;
    /**
     * isDelete is a String here, unlike the Integer flags above, so compare it as text.
     */
    private String isDelete;
    private String auditerType;
    private String auditStatus;
    private String auditerId;
    private String auditerName;
    private Date checkTime;
    private String remark;
    private Integer auditType;
    private String institutionTypeName;
    private String hospitalTypeName;
    private String hospitalLevelName;
    private String fromTypeName;
    private String servicerTypeName;
    private String institutionWayName;
    private String relationTypeName;
    private String updateJson;
    private Integer isTest;
    /**
     * startTime and endTime are plain strings, not Dates like createTime and updateTime, so no
     * date format is enforced for them here.
     */
    private String startTime;
    private String endTime;
}

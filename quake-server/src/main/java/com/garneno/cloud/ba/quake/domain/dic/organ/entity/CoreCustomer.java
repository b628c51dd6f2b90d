/*
 * Describes one organization record, mapped by MyBatis-Plus to a table of the same shape: a
 * hospital, pharmacy or operator with its contact details, region, access and review status, and
 * links to its license images. Lombok generates the accessors, so the class holds no logic of its
 * own. Swagger reads the ApiModel annotations to document the record in the API. Each annotated
 * field names its column exactly, so columns keep their capitalized names instead of going through
 * MyBatis-Plus camel-case to underscore mapping.
 */
package com.garneno.cloud.ba.quake.domain.dic.organ.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok's Data annotation adds getters, setters, equals, hashCode and toString. Chained accessors
 * make each setter return this, so a record can be filled in one expression such as new
 * CoreCustomer().setCode(c).setName(n). Lombok capitalizes the first letter of the field name, so
 * the capitalized fields still get accessors like getCode and setCode.
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "CoreCustomer对象", description = "机构扩展表")
public class CoreCustomer  implements Serializable {

    /**
     * Fixes the serialized form's version, so instances serialized with this class definition can
     * still be read back after unrelated changes to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * AUTO leaves the key to the database's auto-increment. On insert the Id should be left null,
     * and MyBatis-Plus writes the generated value back into this field afterwards.
     */
    @TableId(value = "Id", type = IdType.AUTO)
    private Integer Id;

    @TableField(value = "Code")
    private String Code;

    @TableField(value = "Name")
    private String Name;

    @TableField(value = "Tel")
    private String Tel;

    @TableField(value = "Address")
    private String Address;

    /**
     * Kept as a String, unlike the Integer key, so it is compared and stored as text.
     */
    @TableField(value = "OperatorId")
    private String OperatorId;

    @TableField(value = "CreateTime")
    private Date CreateTime;

    @TableField(value = "LastModifyTime")
    private Date LastModifyTime;

    /**
     * （机构接入状态：10是待审，15是待上线，20是已驳回，25是已停用，30已上线）
     */

    @ApiModelProperty(value = "（机构接入状态：10是待审，15是待上线，20是已驳回，25是已停用，30已上线）")
    @TableField(value = "EnableStatus")
    private Integer EnableStatus;

    @TableField(value = "SignCode")
    private String SignCode;

    /**
     * （机构类型：0是医院，10是药店，20是JNT运营）
     */

    @ApiModelProperty(value = "（机构类型：0是医院，10是药店，20是JNT运营）")
    @TableField(value = "CustomerType")
    private String CustomerType;

    /**
     * The certificate validity window is held as Date values, while the business dates below are
     * plain strings.
     */
    @TableField(value = "CertificateStartDateTime")
    private Date CertificateStartDateTime;

    @TableField(value = "CertificateEndDateTime")
    private Date CertificateEndDateTime;

    @TableField(value = "CertificateImageUrl")
    private String CertificateImageUrl;

    /**
     * Stored as a String, whereas the access status above is an Integer with coded values.
     */
    @TableField(value = "ExamineStatus")
    private String ExamineStatus;

    /**
     * 用户Id
     */

    @ApiModelProperty(value = "用户Id")
    @TableField(value = "UserId")
    private String UserId;

    @TableField(value = "CommitExamineDateTime")
    private Date CommitExamineDateTime;

    @TableField(value = "RejectReason")
    private String RejectReason;

    /**
     * Holds a code value rather than a numeric Id.
     */
    @TableField(value = "ParentCode")
    private String ParentCode;

    @TableField(value = "SuborganizationCode")
    private String SuborganizationCode;

    @TableField(value = "Province")
    private String Province;

    @TableField(value = "City")
    private String City;

    @TableField(value = "Area")
    private String Area;

    /**
     * The license fields from here down store URLs pointing to uploaded images, not the images
     * themselves.
     */
    @TableField(value = "DrugManagementlicenseUrl")
    private String DrugManagementlicenseUrl;

    @TableField(value = "GSPCertificationUrl")
    private String GSPCertificationUrl;

    @TableField(value = "MedicalStructurelicenseUrl")
    private String MedicalStructurelicenseUrl;

    @TableField(value = "OrganizationCodeCertificateUrl")
    private String OrganizationCodeCertificateUrl;

    @TableField(value = "InstitutionLegalPersonCertificateUrl")
    private String InstitutionLegalPersonCertificateUrl;

    @TableField(value = "BusinesslicenseUrl")
    private String BusinesslicenseUrl;

    /**
     * This is the only column name here that begins lowercase, and the annotation matches it
     * exactly.
     */
    @TableField(value = "logoUrl")
    private String logoUrl;

    /**
     * Kept as text, so no date parsing or conversion happens when this field is mapped. It holds
     * whatever format the column stores.
     */
    @TableField(value = "BusinessStartDate")
    private String BusinessStartDate;

    @TableField(value = "BusinessEndDate")
    private String BusinessEndDate;

    @TableField(value = "DistributionMode")
    private String DistributionMode;

    @TableField(value = "ContactNumber")
    private String ContactNumber;

    /**
     * 联系人
     */

    @ApiModelProperty(value = "联系人")
    @TableField(value = "ContactName")
    private String ContactName;

    /**
     * 机构来源
     */

    @ApiModelProperty(value = "机构来源")
    @TableField(value = "Source")
    private String Source;

    /**
     * 社会信用代码
     */

    @ApiModelProperty(value = "社会信用代码")
    @TableField(value = "SocialCreditCode")
    private String SocialCreditCode;

    /**
     * 医院属性
     */

    @ApiModelProperty(value = "医院属性")
    @TableField(value = "CustAttribute")
    private String CustAttribute;

    /**
     * 医院等级
     */

    @ApiModelProperty(value = "医院等级")
    @TableField(value = "CustLevel")
    private String CustLevel;

    /**
     * 互联网医院牌照
     */

    @ApiModelProperty(value = "互联网医院牌照")
    @TableField(value = "InternetHospitalLicenseUrl")
    private String InternetHospitalLicenseUrl;

    /**
     * 支付方式
     */

    @ApiModelProperty(value = "支付方式")
    @TableField(value = "PayMode")
    private String PayMode;

    /**
     * 是否开通合理用药服务
     */

    @ApiModelProperty(value = "是否开通合理用药服务")
    private Integer hasHospitalService;

    /**
     * 是否开通处方流转服务
     */

    @ApiModelProperty(value = "是否开通处方流转服务")
    private Integer hasPrescriptionCirculationService;

    /**
     * 是否开通药品供应服务
     */

    @ApiModelProperty(value = "是否开通药品供应服务")
    private Integer hasDrugStoreService;

    /**
     * 省编码
     */

    @ApiModelProperty(value = "省编码")
    @TableField(value = "ProvinceCode")
    private String ProvinceCode;

    /**
     * 市编码
     */

    @ApiModelProperty(value = "市编码")
    @TableField(value = "CityCode")
    private String CityCode;

    /**
     * 区编码
     */

    @ApiModelProperty(value = "区编码")
    @TableField(value = "AreaCode")
    private String AreaCode;

    /**
     * 是否支持取消
     */

    @ApiModelProperty(value = "是否支持取消")
    @TableField(value = "IsSuCancel")
    private Boolean IsSuCancel;

    /**
     * 取消时间
     */

    @ApiModelProperty(value = "取消时间")
    @TableField(value = "UpCancelTime")
    private Date UpCancelTime;

    /**
     * 申请审核时间
     */

    @ApiModelProperty(value = "申请审核时间")
    @TableField(value = "ApplyExamineDateTime")
    private Date ApplyExamineDateTime;


}

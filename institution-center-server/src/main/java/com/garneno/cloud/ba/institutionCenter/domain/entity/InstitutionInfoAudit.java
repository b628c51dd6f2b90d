/*
 * Maps rows of the institution_info_audit table through MyBatis-Plus, holding an institution's
 * submitted details as text codes, flags, image fields and location data. It links to a separate
 * audit through auditId. Fields marked TableField(exist = false) are not columns: inserts and
 * updates skip them, and reads leave them null. They carry display names for the codes and audit
 * details that other code fills in.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * Lombok builds getters, setters, toString, equals and hashCode. With chain = true each setter
 * returns this, so calls can be chained. equals and hashCode compare every field, including the
 * non-column ones, so two copies of one row differ if their display names differ.
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
@TableName("institution_info_audit")
@ApiModel(value="InstitutionInfoAudit对象", description="审核机构信息")
public class InstitutionInfoAudit implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * IdType.AUTO leaves key generation to the database, so this stays null before insert;
     * MyBatis-Plus writes the generated key back after insert.
     */
    @ApiModelProperty("主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * Only this link is stored here; the audit outcome fields further down are not columns of this
     * table.
     */
    @ApiModelProperty("审核id")
    private Long auditId;
    @ApiModelProperty("机构编码")
    private String institutionCode;

    @ApiModelProperty("机构名称")
    private String institutionName;

    @ApiModelProperty("机构别称")
    private String institutionNickName;

    @ApiModelProperty("执业许可证登记号")
    private String serviceLicenceNo;

    @ApiModelProperty("统一社会信用代码")
    private String socialNo;

    @ApiModelProperty("机构类型编码")
    private String institutionTypeCode;

    @ApiModelProperty("医院类型编码")
    private String hospitalTypeCode;

    @ApiModelProperty("医院等级编码")
    private String hospitalLevelCode;

    @ApiModelProperty("所有制形式编码")
    private String fromTypeCode;

    @ApiModelProperty("服务对象编码")
    private String servicerTypeCode;

    @ApiModelProperty("机构性质编码")
    private String institutionWayCode;

    @ApiModelProperty("隶属关系编码")
    private String relationTypeCode;

    /**
     * The flags are Integer, so null (unset) is distinct from 0.
     */
    @ApiModelProperty("1 true 0 flase 是否分院")
    private Integer isShareHosptial;

    @ApiModelProperty("是否是互联网医院")
    private Integer isNetHosptial;

    @ApiModelProperty("是否有门店")
    private Integer isShareShop;

    @ApiModelProperty("营业许可证图片")
    private String businessLicensePic;

    @ApiModelProperty("互联网医院牌照")
    private String netHospitalLicensePic;

    @ApiModelProperty("执业许可证")
    private String practiceLincensePic;

    @ApiModelProperty("其他图片")
    private String otherLincesePic;

    @ApiModelProperty("机构描述")
    private String institutionDescribe;

    @ApiModelProperty("机构官网")
    private String institutionWeb;

    @ApiModelProperty("联系 电话")
    private String tel;

    @ApiModelProperty("乘车路线")
    private String carWay;

    @ApiModelProperty("地址")
    private String address;

    @ApiModelProperty("经度")
    private String longitude;

    @ApiModelProperty("纬度")
    private String latitude;

    @ApiModelProperty("经营范围")
    private String bussinessSpace;

    @ApiModelProperty("医生团队介绍")
    private String doctorTeamIntroduce;

    @ApiModelProperty("省份编码")
    private String provinceCode;

    /**
     * The province, city and area names are not columns, so they stay null on reads until set from
     * the matching codes.
     */
    @ApiModelProperty("省份编码")
    @TableField(exist = false) // 忽略此字段映射
    private String provinceName;

    @ApiModelProperty("市区编码")
    private String cityCode;

    @ApiModelProperty("市区编码")
    @TableField(exist = false) // 忽略此字段映射
    private String cityName;

    @ApiModelProperty("区域编码")
    private String areaCode;

    @ApiModelProperty("区域")
    @TableField(exist = false) // 忽略此字段映射
    private String areaName;

    @ApiModelProperty("审核关联应用编码")
    private String channelSourceCode;

    @ApiModelProperty("审核关联应用名")
    private String channelSourceName;

    /**
     * Both timestamps serialize to JSON in this pattern, fixed to GMT+8 whatever the server zone.
     * Incoming JSON must use the same pattern or parsing fails.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss" ,timezone = "GMT+8")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss" ,timezone = "GMT+8")
    private Date updateTime;

    /**
     * With TableLogic, a MyBatis-Plus delete updates this column to the configured deleted value
     * instead of removing the row. Its generated queries filter such rows out.
     */
    @ApiModelProperty("逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * This field and the five after it describe the audit itself and are not persisted with this
     * row.
     */
    @ApiModelProperty("机构入驻 save 修改信息 update")
    @TableField(exist = false) // 忽略此字段映射
    private String auditerType;

    @ApiModelProperty("审核结果 success 成功 fail 失败 report待审核")
    @TableField(exist = false) // 忽略此字段映射
    private String auditStatus;

    @ApiModelProperty("审核人id")
    @TableField(exist = false) // 忽略此字段映射
    private String auditerId;

    @ApiModelProperty("审核人名字")
    @TableField(exist = false) // 忽略此字段映射
    private String auditerName;

    /**
     * Uses the same JSON date pattern and zone as createTime.
     */
    @ApiModelProperty("审核时间")
    @TableField(exist = false) // 忽略此字段映射
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss" ,timezone = "GMT+8")
    private Date checkTime;

    @ApiModelProperty("备注")
    @TableField(exist = false) // 忽略此字段映射
    private String remark;

    @ApiModelProperty("1 人工审核 2 自动审核")
    @TableField(exist = false) // 忽略此字段映射
    private Integer auditType;
    /**
     * The display names here pair with the code fields above by name and are not columns.
     */
    @ApiModelProperty("机构类型")
    @TableField(exist = false) // 忽略此字段映射
    private String institutionTypeName;

    @ApiModelProperty("医院类型")
    @TableField(exist = false) // 忽略此字段映射
    private String hospitalTypeName;

    @ApiModelProperty("医院等级")
    @TableField(exist = false) // 忽略此字段映射
    private String hospitalLevelName;

    @ApiModelProperty("所有制形式")
    @TableField(exist = false) // 忽略此字段映射
    private String fromTypeName;

    @ApiModelProperty("服务对象")
    @TableField(exist = false) // 忽略此字段映射
    private String servicerTypeName;

    @ApiModelProperty("机构性质")
    @TableField(exist = false) // 忽略此字段映射
    private String institutionWayName;

    @ApiModelProperty("隶属关系")

    @TableField(exist = false) // 忽略此字段映射
    private String relationTypeName;

    /**
     * This is stored as one String column; nothing in this class checks its content.
     */
    @ApiModelProperty("原始机构信息")
    private String updateJson;

    /**
     * Per its label, this uses the same 1/0 convention as the other flags.
     */
    @ApiModelProperty("1 true 0 flase 是否是测试医院")
    private Integer isTest;


}

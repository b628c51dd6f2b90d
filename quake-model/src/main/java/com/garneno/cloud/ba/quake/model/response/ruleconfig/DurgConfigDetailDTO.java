/*
 * Holds one client's audit-flow configuration: client identity and type, general or priority
 * scheme, auditor team and drug lists, timeout auto-pass settings with the signing pharmacist, the
 * doctor's institution center code and a sort key. Lombok's @Data supplies getters, setters,
 * equals, hashCode and toString over all fields. Jackson writes createTime and updateTime as
 * "yyyy-MM-dd HH:mm:ss" in GMT+8, and @TableId marks id as a MyBatis-Plus auto-increment key. The
 * conditional requirements in the annotations, schemeName for a priority scheme and the overtime
 * and pharmacist fields for timeout auto-pass, are not checked in this class.
 */
package com.garneno.cloud.ba.quake.model.response.ruleconfig;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * 审核流程配置客户详情
 * </p>
 *
 */
@ApiModel(value="DurgConfigDetailDTOl对象", description="")
@Data
public class DurgConfigDetailDTO {

    /**
     * 客户表ID
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 客户key
     */
    private String clientId;

    /**
     * 客户名称
     */
    private String clientName;

    /**
     * Kept as raw text with no annotation. Nothing here parses it, so its shape is set by whoever
     * fills it, and Jackson emits it as a plain JSON string value.
     */
    private String relationJson;

    /**
     * 客户类型： 10:审方团队；20:药店流转
     */
    @ApiModelProperty(value = "10:审方团队;20:药店流转")
    private Integer clientType;

    /**
     * 创建时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createTime;

    /**
     * 修改时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date updateTime;

    /**
     * 字典:通用方案 / 优先方案
     */
    @ApiModelProperty(value="字典：通用方案 / 优先方案")
    private Integer schemeType;

    /**
     * 方案名称：优先方案时必填
     */
    @ApiModelProperty(value = "方案名称：优先方案时必填")
    private String schemeName;

    /**
     * 字典:选择审方团队/药店审方
     */
    @ApiModelProperty(value = "字典：选择审方团队/药店审方")
    private Integer auditorTeamType;

    /**
     * 审方团队
     */
    @ApiModelProperty(value = "审方团队")
    private List<String> auditorTeamInfoList;

    /**
     * 药品信息
     */
    @ApiModelProperty(value = "药品信息")
    private List<String> drugInfoList;

    /**
     * 超时自动通过
     */
    @ApiModelProperty(value = "超时自动通过")
    private Integer isTimeoutPasses;

    /**
     * 超时时间：超时自动通过时必填
     */
    @ApiModelProperty(value = "超时时间：超时自动通过时必填")
    private Integer overtimeTime;

    /**
     * 超时签章药师编码：超时自动通过时必填
     */
    @ApiModelProperty(value = "超时签章药师编码：超时自动通过时必填")
    private String signaturePharmacistCode;

    /**
     * 超时签章药师名称：超时自动通过时必填
     */
    @ApiModelProperty(value = "超时签章药师名称：超时自动通过时必填")
    private String signaturePharmacistName;


    /**
     * 医师所属机构中心编码
     */
    @ApiModelProperty(value = "医师所属机构中心编码")
    private String mechanismCode;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer sort;

}

/*
 * Holds one prescription-review team or pharmacy-circulation scheme row for a client, mapped to a
 * table by MyBatis-Plus. Lombok generates getters, setters, equals and hashCode, and chained
 * setters return the object so calls can be strung together.
 */
package com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 审方团队配置
 * </p>
 *
 */
@ApiModel(value="CirculationPrescriptionsteam对象", description="")
@Data
@Accessors(chain = true)
public class CirculationPrescriptionsteam implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns this on insert through auto-increment, so leave it null when creating a
     * row.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String clientId;

    private String clientName;

    private String relationJson;

    @ApiModelProperty("10:审方团队;20:药店流转")
    private Integer clientType;

    /**
     * Jackson writes and reads both timestamps as text in GMT+8, whatever the server's time zone
     * is.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date updateTime;

    @ApiModelProperty("字典：通用方案 / 优先方案")
    private Integer schemeType;

    @ApiModelProperty("方案名称：优先方案时必填")
    private String schemeName;

    @ApiModelProperty("字典：选择审方团队/药店审方")
    private Integer auditorTeamType;

    @ApiModelProperty("审方团队")
    private String auditorTeamInfo;

    @ApiModelProperty("药品信息")
    private String drugInfo;

    @ApiModelProperty("超时自动通过")
    private Integer isTimeoutPasses;

    @ApiModelProperty("超时时间：超时自动通过时必填")
    private Integer overtimeTime;

    @ApiModelProperty("超时签章药师编码：超时自动通过时必填")
    private String signaturePharmacistCode;

    @ApiModelProperty("超时签章药师名称：超时自动通过时必填")
    private String signaturePharmacistName;

    @ApiModelProperty("排序")
    private Integer sort;

    @ApiModelProperty("是否删除 yes/no  default:no")
    @TableLogic
    private String isDeleted;

    /**
     * The column is named explicitly, so the mapping does not rely on the default conversion of
     * the field name.
     */
    @TableField("Code")
    private String code;
}

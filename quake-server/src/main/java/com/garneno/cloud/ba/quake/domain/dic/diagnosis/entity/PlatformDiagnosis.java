/*
 * Maps an ICD10 diagnosis row for platform matching with MyBatis-Plus. Lombok generates the
 * accessors, equals, hashCode and toString. Setters return this, so calls can be chained. Equality
 * compares only this class's fields, not a superclass's.
 */
package com.garneno.cloud.ba.quake.domain.dic.diagnosis.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * <p>
 * ICD10诊断匹配维护表（平台匹配）
 * </p>
 *
 */
@EqualsAndHashCode(callSuper = false)
@Data
@Accessors(chain = true)
@ApiModel(value = "PlatformDiagnosis对象", description = "平台ICD10诊断表")
public class PlatformDiagnosis implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Uses the database's auto-increment, so leave id null when inserting. MyBatis-Plus fills it
     * from the generated key.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "系统编码")
    private String code;

    @ApiModelProperty(value = "原有编码")
    private String originalCode;

    @ApiModelProperty(value = "ICD10编码")
    private String icd10Code;

    @ApiModelProperty(value = "附加编码")
    private String extCode;

    @ApiModelProperty(value = "诊断名称")
    private String name;

    @ApiModelProperty(value = "平台疾病编码")
    private String platformDiseaseCode;

    @ApiModelProperty(value = "父节点")
    private String parentNode;

    @ApiModelProperty(value = "自节点")
    private String selfNode;

    /**
     * This is a Boolean, so it holds only true, false or null, not a numeric level.
     */
    @ApiModelProperty(value = "级别")
    private Boolean leavel;

    /**
     * Both status flags are the strings "yes" or "no", not booleans, so compare them by string
     * value.
     */
    @ApiModelProperty(value = "关联状态 已关联 yes  未关联 no")
    private String status;

    @ApiModelProperty(value = "使用状态 启用 yes  停用 no")
    private String useStatus;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Uses "yes" or "no" strings for logical deletion, so a deleted row is still stored in the
     * table.
     */
    @ApiModelProperty(value = "是否删除(yes:已删除，no:未删除)")
    private String isDeleted;

    @ApiModelProperty(value = "idic版本号")
    private String icdVersion;

    @ApiModelProperty(value = "idic版本名称")
    private String icdVersionName;


}

/*
 * MyBatis-Plus entity for table institution_dic_org_icd that ties an institution and a source
 * application to an ICD version code and name. Lombok generates chainable accessors. equals and
 * hashCode cover only this class's own fields, including json, operateType and operateApp. Those
 * three are marked exist = false, so they are left out of generated SQL and serve only as
 * in-memory data.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * <p>
 * 机构-icd编码表
 * </p>
 *
 */
@Getter
@Setter
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("institution_dic_org_icd")
@ApiModel(value = "OrgIcd对象", description = "机构icd版本")
public class OrgIcd implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database auto-increment key; code is a separate string key for the record.
     */
    @ApiModelProperty("主键id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("逻辑主键")
    private String code;

    @ApiModelProperty("机构code")
    private String institutionCode;

    @ApiModelProperty("来源code")
    private String applicationCode;

    /**
     * Paired with icdVersionCodeName, which holds the display name of this version.
     */
    @ApiModelProperty("机构版本code")
    private String icdVersionCode;

    @ApiModelProperty("机构版本")
    private String icdVersionCodeName;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;

    /**
     * Logical delete: BaseMapper delete calls update this column instead of removing the row, and
     * generated queries skip rows marked deleted.
     */
    @ApiModelProperty("逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * 修改的json值
     */
    @ApiModelProperty("修改json值")
    @TableField(exist = false)
    private String json;

    /**
     * 操作的类型
     */
    @ApiModelProperty("修改json值")
    @TableField(exist = false)
    private String operateType;

    /**
     * 操作的来源信息
     */
    @ApiModelProperty("操作来源信息")
    @TableField(exist = false)
    private String operateApp;
}

/*
 * Maps one row of table institution_dic_log as a MyBatis-Plus entity; each row records one save or
 * update of a dictionary entry. The row names the entry by dicId and dicType and uses dataType to
 * tell institution from platform dictionaries. It keeps the changed content in updateJson and
 * records the operating app, institution code and source application code. Lombok generates
 * accessors, and chained setters return the same object, so one expression can fill a log row.
 * @TableLogic on isDelete makes MyBatis-Plus deletes set that column and makes its queries skip
 * those rows.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * 字典修改日志
 *
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "Log对象", description = "字典日志")
@TableName("institution_dic_log")
public class SyncLog implements Serializable {

    /**
     * Fixed at 1 so Java serialization accepts instances written by earlier builds of this class.
     * Changing it makes those instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 字典id
     */
    @ApiModelProperty(value = "字典id")
    private String dicId;

    /**
     * 修改类型 save update
     */
    @ApiModelProperty(value = "修改类型 save update")
    private String type;

    /**
     * 字典类型  orgAllergy:机构过敏信息,orgDepartment:机构部门字典,orgDisease:机构疾病,orgFrequency:机构给药频次,orgDrug:机构药品表,orgIcd:机构icd版本,
     * orgIcdDisease:机构icd疾病表,orgPeopleClassification:机构人群分类,orgRoute:机构给药途径,
     * plaDepartment:平台医院科室字典,plaDisease:平台疾病名称,plaFrequency:平台给药频次字典,plaIcd:平台icd版本,plaIcdDisease:平台icd疾病表,plaRoute:平台给药途径,
     * serviceSub:服务订阅
     */
    @ApiModelProperty(value = "字典类型  orgAllergy:机构过敏信息,orgDepartment:机构部门字典,orgDisease:机构疾病,orgFrequency:机构给药频次,orgDrug:机构药品表,orgIcd:机构icd版本," +
            "orgIcdDisease:机构icd疾病表,orgPeopleClassification:机构人群分类,orgRoute:机构给药途径," +
            "plaDepartment:平台医院科室字典,plaDisease:平台疾病名称,plaFrequency:平台给药频次字典,plaIcd:平台icd版本,plaIcdDisease:平台icd疾病表,plaRoute:平台给药途径,serviceSub:服务订阅")
    private String dicType;

    /**
     * 1 机构字典 2 平台字典
     */
    @ApiModelProperty(value = "1 机构字典 2 平台字典")
    private String dataType;

    /**
     * 修改内容
     */
    @ApiModelProperty(value = "修改内容")
    private String updateJson;

    /**
     * 操作来源信息
     */
    @ApiModelProperty(value = "操作来源信息")
    private String operateApp;

    /**
     * 父级：parentLevel  子级：subLevel
     */
    @ApiModelProperty(value = "父级：parentLevel  子级：subLevel")
    private String oftype;

    /**
     * 机构code
     */
    @ApiModelProperty(value = "机构code")
    private String institutionCode;

    /**
     * 来源code
     */
    @ApiModelProperty(value = "来源code")
    private String applicationCode;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * 逻辑删除
     */
    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

}

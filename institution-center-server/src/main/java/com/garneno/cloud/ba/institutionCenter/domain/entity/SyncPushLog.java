/*
 * Maps one row of the institution_dic_push_log table through MyBatis-Plus, recording a single
 * dictionary push: the institution and source codes, the dictionary type, the push direction, the
 * outcome and any failure reason. Lombok generates getters, and its setters return the object, so
 * a log entry can be filled in one chained expression before it is saved.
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
 * <p>
 * 推送日志表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("institution_dic_push_log")
@ApiModel(value = "PushLog对象", description = "字典推送日志表")
public class SyncPushLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "机构code")
    private String institutionCode;

    @ApiModelProperty(value = "来源code")
    private String applicationCode;

    @ApiModelProperty(value = "失败内容")
    private String reason;

    @ApiModelProperty(value = "推送状态 success成功 fail失败")
    private String status;

    @ApiModelProperty(value = "推送 pla平台推送  org机构推送")
    private String type;

    @ApiModelProperty(value = "字典类型  orgAllergy:机构过敏信息,orgDepartment:机构部门字典,orgDisease:机构疾病,orgFrequency:机构给药频次," +
            "orgDrug:机构药品表,orgIcd:机构icd版本,orgIcdDisease:机构icd疾病表,orgPeopleClassification:机构人群分类,orgRoute:机构给药途径," +
            "plaDepartment:平台医院科室字典,plaDisease:平台疾病名称,plaFrequency:平台给药频次字典,plaIcd:平台icd版本," +
            "plaIcdDisease:平台icd疾病表,plaRoute:平台给药途径'")
    private String dicType;

    @ApiModelProperty(value = "操作来源信息")
    private String operateApp;

    private Date createTime;

    private Date updateTime;

    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;


}

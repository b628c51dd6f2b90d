/*
 * Holds one prescription-check result as a plain mutable bean. Lombok @Data generates getters,
 * setters, equals, hashCode and toString from all fields. Swagger annotations describe fields for
 * API docs, two fields carry MyBatis-Plus column names, and both list fields start empty rather
 * than null.
 */
package com.garneno.cloud.ba.quake.model.request.prescription.dto;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
* @description 处方结果实体
*/
@Data
public class PrescriptionResultMessageDTO {
    /**
     * Primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;

    @ApiModelProperty(value = "平台的统一处方编号")
    private String jztClaimNo;

    @ApiModelProperty(value = "处方编号")
    private String prescriptionNo;

    /**
     * Free text expected to hold one of the listed codes, but nothing here checks the value.
     */
    @ApiModelProperty(value = "OK/通过,I/提示,D/禁用,ERR/暂无结果")
    private String actionCode;

    @ApiModelProperty(value = "结果")
    private String actionMsg;

    @ApiModelProperty(value = "药品编码")
    private String productCode;

    @ApiModelProperty(value = "药品名称")
    private String productName;

    @ApiModelProperty(value = "违反的规则")
    private String ruleMsg;

    @ApiModelProperty(value = "yfzl返回值")
    private String ruleMsgText;

    @ApiModelProperty(value = "排序")
    private int sort;

    /**
     * Primitive boolean defaults to false, so a result does not intercept unless set.
     */
    @ApiModelProperty(value = "强制拦截")
    private boolean intercept;

    @ApiModelProperty(value = "规则类型")
    private int resultType;

    /**
     * Boxed Integer, unlike resultType, so it can stay null when no rule type is given.
     */
    @ApiModelProperty(value = "规则类型：0，1，2，3，4，5，6")
    private Integer ruleType;

    @ApiModelProperty(value = "规则类型文本：普通规则，TNA规则，管理规则，联合审方，科室药品规则，通用药品规则，自定义药品规则")
    private String ruleTypeText;

    @ApiModelProperty(value = "关联平台处方编号")
    private String hisPlatEpCode;

    @ApiModelProperty(value = "关联医院处方编号")
    private String hisEPCode;

    @ApiModelProperty(value = "关联药品本位码")
    private String hisDrugCscCode;

    @ApiModelProperty(value = "关联药品名称")
    private String hisDrugName;

    @ApiModelProperty(value = "相关药品名称")
    private String relatedDrugName;

    @ApiModelProperty(value = "相关药品名称")
    private String unionCheckPrespNos;

    /**
     * MyBatis-Plus maps this field to the CreateTime column, and the time is kept as a string, not
     * a parsed date.
     */
    @TableField(value = "CreateTime")
    private String createTime;

    @TableField(value = "LastmodifiedTime")
    private String lastmodifiedTime;

    /** 重复 */
    private List<String> hisDupPresptsNos = new ArrayList<>();

    /** 相互作用 */
    private List<String> hisDDiPresptsNos = new ArrayList<>();

    private String unionCheckPrespNosMsg;
}

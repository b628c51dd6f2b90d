/*
 * Row of the engine_drug_content table, mapped by MyBatis-Plus. Lombok @Data generates accessors,
 * equals, hashCode and toString, and @Accessors(chain = true) makes each setter return this, so
 * setters can be chained. The id uses IdType.AUTO, so an insert leaves it to the database's
 * auto-increment and MyBatis-Plus writes the generated key back into the object. Because isDelete
 * carries @TableLogic, MyBatis-Plus turns deletes into updates of that column and adds a
 * not-deleted condition to the queries it generates. Fields without @TableField, such as code, map
 * to columns by the default naming rule.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * 通用名key字典
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@TableName("engine_drug_content")
public class DrugContentPo  implements Serializable {

    /**
     * Fixed serialization version, so serialized instances stay readable while this value is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID", type = IdType.AUTO)
    private Long id;

    /**
     * 药品key
     */
    private String code;

    /**
     * 药品本位码
     */
    @TableField("drug_scs_code")
    private String drugCscCode;

    /**
     * 批准文号
     */
    @TableField("approval_no")
    private String approvalNo;

    /**
     * 药品名称
     */
    @TableField("drug_name")
    private String drugName;

    /**
     * 规格
     */
    @TableField("specifications")
    private String specifications;

    /**
     * 剂型名称
     */
    @TableField("dosage_form_name")
    private String dosageFormName;

    /**
     * 生产厂商
     */
    @TableField("manufacturer")
    private String manufacturer;

    /**
     * 药品状态
     */
    @TableField("drug_state")
    private String drugState;

    /**
     * 创建时间
     */
    @TableField("create_time")
    private Date createTime;

    /**
     * 修改时间
     */
    @TableField("update_time")
    private Date updateTime;

    /**
     * 提交时间
     */
    @TableField("submission_time")
    private Date submissionTime;

    /**
     * 操作人名称
     */
    @TableField("operator_name")
    private String operatorName;

    /**
     * 操作人code
     */
    @TableField("operator_code")
    private String operatorCode;

    /**
     * 审核人名称
     */
    @TableField("audition_name")
    private String auditionName;

    /**
     * 审核人code
     */
    @TableField("audition_code")
    private String auditionCode;

    /**
     * 是否删除
     */
    @TableLogic
    @TableField("is_delete")
    private String isDelete;


}

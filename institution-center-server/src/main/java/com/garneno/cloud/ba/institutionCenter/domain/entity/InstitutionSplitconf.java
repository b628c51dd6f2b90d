/*
 * Maps one row of institution_splitconf to a Lombok @Data bean read and written through
 * InstitutionSplitconfMapper.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 流向配置：机构在某渠道下的药房流向规则
 */
@Data
@TableName("institution_splitconf")
public class InstitutionSplitconf implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database auto-increment key, written back into id after insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private String channelCode;
    private String channelName;
    /**
     * Holds both the numeric institution id and its code; nothing in this mapping ties the two
     * together.
     */
    private Long institutionId;
    private String institutionCode;
    private Integer ruleFlag;
    private Date lastConfTime;
    private String createBy;
    private String updateBy;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical delete: removing a configuration only flags this column, and generated queries hide
     * flagged rows.
     */
    @TableLogic
    private String isDelete;
}

/*
 * Maps one row of institution_dic_org_frequency to a Lombok @Data bean, plus three fields held
 * only in memory.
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
 * 机构给药频次
 */
@Data
@TableName("institution_dic_org_frequency")
public class OrgFrequency implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Auto-increment key, filled back into the object after insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private String code;
    private String name;
    private String institutionCode;
    private String applicationCode;
    private Integer status;
    private String abbreviationEn;
    private String frequency;
    /**
     * The column name is quoted in backticks because INTERVAL is a reserved word in MariaDB and
     * MySQL; left unquoted, generated SQL that names this column would fail to parse.
     */
    @TableField("`interval`")
    private String interval;
    private String platformCode;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical-delete flag: generated deletes update it, and generated selects filter on it.
     */
    @TableLogic
    private String isDelete;
    /**
     * This field and the two after it are exist = false and never appear in generated SQL.
     */
    @TableField(exist = false)
    private String json;
    @TableField(exist = false)
    private String operateType;
    @TableField(exist = false)
    private String operateApp;
}

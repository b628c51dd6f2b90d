/*
 * Maps one row of engine_rule_incompatibility_source through MyBatis-Plus: a coded entry (code,
 * name, type, value) under a parent id, with a drug code, a refresh flag and create and update
 * times.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("engine_rule_incompatibility_source")
public class IncompatibilitySource implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates the key, so id is null on new objects until MyBatis-Plus inserts
     * them.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @TableField("drug_CSC_code")
    private String drugCscCode;
    private Long parentId;
    private String code;
    private String name;
    private String type;
    private String value;
    private String refreshFlag;
    private Date createTime;
    private Date updateTime;
    @TableLogic
    private String isDelete;
}

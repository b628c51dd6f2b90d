/*
 * Maps tcm_manual_rule_config, the root row that condition groups point to: code, name, integer
 * config type and rule status, a reject reason and creator and updater columns. Because its id is
 * generated before insert, groups and conditions can carry it before any row is written.
 */
package com.garneno.cloud.ba.quake.domain.tcm.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("tcm_manual_rule_config")
public class TcmManualRuleConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    // The assemblers link config, groups and conditions by ids they generate themselves (IdWorker).
    @TableId(value = "id", type = IdType.ASSIGN_ID)
    private Long id;

    private String code;
    private String name;
    private Integer configType;
    private Integer ruleStatus;
    private String rejectReason;
    private String createBy;
    private String createById;
    private String updateBy;
    private String updateById;
    private Date createTime;
    private Date updateTime;
    /**
     * Deletes through MyBatis-Plus only set this flag, and generated queries leave flagged rows
     * out.
     */
    @TableLogic
    private String isDeleted;
}

/*
 * Maps one engine_manage_rule_base_info row through MyBatis-Plus: a named rule set for an organ,
 * with its state and the business channel, pre-app and channel it applies to, each as code and
 * name.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("engine_manage_rule_base_info")
public class ManageRuleBaseInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String organCode;
    private String organName;
    private String ruleName;
    private String state;
    private String businessChannelId;
    private String businessChannel;
    private String preAppCode;
    private String preAppName;
    private String channelCode;
    private String channelName;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical-delete flag: delete calls set this column instead of removing the row, and generated
     * queries filter such rows out.
     */
    @TableLogic
    private String isDelete;
}

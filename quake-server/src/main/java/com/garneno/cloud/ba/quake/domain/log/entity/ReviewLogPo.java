/*
 * Row of engine_log_review_log, one logged operation. ReviewLogServiceImpl fills it: parentId
 * holds the changed item's id, an organ code or a request code; operaModule and operatorStates
 * come from FunctionalModuleEnum; code gets a new LOG-prefixed id. Lombok's @Data generates the
 * accessors, and MyBatis-Plus maps the fields to snake_case columns such as parent_id and
 * drug_csc_code.
 */
package com.garneno.cloud.ba.quake.domain.log.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("engine_log_review_log")
public class ReviewLogPo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the key on insert; the batch and single saves in ReviewLogServiceImpl
     * leave it unset.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String code;
    private String bussinessChannelId;
    private String bussinessChannel;
    private String preAppCode;
    private String preAppName;
    private String channelName;
    private String channelCode;
    private String operaModule;
    private String operator;
    private String operatorId;
    private String operatorStates;
    private String serviceStates;
    private String parentId;
    private String notes;
    private String drugCscCode;
    private String ruleVersion;
    private String versionDate;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical-delete flag: MyBatis-Plus adds a not-deleted condition to its generated queries on
     * this table, including the list calls in ReviewLogServiceImpl.
     */
    @TableLogic
    private String isDelete;
}

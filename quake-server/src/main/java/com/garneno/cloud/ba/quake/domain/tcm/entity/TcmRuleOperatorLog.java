/*
 * Records one audit action taken on a category or small-category rule as a MyBatis-Plus
 * ActiveRecord model. It stores which rule was targeted, the rule kind, the operation, the
 * operator and a message. pkVal exposes id so the inherited by-id operations work.
 */
package com.garneno.cloud.ba.quake.domain.tcm.entity;

import com.baomidou.mybatisplus.extension.activerecord.Model;

import java.io.Serializable;
import java.util.Date;

/**
 * (TcmRuleOperatorLog)实体类
 */
public class TcmRuleOperatorLog extends Model<TcmRuleOperatorLog> {

    /**
     * These constants are Strings, while logType and logOperatorType are Integer, so comparing
     * them needs a conversion such as Integer.valueOf. Their values match the codes 1 and 2 used
     * elsewhere: LOG_TYPE_* follow the 1 and 2 split of logType, and the operator constants line
     * up with OPERATE_AUDIT 1 and OPERATE_REJECT 2 in LogOperatorTypeEnum.
     */
    public static final String LOG_TYPE_CATEGORY = "1";
    public static final String LOG_TYPE_SMALL_CATEGORY = "2";
    public static final String LOG_OPERATOR_TYPE_AUDIT = "1";
    public static final String LOG_OPERATOR_TYPE_REJECT = "2";

    /**
     * 主键
     */
    private Long id;
    /**
     * 记录目标编码（大类规则/小类规则）
     */
    private String logTargetCode;
    /**
     * 记录类型1-大类规则 2-小类规则
     */
    private Integer logType;
    /**
     * 操作类型
     */
    private Integer logOperatorType;

    /**
     * 操作人员名称
     */
    private String operatorName;
    /**
     * 操作人员ID
     */
    private String operatorId;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 记录消息
     */
    private String logOperatorMsg;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogTargetCode() {
        return logTargetCode;
    }

    public void setLogTargetCode(String logTargetCode) {
        this.logTargetCode = logTargetCode;
    }

    public Integer getLogType() {
        return logType;
    }

    public void setLogType(Integer logType) {
        this.logType = logType;
    }

    /**
     * Returns the raw operation code; LogOperatorTypeEnum.getByOperatorType turns it into an enum
     * and yields NULL for unknown or null codes.
     */
    public Integer getLogOperatorType() {
        return logOperatorType;
    }

    public void setLogOperatorType(Integer logOperatorType) {
        this.logOperatorType = logOperatorType;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getLogOperatorMsg() {
        return logOperatorMsg;
    }

    public void setLogOperatorMsg(String logOperatorMsg) {
        this.logOperatorMsg = logOperatorMsg;
    }

    /**
     * Returns id so the inherited Model operations can locate this log row.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

}

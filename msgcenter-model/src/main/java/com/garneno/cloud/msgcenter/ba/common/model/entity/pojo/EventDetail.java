/*
 * Holds one row of the msg_event_detail table for MyBatis-Plus, with eventDetailId as its @TableId
 * key and eventRecordId pointing back to the EventRecord row it belongs to. The other fields hold
 * the config, business, event node, send type, target channel, target, template and creation time.
 * Objects are filled through setters, through the all-argument constructor, or through builder(),
 * whose build() passes every collected value to that constructor in declaration order. equals,
 * hashCode and toString all cover the same ten fields, so two details are equal only when every
 * field, createTime included, matches. No field is checked or given a default, so anything not set
 * stays null.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@TableName("msg_event_detail")
public class EventDetail {
    
    /**
     * Primary key used by MyBatis-Plus for by-id operations; it is null on a fresh object until
     * something assigns it.
     */
    @ApiModelProperty(value = "消息推送明细ID")
    @TableId
    private Long eventDetailId;
    
    @ApiModelProperty(value = "发送记录ID")
    private Long eventRecordId;
    
    @ApiModelProperty(value = "配置ID")
    private Long configId;
    
    @ApiModelProperty(value = "业务端ID")
    private Integer businessId;
    
    @ApiModelProperty(value = "事件节点Code")
    private String nodeCode;
    
    /**
     * Stored as a bare Integer code whose meanings (1 instant, 2 scheduled, 3 loop, 4 incremental)
     * exist only in the annotation text; nothing here rejects other values or null.
     */
    @ApiModelProperty(value = "推送方式，1-即时推送，2-定时推送，3-循环推送、4-递增推送")
    private Integer sendType;
    
    /**
     * Channel code, 1 to 6 per the annotation (in-site message, app push, SMS, email, official
     * account, phone); the same code decides what targetId refers to, and no range check is made.
     */
    @ApiModelProperty(value = "触达方式，1-站内信，2-推送(app)，3-短信，4-邮件，5-公众号，6-电话")
    private Integer targetType;
    
    /**
     * Its meaning depends on targetType: the id of the in-site message, app push or SMS row for
     * that channel.
     */
    @ApiModelProperty(value = "站内信、推送(app)、短信等ID")
    private Long targetId;
    
    @ApiModelProperty(value = "模版ID")
    private Long templateId;
    
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    
    /**
     * Each call returns a new builder, so values set on one builder never leak into another.
     */
    public static EventDetailBuilder builder() {
        return new EventDetailBuilder();
    }
    
    public Long getEventDetailId() {
        return this.eventDetailId;
    }
    
    public Long getEventRecordId() {
        return this.eventRecordId;
    }
    
    public Long getConfigId() {
        return this.configId;
    }
    
    public Integer getBusinessId() {
        return this.businessId;
    }
    
    public String getNodeCode() {
        return this.nodeCode;
    }
    
    public Integer getSendType() {
        return this.sendType;
    }
    
    public Integer getTargetType() {
        return this.targetType;
    }
    
    public Long getTargetId() {
        return this.targetId;
    }
    
    public Long getTemplateId() {
        return this.templateId;
    }
    
    public Date getCreateTime() {
        return this.createTime;
    }
    
    public void setEventDetailId(Long eventDetailId) {
        this.eventDetailId = eventDetailId;
    }
    
    public void setEventRecordId(Long eventRecordId) {
        this.eventRecordId = eventRecordId;
    }
    
    public void setConfigId(Long configId) {
        this.configId = configId;
    }
    
    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }
    
    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }
    
    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }
    
    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }
    
    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }
    
    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }
    
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    
    /**
     * Checks identity first, then type, then canEqual, then compares fields in declaration order,
     * returning false at the first mismatch; two nulls count as equal, and createTime uses
     * Date.equals, so times must match to the millisecond.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventDetail)) {
            return false;
        }
        final EventDetail other = (EventDetail) o;
        // Asking the other object's canEqual keeps equals symmetric: a subclass that overrides
        // canEqual to require its own type will refuse equality with a plain EventDetail from
        // either side.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$eventDetailId = this.getEventDetailId();
        Object other$eventDetailId = other.getEventDetailId();
        if (this$eventDetailId == null ? other$eventDetailId != null
                : !this$eventDetailId.equals(other$eventDetailId)) {
            return false;
        }
        Object this$eventRecordId = this.getEventRecordId();
        Object other$eventRecordId = other.getEventRecordId();
        if (this$eventRecordId == null ? other$eventRecordId != null
                : !this$eventRecordId.equals(other$eventRecordId)) {
            return false;
        }
        Object this$configId = this.getConfigId();
        Object other$configId = other.getConfigId();
        if (this$configId == null ? other$configId != null : !this$configId.equals(other$configId)) {
            return false;
        }
        Object this$businessId = this.getBusinessId();
        Object other$businessId = other.getBusinessId();
        if (this$businessId == null ? other$businessId != null : !this$businessId.equals(other$businessId)) {
            return false;
        }
        Object this$nodeCode = this.getNodeCode();
        Object other$nodeCode = other.getNodeCode();
        if (this$nodeCode == null ? other$nodeCode != null : !this$nodeCode.equals(other$nodeCode)) {
            return false;
        }
        Object this$sendType = this.getSendType();
        Object other$sendType = other.getSendType();
        if (this$sendType == null ? other$sendType != null : !this$sendType.equals(other$sendType)) {
            return false;
        }
        Object this$targetType = this.getTargetType();
        Object other$targetType = other.getTargetType();
        if (this$targetType == null ? other$targetType != null : !this$targetType.equals(other$targetType)) {
            return false;
        }
        Object this$targetId = this.getTargetId();
        Object other$targetId = other.getTargetId();
        if (this$targetId == null ? other$targetId != null : !this$targetId.equals(other$targetId)) {
            return false;
        }
        Object this$templateId = this.getTemplateId();
        Object other$templateId = other.getTemplateId();
        if (this$templateId == null ? other$templateId != null : !this$templateId.equals(other$templateId)) {
            return false;
        }
        Object this$createTime = this.getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        return true;
    }
    
    /**
     * Overridable hook used by equals; returns true for EventDetail and any subclass that does not
     * override it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof EventDetail;
    }
    
    /**
     * Folds each field in the same order as equals with result = result * 59 + fieldHash, and a
     * null field adds 43; with the first two fields null that gives 1 * 59 + 43 = 102, then 102 *
     * 59 + 43 = 6061. Large values wrap around in int arithmetic without error.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $eventDetailId = this.getEventDetailId();
        result = result * PRIME + ($eventDetailId == null ? 43 : $eventDetailId.hashCode());
        Object $eventRecordId = this.getEventRecordId();
        result = result * PRIME + ($eventRecordId == null ? 43 : $eventRecordId.hashCode());
        Object $configId = this.getConfigId();
        result = result * PRIME + ($configId == null ? 43 : $configId.hashCode());
        Object $businessId = this.getBusinessId();
        result = result * PRIME + ($businessId == null ? 43 : $businessId.hashCode());
        Object $nodeCode = this.getNodeCode();
        result = result * PRIME + ($nodeCode == null ? 43 : $nodeCode.hashCode());
        Object $sendType = this.getSendType();
        result = result * PRIME + ($sendType == null ? 43 : $sendType.hashCode());
        Object $targetType = this.getTargetType();
        result = result * PRIME + ($targetType == null ? 43 : $targetType.hashCode());
        Object $targetId = this.getTargetId();
        result = result * PRIME + ($targetId == null ? 43 : $targetId.hashCode());
        Object $templateId = this.getTemplateId();
        result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
        Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        return result;
    }
    
    /**
     * Null fields print as "null" and createTime uses Date.toString, so the output is for logs and
     * must not be parsed.
     */
    public String toString() {
        return "EventDetail(eventDetailId=" + this.getEventDetailId() + ", eventRecordId=" + this.getEventRecordId()
                + ", configId=" + this.getConfigId() + ", businessId=" + this.getBusinessId() + ", nodeCode="
                + this.getNodeCode() + ", sendType=" + this.getSendType() + ", targetType=" + this.getTargetType()
                + ", targetId=" + this.getTargetId() + ", templateId=" + this.getTemplateId() + ", createTime="
                + this.getCreateTime() + ")";
    }
    
    /**
     * Leaves every field null; setters or a mapper fill it afterwards.
     */
    public EventDetail() {
    }
    
    /**
     * Five of these parameters are Long, so a call that swaps two of them still compiles and
     * silently stores the wrong ids; build() depends on this exact order.
     */
    public EventDetail(Long eventDetailId, Long eventRecordId, Long configId, Integer businessId, String nodeCode,
            Integer sendType, Integer targetType, Long targetId, Long templateId, Date createTime) {
        this.eventDetailId = eventDetailId;
        this.eventRecordId = eventRecordId;
        this.configId = configId;
        this.businessId = businessId;
        this.nodeCode = nodeCode;
        this.sendType = sendType;
        this.targetType = targetType;
        this.targetId = targetId;
        this.templateId = templateId;
        this.createTime = createTime;
    }
    
    
    /**
     * Mutable holder that gathers values until build(); setting the same field twice keeps the
     * last value, and build() can be called repeatedly, each time making a new EventDetail from
     * the current values.
     */
    public static class EventDetailBuilder {
        private Long eventDetailId;
        private Long eventRecordId;
        private Long configId;
        private Integer businessId;
        private String nodeCode;
        private Integer sendType;
        private Integer targetType;
        private Long targetId;
        private Long templateId;
        private Date createTime;
        
        /**
         * Package-private, so code outside this package gets builders only from
         * EventDetail.builder().
         */
        EventDetailBuilder() {
        }
        
        public EventDetailBuilder eventDetailId(Long eventDetailId) {
            this.eventDetailId = eventDetailId;
            return this;
        }
        
        public EventDetailBuilder eventRecordId(Long eventRecordId) {
            this.eventRecordId = eventRecordId;
            return this;
        }
        
        public EventDetailBuilder configId(Long configId) {
            this.configId = configId;
            return this;
        }
        
        public EventDetailBuilder businessId(Integer businessId) {
            this.businessId = businessId;
            return this;
        }
        
        public EventDetailBuilder nodeCode(String nodeCode) {
            this.nodeCode = nodeCode;
            return this;
        }
        
        public EventDetailBuilder sendType(Integer sendType) {
            this.sendType = sendType;
            return this;
        }
        
        public EventDetailBuilder targetType(Integer targetType) {
            this.targetType = targetType;
            return this;
        }
        
        public EventDetailBuilder targetId(Long targetId) {
            this.targetId = targetId;
            return this;
        }
        
        public EventDetailBuilder templateId(Long templateId) {
            this.templateId = templateId;
            return this;
        }
        
        public EventDetailBuilder createTime(Date createTime) {
            this.createTime = createTime;
            return this;
        }
        
        /**
         * Unset fields go through as null, so a built detail has no key or createTime unless they
         * were given.
         */
        public EventDetail build() {
            return new EventDetail(eventDetailId, eventRecordId, configId, businessId, nodeCode, sendType, targetType,
                    targetId, templateId, createTime);
        }
        
        /**
         * Reads the builder's own fields rather than a built EventDetail, so it shows values still
         * pending.
         */
        public String toString() {
            return "EventDetail.EventDetailBuilder(eventDetailId=" + this.eventDetailId + ", eventRecordId="
                    + this.eventRecordId + ", configId=" + this.configId + ", businessId=" + this.businessId
                    + ", nodeCode=" + this.nodeCode + ", sendType=" + this.sendType + ", targetType=" + this.targetType
                    + ", targetId=" + this.targetId + ", templateId=" + this.templateId + ", createTime="
                    + this.createTime + ")";
        }
    }
}

/*
 * Holds one row of the msg_event_record table for MyBatis-Plus: a send record keyed by
 * eventRecordId, tagged with a business id and event node code, with one text field each for SMS,
 * app push and in-site message, plus a send time. EventDetail rows refer back to a record through
 * the same eventRecordId. Objects are built through setters, through the all-argument constructor,
 * or through builder(), whose build() hands all seven collected values to that constructor.
 * equals, hashCode and toString each cover all seven fields, and nothing is validated or
 * defaulted.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@TableName("msg_event_record")
public class EventRecord {
    
    /**
     * Primary key for MyBatis-Plus by-id operations, and the value EventDetail.eventRecordId
     * points to; null until assigned.
     */
    @ApiModelProperty(value = "发送记录ID")
    @TableId
    private Long eventRecordId;
    
    @ApiModelProperty(value = "业务端ID")
    private Integer businessId;
    
    @ApiModelProperty(value = "事件节点Code")
    private String nodeCode;
    
    /**
     * This and the next two channel fields are kept as plain strings and never parsed here, so
     * equals compares them character by character; the same entries in a different order or
     * spacing make two records unequal.
     */
    @ApiModelProperty(value = "短信")
    private String smsList;
    
    @ApiModelProperty(value = "极光推送")
    private String pushList;
    
    @ApiModelProperty(value = "站内信")
    private String innerList;
    
    /**
     * Labelled as the send time in the annotation, though the field is named createTime.
     */
    @ApiModelProperty(value = "发送时间")
    private Date createTime;
    
    public static EventRecordBuilder builder() {
        return new EventRecordBuilder();
    }
    
    public Long getEventRecordId() {
        return this.eventRecordId;
    }
    
    public Integer getBusinessId() {
        return this.businessId;
    }
    
    public String getNodeCode() {
        return this.nodeCode;
    }
    
    public String getSmsList() {
        return this.smsList;
    }
    
    public String getPushList() {
        return this.pushList;
    }
    
    public String getInnerList() {
        return this.innerList;
    }
    
    public Date getCreateTime() {
        return this.createTime;
    }
    
    public void setEventRecordId(Long eventRecordId) {
        this.eventRecordId = eventRecordId;
    }
    
    public void setBusinessId(Integer businessId) {
        this.businessId = businessId;
    }
    
    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }
    
    public void setSmsList(String smsList) {
        this.smsList = smsList;
    }
    
    public void setPushList(String pushList) {
        this.pushList = pushList;
    }
    
    public void setInnerList(String innerList) {
        this.innerList = innerList;
    }
    
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
    
    /**
     * Follows the same order as EventDetail.equals: identity, type, canEqual, then each field in
     * declaration order with null equal only to null, returning false at the first difference.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventRecord)) {
            return false;
        }
        final EventRecord other = (EventRecord) o;
        // Calling canEqual on the other object lets a subclass refuse equality with a plain
        // EventRecord, keeping the relation symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        Object this$eventRecordId = this.getEventRecordId();
        Object other$eventRecordId = other.getEventRecordId();
        if (this$eventRecordId == null ? other$eventRecordId != null
                : !this$eventRecordId.equals(other$eventRecordId)) {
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
        Object this$smsList = this.getSmsList();
        Object other$smsList = other.getSmsList();
        if (this$smsList == null ? other$smsList != null : !this$smsList.equals(other$smsList)) {
            return false;
        }
        Object this$pushList = this.getPushList();
        Object other$pushList = other.getPushList();
        if (this$pushList == null ? other$pushList != null : !this$pushList.equals(other$pushList)) {
            return false;
        }
        Object this$innerList = this.getInnerList();
        Object other$innerList = other.getInnerList();
        if (this$innerList == null ? other$innerList != null : !this$innerList.equals(other$innerList)) {
            return false;
        }
        Object this$createTime = this.getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        return true;
    }
    
    protected boolean canEqual(Object other) {
        return other instanceof EventRecord;
    }
    
    /**
     * Uses the same fields and order as equals, so equal records always hash alike; for
     * eventRecordId 5 and a null businessId the steps are 1 * 59 + 5 = 64, then 64 * 59 + 43 =
     * 3819, and so on.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $eventRecordId = this.getEventRecordId();
        result = result * PRIME + ($eventRecordId == null ? 43 : $eventRecordId.hashCode());
        Object $businessId = this.getBusinessId();
        result = result * PRIME + ($businessId == null ? 43 : $businessId.hashCode());
        Object $nodeCode = this.getNodeCode();
        result = result * PRIME + ($nodeCode == null ? 43 : $nodeCode.hashCode());
        Object $smsList = this.getSmsList();
        result = result * PRIME + ($smsList == null ? 43 : $smsList.hashCode());
        Object $pushList = this.getPushList();
        result = result * PRIME + ($pushList == null ? 43 : $pushList.hashCode());
        Object $innerList = this.getInnerList();
        result = result * PRIME + ($innerList == null ? 43 : $innerList.hashCode());
        Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        return result;
    }
    
    /**
     * Prints the three channel strings in full, so large recipient lists make long log lines.
     */
    public String toString() {
        return "EventRecord(eventRecordId=" + this.getEventRecordId() + ", businessId=" + this.getBusinessId()
                + ", nodeCode=" + this.getNodeCode() + ", smsList=" + this.getSmsList() + ", pushList="
                + this.getPushList() + ", innerList=" + this.getInnerList() + ", createTime=" + this.getCreateTime()
                + ")";
    }
    
    /**
     * Leaves all fields null for setters or a mapper to fill.
     */
    public EventRecord() {
    }
    
    /**
     * nodeCode, smsList, pushList and innerList are four String parameters in a row, so a
     * reordered call compiles and silently swaps channels; build() relies on this exact order.
     */
    public EventRecord(Long eventRecordId, Integer businessId, String nodeCode, String smsList, String pushList,
            String innerList, Date createTime) {
        this.eventRecordId = eventRecordId;
        this.businessId = businessId;
        this.nodeCode = nodeCode;
        this.smsList = smsList;
        this.pushList = pushList;
        this.innerList = innerList;
        this.createTime = createTime;
    }
    
    
    /**
     * Collects values until build(); a later call for the same field overwrites the earlier one,
     * and each build() returns a new EventRecord.
     */
    public static class EventRecordBuilder {
        private Long eventRecordId;
        private Integer businessId;
        private String nodeCode;
        private String smsList;
        private String pushList;
        private String innerList;
        private Date createTime;
        
        /**
         * Package-private, so other packages must start from EventRecord.builder().
         */
        EventRecordBuilder() {
        }
        
        public EventRecordBuilder eventRecordId(Long eventRecordId) {
            this.eventRecordId = eventRecordId;
            return this;
        }
        
        public EventRecordBuilder businessId(Integer businessId) {
            this.businessId = businessId;
            return this;
        }
        
        public EventRecordBuilder nodeCode(String nodeCode) {
            this.nodeCode = nodeCode;
            return this;
        }
        
        public EventRecordBuilder smsList(String smsList) {
            this.smsList = smsList;
            return this;
        }
        
        public EventRecordBuilder pushList(String pushList) {
            this.pushList = pushList;
            return this;
        }
        
        public EventRecordBuilder innerList(String innerList) {
            this.innerList = innerList;
            return this;
        }
        
        public EventRecordBuilder createTime(Date createTime) {
            this.createTime = createTime;
            return this;
        }
        
        /**
         * Any field never set reaches the constructor as null.
         */
        public EventRecord build() {
            return new EventRecord(eventRecordId, businessId, nodeCode, smsList, pushList, innerList, createTime);
        }
        
        /**
         * Shows the builder's pending values rather than those of a built record.
         */
        public String toString() {
            return "EventRecord.EventRecordBuilder(eventRecordId=" + this.eventRecordId + ", businessId="
                    + this.businessId + ", nodeCode=" + this.nodeCode + ", smsList=" + this.smsList + ", pushList="
                    + this.pushList + ", innerList=" + this.innerList + ", createTime=" + this.createTime + ")";
        }
    }
}

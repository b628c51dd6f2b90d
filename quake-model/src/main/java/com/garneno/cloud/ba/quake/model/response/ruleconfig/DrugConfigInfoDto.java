/*
 * A plain data holder for one configuration record: eleven string fields and one update timestamp,
 * each read and written through its own getter and setter. Swagger annotations supply the field
 * descriptions for the API documentation, and Jackson and Spring date annotations fix how the
 * timestamp is rendered and parsed. equals, hashCode and toString all read every field through the
 * getters, so two instances with the same twelve values compare equal, hash alike and print the
 * same. No field is validated or defaulted, so every field starts as null until a setter runs.
 */
package com.garneno.cloud.ba.quake.model.response.ruleconfig;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

@ApiModel(value = "DurgConfigInfoDto", description = "")
public class DrugConfigInfoDto {

    @ApiModelProperty(value = "平台唯一编码")
    private String code;

    @ApiModelProperty(value = "内部来源id")
    private String bussinessChannelId;

    @ApiModelProperty(value = "内部来源名称")
    private String bussinessChannel;

    @ApiModelProperty(value = "应用编码")
    private String preAppCode;

    @ApiModelProperty(value = "应用名称")
    private String preAppName;

    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    @ApiModelProperty(value = "机构编码")
    private String organCode;

    @ApiModelProperty(value = "机构名称")
    private String organName;

    @ApiModelProperty(value = "更新时间")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    /**
     * The setter accepts any string here. No check limits the value to the two states named in the
     * description, and null is allowed.
     */
    @ApiModelProperty(value = "状态 NO 开启，OFF 关闭")
    private String status;

    @ApiModelProperty(value = "方案详情")
    private String teamName;

    public String getCode() {
        return code;
    }

    public String getBussinessChannelId() {
        return bussinessChannelId;
    }

    public String getBussinessChannel() {
        return bussinessChannel;
    }

    public String getPreAppCode() {
        return preAppCode;
    }

    public String getPreAppName() {
        return preAppName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getOrganCode() {
        return organCode;
    }

    public String getOrganName() {
        return organName;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setBussinessChannelId(String bussinessChannelId) {
        this.bussinessChannelId = bussinessChannelId;
    }

    public void setBussinessChannel(String bussinessChannel) {
        this.bussinessChannel = bussinessChannel;
    }

    public void setPreAppCode(String preAppCode) {
        this.preAppCode = preAppCode;
    }

    public void setPreAppName(String preAppName) {
        this.preAppName = preAppName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    /**
     * The same pattern and zone on the setter make Jackson parse incoming JSON text with them,
     * matching how the field is written out.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Two instances are equal only when all twelve fields match pairwise. Two null values count as
     * a match, and a null paired with a non-null value does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DrugConfigInfoDto)) return false;
        final DrugConfigInfoDto other = (DrugConfigInfoDto) o;
        // Asking the other object whether it accepts this one keeps equals symmetric if a subclass
        // overrides canEqual to refuse plain instances.
        if (!other.canEqual((Object) this)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$bussinessChannelId = this.getBussinessChannelId();
        final Object other$bussinessChannelId = other.getBussinessChannelId();
        if (this$bussinessChannelId == null ? other$bussinessChannelId != null : !this$bussinessChannelId.equals(other$bussinessChannelId))
            return false;
        final Object this$bussinessChannel = this.getBussinessChannel();
        final Object other$bussinessChannel = other.getBussinessChannel();
        if (this$bussinessChannel == null ? other$bussinessChannel != null : !this$bussinessChannel.equals(other$bussinessChannel))
            return false;
        final Object this$preAppCode = this.getPreAppCode();
        final Object other$preAppCode = other.getPreAppCode();
        if (this$preAppCode == null ? other$preAppCode != null : !this$preAppCode.equals(other$preAppCode)) return false;
        final Object this$preAppName = this.getPreAppName();
        final Object other$preAppName = other.getPreAppName();
        if (this$preAppName == null ? other$preAppName != null : !this$preAppName.equals(other$preAppName))
            return false;
        final Object this$channelName = this.getChannelName();
        final Object other$channelName = other.getChannelName();
        if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName))
            return false;
        final Object this$channelCode = this.getChannelCode();
        final Object other$channelCode = other.getChannelCode();
        if (this$channelCode == null ? other$channelCode != null : !this$channelCode.equals(other$channelCode))
            return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) return false;
        final Object this$organName = this.getOrganName();
        final Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) return false;
        // Date.equals compares the millisecond instant, so two timestamps that print the same to
        // the second can still be unequal when their milliseconds differ.
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$teamName = this.getTeamName();
        final Object other$teamName = other.getTeamName();
        if (this$teamName == null ? other$teamName != null : !this$teamName.equals(other$teamName)) return false;
        return true;
    }

    /**
     * Subclasses that add fields can override this to return false for other types, so they never
     * compare equal to a plain instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DrugConfigInfoDto;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = result * 59 + fieldHash, with 43 used in place of a null
        // field's hash. Fields that are equal under equals therefore give equal hashes, which
        // keeps the contract. The sum can overflow int silently, and that is harmless for a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $code = this.getCode();
        // With every field null, the first step gives 1 * 59 + 43 = 102, and the next step gives
        // 102 * 59 + 43 = 6061.
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $bussinessChannelId = this.getBussinessChannelId();
        result = result * PRIME + ($bussinessChannelId == null ? 43 : $bussinessChannelId.hashCode());
        final Object $bussinessChannel = this.getBussinessChannel();
        result = result * PRIME + ($bussinessChannel == null ? 43 : $bussinessChannel.hashCode());
        final Object $preAppCode = this.getPreAppCode();
        result = result * PRIME + ($preAppCode == null ? 43 : $preAppCode.hashCode());
        final Object $preAppName = this.getPreAppName();
        result = result * PRIME + ($preAppName == null ? 43 : $preAppName.hashCode());
        final Object $channelName = this.getChannelName();
        result = result * PRIME + ($channelName == null ? 43 : $channelName.hashCode());
        final Object $channelCode = this.getChannelCode();
        result = result * PRIME + ($channelCode == null ? 43 : $channelCode.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $organName = this.getOrganName();
        result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $teamName = this.getTeamName();
        result = result * PRIME + ($teamName == null ? 43 : $teamName.hashCode());
        return result;
    }

    /**
     * Null fields print as the word null. updateTime uses Date.toString in the JVM default zone,
     * not the JSON pattern above, so logs can show a different zone than API responses do.
     */
    @Override
    public String toString() {
        return "DrugConfigInfoDto(code=" + this.getCode() + ", bussinessChannelId=" + this.getBussinessChannelId() + ", bussinessChannel=" + this.getBussinessChannel() + ", preAppCode=" + this.getPreAppCode() + ", preAppName=" + this.getPreAppName() + ", channelName=" + this.getChannelName() + ", channelCode=" + this.getChannelCode() + ", organCode=" + this.getOrganCode() + ", organName=" + this.getOrganName() + ", updateTime=" + this.getUpdateTime() + ", status=" + this.getStatus() + ", teamName=" + this.getTeamName() + ")";
    }

}

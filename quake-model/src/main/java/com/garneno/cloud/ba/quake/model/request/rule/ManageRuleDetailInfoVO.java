/*
 * Holds seven text fields naming an internal source, an application, a channel and an
 * organization, each by id, code or name. Values go in through setters and come out through
 * getters, with no constructor logic and no validation. equals, hashCode and toString each cover
 * all seven fields. Two instances are equal only when every field matches, and null on both sides
 * counts as a match.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import io.swagger.annotations.ApiModelProperty;

public class ManageRuleDetailInfoVO {

    /**
     * None of these fields carries a validation annotation, so null or blank values are accepted
     * and simply stored.
     */
    @ApiModelProperty(value = "内部来源id")
    private String businessChannelId;

    @ApiModelProperty(value = "内部来源名称")
    private String businessChannel;

    @ApiModelProperty(value = "应用编码")
    private String preAppCode;

    @ApiModelProperty(value = "应用编码名称")
    private String preAppName;

    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    @ApiModelProperty(value = "机构编码")
    private String organCode;

    public String getBusinessChannelId() {
        return businessChannelId;
    }

    public String getBusinessChannel() {
        return businessChannel;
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

    /**
     * Setters store the value exactly as given, with no check or conversion.
     */
    public void setBusinessChannelId(String businessChannelId) {
        this.businessChannelId = businessChannelId;
    }

    public void setBusinessChannel(String businessChannel) {
        this.businessChannel = businessChannel;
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

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(o instanceof ManageRuleDetailInfoVO)) return false;
        final ManageRuleDetailInfoVO other = (ManageRuleDetailInfoVO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric if a
        // subclass overrides canEqual to narrow what it matches.
        if (!other.canEqual((Object) this)) return false;
        final java.lang.Object this$businessChannelId = this.getBusinessChannelId();
        final java.lang.Object other$businessChannelId = other.getBusinessChannelId();
        // This null-safe test repeats for each field. Two nulls match, a null against a value does
        // not, and otherwise String.equals compares the characters.
        if (this$businessChannelId == null ? other$businessChannelId != null : !this$businessChannelId.equals(other$businessChannelId)) return false;
        final java.lang.Object this$businessChannel = this.getBusinessChannel();
        final java.lang.Object other$businessChannel = other.getBusinessChannel();
        if (this$businessChannel == null ? other$businessChannel != null : !this$businessChannel.equals(other$businessChannel)) return false;
        final java.lang.Object this$preAppCode = this.getPreAppCode();
        final java.lang.Object other$preAppCode = other.getPreAppCode();
        if (this$preAppCode == null ? other$preAppCode != null : !this$preAppCode.equals(other$preAppCode)) return false;
        final java.lang.Object this$preAppName = this.getPreAppName();
        final java.lang.Object other$preAppName = other.getPreAppName();
        if (this$preAppName == null ? other$preAppName != null : !this$preAppName.equals(other$preAppName)) return false;
        final java.lang.Object this$channelName = this.getChannelName();
        final java.lang.Object other$channelName = other.getChannelName();
        if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName)) return false;
        final java.lang.Object this$channelCode = this.getChannelCode();
        final java.lang.Object other$channelCode = other.getChannelCode();
        if (this$channelCode == null ? other$channelCode != null : !this$channelCode.equals(other$channelCode)) return false;
        final java.lang.Object this$organCode = this.getOrganCode();
        final java.lang.Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) return false;
        return true;
    }

    /**
     * Hook that equals calls on the other object. It is true for this class and any subclass,
     * unless a subclass overrides it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ManageRuleDetailInfoVO;
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order as result*59 plus the field's hash, with 43 for null,
        // and int overflow wraps silently. With all fields null: 1*59+43 = 102, then 102*59+43 =
        // 6061, and so on for the remaining five.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $businessChannelId = this.getBusinessChannelId();
        result = result * PRIME + ($businessChannelId == null ? 43 : $businessChannelId.hashCode());
        final java.lang.Object $businessChannel = this.getBusinessChannel();
        result = result * PRIME + ($businessChannel == null ? 43 : $businessChannel.hashCode());
        final java.lang.Object $preAppCode = this.getPreAppCode();
        result = result * PRIME + ($preAppCode == null ? 43 : $preAppCode.hashCode());
        final java.lang.Object $preAppName = this.getPreAppName();
        result = result * PRIME + ($preAppName == null ? 43 : $preAppName.hashCode());
        final java.lang.Object $channelName = this.getChannelName();
        result = result * PRIME + ($channelName == null ? 43 : $channelName.hashCode());
        final java.lang.Object $channelCode = this.getChannelCode();
        result = result * PRIME + ($channelCode == null ? 43 : $channelCode.hashCode());
        final java.lang.Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as the text null, so all seven fields always appear in
        // declaration order.
        return "ManageRuleDetailInfoVO(businessChannelId=" + this.getBusinessChannelId() + ", businessChannel=" + this.getBusinessChannel() + ", preAppCode=" + this.getPreAppCode() + ", preAppName=" + this.getPreAppName() + ", channelName=" + this.getChannelName() + ", channelCode=" + this.getChannelCode() + ", organCode=" + this.getOrganCode() + ")";
    }
}

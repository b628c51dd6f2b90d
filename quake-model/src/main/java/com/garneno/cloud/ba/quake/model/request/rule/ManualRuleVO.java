/*
 * Describes a request that identifies a drug by sku id and standard code, together with the
 * internal source, application and channel it comes from. The two internal source fields are
 * marked @NotBlank. Bean Validation enforces that only when a validator is run on the object, such
 * as through a @Valid parameter; the setters themselves accept anything. equals, hashCode and
 * toString cover all eight fields, and the boxed skuId is compared through Long.equals, so null
 * matches only null.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel("说明书请求VO")
public class ManualRuleVO {

    @ApiModelProperty(value = "内部来源id", required = true)
    @NotBlank(message = "businessChannelId 不能为空")
    private String businessChannelId;

    /**
     * Checked independently of businessChannelId under the same rule, so a request can fail on
     * either field or on both.
     */
    @ApiModelProperty(value = "内部来源名称", required = true)
    @NotBlank(message = "businessChannel 不能为空")
    private String businessChannel;

    @ApiModelProperty("应用编码")
    private String preAppCode;

    @ApiModelProperty("应用名称")
    private String preAppName;

    @ApiModelProperty("渠道名称")
    private String channelName;

    @ApiModelProperty("渠道编码")
    private String channelCode;

    /**
     * Boxed Long, so an absent value stays null instead of becoming 0. equals and hashCode tell it
     * apart from an explicit zero.
     */
    @ApiModelProperty("skuId")
    private Long skuId;

    /**
     * Carries no validation annotation, so null or blank is accepted.
     */
    @ApiModelProperty("本位码")
    private String drugCscCode;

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

    public Long getSkuId() {
        return skuId;
    }

    public String getDrugCscCode() {
        return drugCscCode;
    }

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

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false before any field is read.
        if (!(o instanceof ManualRuleVO)) return false;
        final ManualRuleVO other = (ManualRuleVO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric if a
        // subclass overrides canEqual.
        if (!other.canEqual((Object) this)) return false;
        // skuId is checked first although it is declared seventh. The order only changes which
        // mismatch ends the check early, not the result.
        final java.lang.Object this$skuId = this.getSkuId();
        final java.lang.Object other$skuId = other.getSkuId();
        // Long.equals compares numeric value, so two distinct Long objects both holding 5 are
        // equal.
        if (this$skuId == null ? other$skuId != null : !this$skuId.equals(other$skuId)) return false;
        final java.lang.Object this$businessChannelId = this.getBusinessChannelId();
        final java.lang.Object other$businessChannelId = other.getBusinessChannelId();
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
        final java.lang.Object this$drugCscCode = this.getDrugCscCode();
        final java.lang.Object other$drugCscCode = other.getDrugCscCode();
        if (this$drugCscCode == null ? other$drugCscCode != null : !this$drugCscCode.equals(other$drugCscCode)) return false;
        return true;
    }

    /**
     * Hook that equals calls on the other object. It is true for this class and any subclass,
     * unless a subclass overrides it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ManualRuleVO;
    }

    @Override
    public int hashCode() {
        // Folds fields in the same order as equals, starting with skuId, as result*59 plus each
        // hash, with 43 for null. Long.hashCode of a small non-negative value is the value itself,
        // so skuId 5 gives 1*59+5 = 64, and a null businessChannelId then gives 64*59+43 = 3819.
        // Reordering these steps would change every hash while equals stays the same.
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $skuId = this.getSkuId();
        result = result * PRIME + ($skuId == null ? 43 : $skuId.hashCode());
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
        final java.lang.Object $drugCscCode = this.getDrugCscCode();
        result = result * PRIME + ($drugCscCode == null ? 43 : $drugCscCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Unlike hashCode, this prints fields in declaration order, so skuId appears seventh. Null
        // fields print as the text null.
        return "ManualRuleVO(businessChannelId=" + this.getBusinessChannelId() + ", businessChannel=" + this.getBusinessChannel() + ", preAppCode=" + this.getPreAppCode() + ", preAppName=" + this.getPreAppName() + ", channelName=" + this.getChannelName() + ", channelCode=" + this.getChannelCode() + ", skuId=" + this.getSkuId() + ", drugCscCode=" + this.getDrugCscCode() + ")";
    }
}

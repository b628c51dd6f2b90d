/*
 * Carries the parameters of a paged search for SPU rules: two required source fields, optional
 * filters on app, channel, SPU and drug fields, and a page number and page size with defaults. The
 * validation annotations only take effect when a Bean Validation validator is run on an instance;
 * assigning values through the setters checks nothing. equals and hashCode compare and hash the
 * same twelve fields, so two searches with identical filters and paging are equal and hash alike.
 * toString prints every field, nulls included.
 */
package com.garneno.cloud.ba.quake.model.request.spu;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

@ApiModel("spu规则查询vo")
public class SpuRuleSearchVO {

    @NotBlank(message = "businessChannelId 不能为空")
    @ApiModelProperty(value = "内部来源id")
    private String businessChannelId;

    /**
     * Checked separately from the id above, so a request must supply both the id and the name; one
     * alone fails validation.
     */
    @NotBlank(message = "businessChannel 不能为空")
    @ApiModelProperty(value = "内部来源名称")
    private String businessChannel;

    /**
     * The app and channel filters carry no constraint, so null or blank values pass validation
     * unchanged.
     */
    @ApiModelProperty(value = "应用编码")
    private String preAppCode;
    @ApiModelProperty(value = "应用名称")
    private String preAppName;
    @ApiModelProperty(value = "渠道名称")
    private String channelName;
    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    /**
     * Unlike the drug name and specification below, spuId has no length limit.
     */
    @ApiModelProperty("spuId")
    private String spuId;
    @ApiModelProperty("药品名称")
    @Length(max = 20)
    private String drugName;
    /**
     * Same 20-character limit as the drug name, checked independently.
     */
    @ApiModelProperty("规格")
    @Length(max = 20)
    private String drugSpecifications;
    @ApiModelProperty("本位码")
    private String drugCscCode;

    /**
     * Defaults to 1 when the field is never set; setCurrent(null) replaces the default with null,
     * and nothing here checks that the value is positive.
     */
    @ApiModelProperty("当前页")
    private Integer current = 1;
    /**
     * Defaults to 100 when never set; no upper or lower bound is enforced here, and a null can
     * overwrite the default.
     */
    @ApiModelProperty("每页大小")
    private Integer size = 100;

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

    public String getSpuId() {
        return spuId;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getDrugSpecifications() {
        return drugSpecifications;
    }

    public String getDrugCscCode() {
        return drugCscCode;
    }

    public Integer getCurrent() {
        return current;
    }

    public Integer getSize() {
        return size;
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

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setDrugSpecifications(String drugSpecifications) {
        this.drugSpecifications = drugSpecifications;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    /**
     * Accepts any value including null, which overwrites the default of 1.
     */
    public void setCurrent(Integer current) {
        this.current = current;
    }

    /**
     * Accepts any value including null, which overwrites the default of 100.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * Returns true on identity, false for non-instances or when the other object's canEqual
     * refuses, then compares fields null-safely starting with current and size: two nulls count as
     * equal, null against a value does not, and the first mismatch ends the check.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SpuRuleSearchVO)) return false;
        final SpuRuleSearchVO other = (SpuRuleSearchVO) o;
        // Asking the other object lets a subclass that overrides canEqual refuse equality with a
        // plain instance, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$current = this.getCurrent();
        final Object other$current = other.getCurrent();
        if (this$current == null ? other$current != null : !this$current.equals(other$current)) return false;
        final Object this$size = this.getSize();
        final Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) return false;
        final Object this$businessChannelId = this.getBusinessChannelId();
        final Object other$businessChannelId = other.getBusinessChannelId();
        if (this$businessChannelId == null ? other$businessChannelId != null : !this$businessChannelId.equals(other$businessChannelId))
            return false;
        final Object this$businessChannel = this.getBusinessChannel();
        final Object other$businessChannel = other.getBusinessChannel();
        if (this$businessChannel == null ? other$businessChannel != null : !this$businessChannel.equals(other$businessChannel))
            return false;
        final Object this$preAppCode = this.getPreAppCode();
        final Object other$preAppCode = other.getPreAppCode();
        if (this$preAppCode == null ? other$preAppCode != null : !this$preAppCode.equals(other$preAppCode))
            return false;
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
        final Object this$spuId = this.getSpuId();
        final Object other$spuId = other.getSpuId();
        if (this$spuId == null ? other$spuId != null : !this$spuId.equals(other$spuId)) return false;
        final Object this$drugName = this.getDrugName();
        final Object other$drugName = other.getDrugName();
        if (this$drugName == null ? other$drugName != null : !this$drugName.equals(other$drugName)) return false;
        final Object this$drugSpecifications = this.getDrugSpecifications();
        final Object other$drugSpecifications = other.getDrugSpecifications();
        if (this$drugSpecifications == null ? other$drugSpecifications != null : !this$drugSpecifications.equals(other$drugSpecifications))
            return false;
        final Object this$drugCscCode = this.getDrugCscCode();
        final Object other$drugCscCode = other.getDrugCscCode();
        if (this$drugCscCode == null ? other$drugCscCode != null : !this$drugCscCode.equals(other$drugCscCode))
            return false;
        return true;
    }

    /**
     * Subclasses that add state can override this to return false for plain instances, so equals
     * stays symmetric across the hierarchy.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SpuRuleSearchVO;
    }

    /**
     * Uses the same fields in the same order as equals, so equal objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1; each field multiplies the running value by 59 and adds its hash, or 43 for
        // null, with int overflow simply wrapping. With the defaults current=1 and size=100:
        // 1*59+1=60, then 60*59+100=3640, then a null businessChannelId gives 3640*59+43=214803.
        int result = 1;
        final Object $current = this.getCurrent();
        result = result * PRIME + ($current == null ? 43 : $current.hashCode());
        final Object $size = this.getSize();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        final Object $businessChannelId = this.getBusinessChannelId();
        result = result * PRIME + ($businessChannelId == null ? 43 : $businessChannelId.hashCode());
        final Object $businessChannel = this.getBusinessChannel();
        result = result * PRIME + ($businessChannel == null ? 43 : $businessChannel.hashCode());
        final Object $preAppCode = this.getPreAppCode();
        result = result * PRIME + ($preAppCode == null ? 43 : $preAppCode.hashCode());
        final Object $preAppName = this.getPreAppName();
        result = result * PRIME + ($preAppName == null ? 43 : $preAppName.hashCode());
        final Object $channelName = this.getChannelName();
        result = result * PRIME + ($channelName == null ? 43 : $channelName.hashCode());
        final Object $channelCode = this.getChannelCode();
        result = result * PRIME + ($channelCode == null ? 43 : $channelCode.hashCode());
        final Object $spuId = this.getSpuId();
        result = result * PRIME + ($spuId == null ? 43 : $spuId.hashCode());
        final Object $drugName = this.getDrugName();
        result = result * PRIME + ($drugName == null ? 43 : $drugName.hashCode());
        final Object $drugSpecifications = this.getDrugSpecifications();
        result = result * PRIME + ($drugSpecifications == null ? 43 : $drugSpecifications.hashCode());
        final Object $drugCscCode = this.getDrugCscCode();
        result = result * PRIME + ($drugCscCode == null ? 43 : $drugCscCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, so current and size come last here although
        // equals checks them first; null fields print as "null".
        return "SpuRuleSearchVO(businessChannelId=" + this.getBusinessChannelId() + ", businessChannel=" + this.getBusinessChannel() + ", preAppCode=" + this.getPreAppCode() + ", preAppName=" + this.getPreAppName() + ", channelName=" + this.getChannelName() + ", channelCode=" + this.getChannelCode() + ", spuId=" + this.getSpuId() + ", drugName=" + this.getDrugName() + ", drugSpecifications=" + this.getDrugSpecifications() + ", drugCscCode=" + this.getDrugCscCode() + ", current=" + this.getCurrent() + ", size=" + this.getSize() + ")";
    }
}

/*
 * Holds the filters and paging of an SPU rule search: two required source fields, optional app,
 * channel, drug and rule filters, a list of SPU ids, and a page number and size that default to 1
 * and 100. The class applies no filtering itself; its constraints act only when Bean Validation
 * runs on it. equals, hashCode and toString each cover all sixteen fields, so two searches are
 * equal only when every filter and the paging match.
 */
package com.garneno.cloud.ba.quake.model.request.spu;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Length;

@ApiModel("spu规则查询vo")
public class SpuRuleSearchVO {

    @ApiModelProperty(value = "内部来源id")
    @NotBlank(message = "businessChannelId 不能为空")
    private String businessChannelId;

    /**
     * Like businessChannelId, this must hold non-whitespace text to pass validation.
     */
    @ApiModelProperty(value = "内部来源名称")
    @NotBlank(message = "businessChannel 不能为空")
    private String businessChannel;

    /**
     * 应用编码
     */

    @ApiModelProperty(value = "应用编码")
    private String preAppCode;

    /**
     * 应用名称
     */

    @ApiModelProperty(value = "应用名称")
    private String preAppName;

    /**
     * 渠道名称
     */
    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    /**
     * 渠道编码
     */
    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    /**
     * A single id filter; spuIdList below holds several ids, and nothing here forbids setting
     * both.
     */
    @ApiModelProperty(value = "spuId")
    private String spuId;

    @ApiModelProperty(value = "药品名称")
    @Length(max = 20)
    private String drugName;

    /**
     * Same 20-character cap as drugName, with null allowed.
     */
    @ApiModelProperty(value = "规格")
    @Length(max = 20)
    private String drugSpecifications;

    /**
     * No length or blank constraint applies, unlike the two drug fields above.
     */
    @ApiModelProperty(value = "本位码")
    private String drugCscCode;

    /**
     * Starts at 1 for a new instance; a request that sends an explicit null replaces the default
     * through setCurrent.
     */
    @ApiModelProperty(value = "当前页")
    private Integer current = 1;

    /**
     * Defaults to 100 per page; there is no upper or lower bound, so 0 or a negative size is not
     * rejected here.
     */
    @ApiModelProperty(value = "每页大小")
    private Integer size = 100;

    @ApiModelProperty(value = "规则数据  1: 规则数量大于0, 0 规则数据等于 0")
    private Integer ruleNum;

    /**
     * The description lists 1 staged, 2 pending review, 3 reviewed and 4 rejected. Like ruleNum,
     * this value is not range-checked.
     */
    @ApiModelProperty(value = "规则状态  1.暂存 2.待审核 3.已审核 4.已驳回")
    private Integer ruleState;


    @ApiModelProperty(value = "操作人")
    private String operator;

    /**
     * The list is kept as given, not copied, so later changes by the caller show through the
     * getter.
     */
    @ApiModelProperty(value = "spu_id集合查询")
    private List<String> spuIdList;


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

    public Integer getRuleNum() {
        return ruleNum;
    }

    public Integer getRuleState() {
        return ruleState;
    }

    public String getOperator() {
        return operator;
    }

    public List<String> getSpuIdList() {
        return spuIdList;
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
     * Passing null clears the default of 1, and no later step in this class restores it.
     */
    public void setCurrent(Integer current) {
        this.current = current;
    }

    /**
     * Passing null clears the default of 100 in the same way.
     */
    public void setSize(Integer size) {
        this.size = size;
    }

    public void setRuleNum(Integer ruleNum) {
        this.ruleNum = ruleNum;
    }

    public void setRuleState(Integer ruleState) {
        this.ruleState = ruleState;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSpuIdList(List<String> spuIdList) {
        this.spuIdList = spuIdList;
    }

    /**
     * Checks the four Integer fields first, then the string fields, then spuIdList, using
     * null-safe equals and returning false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpuRuleSearchVO)) return false;
        final SpuRuleSearchVO other = (SpuRuleSearchVO) o;
        // Defers to the other object's canEqual so that a subclass can refuse equality in both
        // directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$current = this.getCurrent();
        final Object other$current = other.getCurrent();
        if (this$current == null ? other$current != null : !this$current.equals(other$current)) return false;
        final Object this$size = this.getSize();
        final Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) return false;
        final Object this$ruleNum = this.getRuleNum();
        final Object other$ruleNum = other.getRuleNum();
        if (this$ruleNum == null ? other$ruleNum != null : !this$ruleNum.equals(other$ruleNum)) return false;
        final Object this$ruleState = this.getRuleState();
        final Object other$ruleState = other.getRuleState();
        if (this$ruleState == null ? other$ruleState != null : !this$ruleState.equals(other$ruleState)) return false;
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
        final Object this$operator = this.getOperator();
        final Object other$operator = other.getOperator();
        if (this$operator == null ? other$operator != null : !this$operator.equals(other$operator)) return false;
        final Object this$spuIdList = this.getSpuIdList();
        final Object other$spuIdList = other.getSpuIdList();
        // List.equals compares element by element in order, so the same ids in a different order
        // make two searches unequal.
        if (this$spuIdList == null ? other$spuIdList != null : !this$spuIdList.equals(other$spuIdList))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this to return false for plain SearchVO instances.
     */
    protected boolean canEqual(Object other) {
        return other instanceof SpuRuleSearchVO;
    }

    /**
     * Uses the field order of equals, multiplying by 59 each step and adding 43 for null. Int
     * overflow wraps silently, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $current = this.getCurrent();
        // For a new instance current is 1, so result becomes 1*59+1=60. Then size 100 gives
        // 60*59+100=3640, and a null ruleNum gives 3640*59+43=214803.
        result = result * PRIME + ($current == null ? 43 : $current.hashCode());
        final Object $size = this.getSize();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        final Object $ruleNum = this.getRuleNum();
        result = result * PRIME + ($ruleNum == null ? 43 : $ruleNum.hashCode());
        final Object $ruleState = this.getRuleState();
        result = result * PRIME + ($ruleState == null ? 43 : $ruleState.hashCode());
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
        final Object $operator = this.getOperator();
        result = result * PRIME + ($operator == null ? 43 : $operator.hashCode());
        final Object $spuIdList = this.getSpuIdList();
        result = result * PRIME + ($spuIdList == null ? 43 : $spuIdList.hashCode());
        return result;
    }

    /**
     * Prints all sixteen fields, including operator and the whole spuIdList, in declaration order
     * rather than the order used by equals.
     */
    @Override
    public String toString() {
        return "SpuRuleSearchVO(businessChannelId=" + this.getBusinessChannelId() + ", businessChannel=" + this.getBusinessChannel() + ", preAppCode=" + this.getPreAppCode() + ", preAppName=" + this.getPreAppName() + ", channelName=" + this.getChannelName() + ", channelCode=" + this.getChannelCode() + ", spuId=" + this.getSpuId() + ", drugName=" + this.getDrugName() + ", drugSpecifications=" + this.getDrugSpecifications() + ", drugCscCode=" + this.getDrugCscCode() + ", current=" + this.getCurrent() + ", size=" + this.getSize() + ", ruleNum=" + this.getRuleNum() + ", ruleState=" + this.getRuleState() + ", operator=" + this.getOperator() + ", spuIdList=" + this.getSpuIdList() + ")";
    }
}

/*
 * Carries the caller identity and filter criteria for a prescription statistics request: source,
 * channel and application codes with their names, the prescription source channel, and a list of
 * issuing institution codes. Bean validation requires sourceId, source and bussinessChannelId to
 * be non-blank, and the other fields are optional. equals, hashCode and toString all read the
 * fields through the getters. equals works together with canEqual so that a subclass can refuse
 * equality with a plain base instance.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;

@ApiModel("处方统计请求实体")
public class PrescriptionStatBaseVO extends ToString {

    @ApiModelProperty("调用来源编码")
    @NotBlank(message = "调用来源编码不能为空")
    private String sourceId;

    @ApiModelProperty("调用来源名称")
    @NotBlank(message = "调用来源名称不能为空")
    private String source;

    @ApiModelProperty("调用渠道编码")
    private String channelId;

    @ApiModelProperty("调用渠道名称")
    private String channel;

    @ApiModelProperty("调用应用编码")
    private String applicationId;

    @ApiModelProperty("调用应用名称")
    private String application;

    /**
     * Required like sourceId, although its validation message calls it the prescription source
     * code.
     */
    @ApiModelProperty("处方来源渠道")
    @NotBlank(message = "处方来源编码不能为空")
    private String bussinessChannelId;

    /**
     * Optional filter with no size constraint, so both null and an empty list pass validation.
     */
    @ApiModelProperty("处方开具机构编码")
    private List<String> hosCode;

    public String getSourceId() {
        return sourceId;
    }

    public String getSource() {
        return source;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannel() {
        return channel;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplication() {
        return application;
    }

    public String getBussinessChannelId() {
        return bussinessChannelId;
    }

    public List<String> getHosCode() {
        return hosCode;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setBussinessChannelId(String bussinessChannelId) {
        this.bussinessChannelId = bussinessChannelId;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getHosCode and change the results of equals and hashCode.
     */
    public void setHosCode(List<String> hosCode) {
        this.hosCode = hosCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrescriptionStatBaseVO)) return false;
        PrescriptionStatBaseVO other = (PrescriptionStatBaseVO) o;
        // Asking the other object's canEqual keeps equality symmetric: base.equals(statVO) calls
        // statVO.canEqual(base), which is false because base is not a PrescriptionStatVO, and this
        // matches statVO.equals(base).
        if (!other.canEqual(this)) return false;
        // A field pair counts as equal when both values are null or when equals holds between
        // them, and the first mismatch returns false.
        Object this$sourceId = this.getSourceId();
        Object other$sourceId = other.getSourceId();
        if (this$sourceId == null ? other$sourceId != null : !this$sourceId.equals(other$sourceId)) return false;
        Object this$source = this.getSource();
        Object other$source = other.getSource();
        if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
        Object this$channelId = this.getChannelId();
        Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId)) return false;
        Object this$channel = this.getChannel();
        Object other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) return false;
        Object this$applicationId = this.getApplicationId();
        Object other$applicationId = other.getApplicationId();
        if (this$applicationId == null ? other$applicationId != null : !this$applicationId.equals(other$applicationId))
            return false;
        Object this$application = this.getApplication();
        Object other$application = other.getApplication();
        if (this$application == null ? other$application != null : !this$application.equals(other$application))
            return false;
        Object this$bussinessChannelId = this.getBussinessChannelId();
        Object other$bussinessChannelId = other.getBussinessChannelId();
        if (this$bussinessChannelId == null ? other$bussinessChannelId != null : !this$bussinessChannelId.equals(other$bussinessChannelId))
            return false;
        Object this$hosCode = this.getHosCode();
        Object other$hosCode = other.getHosCode();
        // List equality compares elements in order, so ["A","B"] and ["B","A"] are not equal.
        if (this$hosCode == null ? other$hosCode != null : !this$hosCode.equals(other$hosCode)) return false;
        return true;
    }

    /**
     * Subclasses override this to narrow which types may equal them, and equals consults it on the
     * other object.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PrescriptionStatBaseVO;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects get equal codes, and
        // a null field contributes 43. With every field null, the first step gives 1*59+43 = 102
        // and the second gives 102*59+43 = 6061. int arithmetic wraps silently on overflow.
        int PRIME = 59;
        int result = 1;
        Object $sourceId = this.getSourceId();
        result = result * PRIME + ($sourceId == null ? 43 : $sourceId.hashCode());
        Object $source = this.getSource();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        Object $channelId = this.getChannelId();
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        Object $channel = this.getChannel();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        Object $applicationId = this.getApplicationId();
        result = result * PRIME + ($applicationId == null ? 43 : $applicationId.hashCode());
        Object $application = this.getApplication();
        result = result * PRIME + ($application == null ? 43 : $application.hashCode());
        Object $bussinessChannelId = this.getBussinessChannelId();
        result = result * PRIME + ($bussinessChannelId == null ? 43 : $bussinessChannelId.hashCode());
        Object $hosCode = this.getHosCode();
        result = result * PRIME + ($hosCode == null ? 43 : $hosCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // hosCode is rendered through List.toString, and null fields print as "null".
        return "PrescriptionStatBaseVO(sourceId=" + this.getSourceId() + ", source=" + this.getSource() + ", channelId=" + this.getChannelId() + ", channel=" + this.getChannel() + ", applicationId=" + this.getApplicationId() + ", application=" + this.getApplication() + ", bussinessChannelId=" + this.getBussinessChannelId() + ", hosCode=" + this.getHosCode() + ")";
    }
}

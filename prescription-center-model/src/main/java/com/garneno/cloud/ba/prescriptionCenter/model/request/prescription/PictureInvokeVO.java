/*
 * Shared request fields that identify who calls the prescription picture service: application and
 * channel identifiers, a mandatory internal business channel and its id, the platform claim number
 * and a service type. In this class, Bean Validation constrains only the two @NotBlank fields.
 * equals, hashCode and toString read every field through its getter, so a subclass that overrides
 * a getter changes what they see. PictureInvokeUpdateVO does this for getServiceType.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

public class PictureInvokeVO {

    /**
     * The four application and channel fields carry no constraint, so null or empty values pass.
     * Their descriptions ask integrators to confirm the values and not to define their own.
     */
    @ApiModelProperty("应用  （ 接入方请和产品、架构确认，请勿自定义）")
    private String application;

    @ApiModelProperty("渠道 （ 接入方请和产品、架构确认，请勿自定义）")
    private String channel;

    @ApiModelProperty("渠道id （ 接入方请和产品、架构确认，请勿自定义）")
    private String channelId;

    @ApiModelProperty("应用id （ 接入方请和产品、架构确认，请勿自定义）")
    private String applicationId;

    @ApiModelProperty(value = "内部调用方", required = true)
    @NotBlank(message = "内部调用方 bussinessChannel 不能为空")
    private String bussinessChannel;

    @ApiModelProperty(value = "内部调用方Id", required = true)
    @NotBlank(message = "内部调用方Id bussinessChannelId 不能为空")
    private String bussinessChannelId;

    /**
     * required = true only marks the field in the API model. With no constraint annotation, a
     * request without jztClaimNo still passes validation.
     */
    @ApiModelProperty(value = "平台的统一处方编号", required = true)
    private String jztClaimNo;

    /**
     * Optional here. PictureInvokeUpdateVO hides this field and overrides both accessors, so on
     * such an instance setServiceType never writes this field.
     */
    @ApiModelProperty("服务类型")
    private String serviceType;

    public String getApplication() {
        return this.application;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public String getBussinessChannel() {
        return this.bussinessChannel;
    }

    public String getBussinessChannelId() {
        return this.bussinessChannelId;
    }

    public String getJztClaimNo() {
        return this.jztClaimNo;
    }

    /**
     * Subclasses may override this getter. equals, hashCode and toString all call it, so they use
     * whatever value the override returns.
     */
    public String getServiceType() {
        return this.serviceType;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setBussinessChannel(String bussinessChannel) {
        this.bussinessChannel = bussinessChannel;
    }

    public void setBussinessChannelId(String bussinessChannelId) {
        this.bussinessChannelId = bussinessChannelId;
    }

    public void setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Compares all eight fields pair by pair through their getters. Two nulls count as equal, and
     * a null against a non-null counts as different.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PictureInvokeVO)) return false;
        final PictureInvokeVO other = (PictureInvokeVO) o;
        // Calls canEqual on the other object, not on this one. If the other is a subclass that
        // narrows canEqual, equality fails, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        final Object this$application = this.getApplication();
        final Object other$application = other.getApplication();
        if (this$application == null ? other$application != null : !this$application.equals(other$application))
            return false;
        final Object this$channel = this.getChannel();
        final Object other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) return false;
        final Object this$channelId = this.getChannelId();
        final Object other$channelId = other.getChannelId();
        if (this$channelId == null ? other$channelId != null : !this$channelId.equals(other$channelId)) return false;
        final Object this$applicationId = this.getApplicationId();
        final Object other$applicationId = other.getApplicationId();
        if (this$applicationId == null ? other$applicationId != null : !this$applicationId.equals(other$applicationId))
            return false;
        final Object this$bussinessChannel = this.getBussinessChannel();
        final Object other$bussinessChannel = other.getBussinessChannel();
        if (this$bussinessChannel == null ? other$bussinessChannel != null : !this$bussinessChannel.equals(other$bussinessChannel))
            return false;
        final Object this$bussinessChannelId = this.getBussinessChannelId();
        final Object other$bussinessChannelId = other.getBussinessChannelId();
        if (this$bussinessChannelId == null ? other$bussinessChannelId != null : !this$bussinessChannelId.equals(other$bussinessChannelId))
            return false;
        final Object this$jztClaimNo = this.getJztClaimNo();
        final Object other$jztClaimNo = other.getJztClaimNo();
        if (this$jztClaimNo == null ? other$jztClaimNo != null : !this$jztClaimNo.equals(other$jztClaimNo))
            return false;
        final Object this$serviceType = this.getServiceType();
        final Object other$serviceType = other.getServiceType();
        if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType))
            return false;
        return true;
    }

    /**
     * Subclasses override this to limit which classes they can equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PictureInvokeVO;
    }

    /**
     * Folds the fields in declaration order as result * 59 plus the field's hash, or plus 43 for
     * null. With every field null the result is 59^8 + 43 * (59^7 + ... + 59^0), which wraps
     * around as int arithmetic.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $application = this.getApplication();
        result = result * PRIME + ($application == null ? 43 : $application.hashCode());
        final Object $channel = this.getChannel();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        final Object $channelId = this.getChannelId();
        result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
        final Object $applicationId = this.getApplicationId();
        result = result * PRIME + ($applicationId == null ? 43 : $applicationId.hashCode());
        final Object $bussinessChannel = this.getBussinessChannel();
        result = result * PRIME + ($bussinessChannel == null ? 43 : $bussinessChannel.hashCode());
        final Object $bussinessChannelId = this.getBussinessChannelId();
        result = result * PRIME + ($bussinessChannelId == null ? 43 : $bussinessChannelId.hashCode());
        final Object $jztClaimNo = this.getJztClaimNo();
        result = result * PRIME + ($jztClaimNo == null ? 43 : $jztClaimNo.hashCode());
        final Object $serviceType = this.getServiceType();
        result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
        return result;
    }

    /**
     * Reads through getters, so a subclass override of getServiceType shows up in the text.
     * PictureInvokeUpdateVO replaces this method with its own three-field form.
     */
    public String toString() {
        return "PictureInvokeVO(application=" + this.getApplication() + ", channel=" + this.getChannel() + ", channelId=" + this.getChannelId() + ", applicationId=" + this.getApplicationId() + ", bussinessChannel=" + this.getBussinessChannel() + ", bussinessChannelId=" + this.getBussinessChannelId() + ", jztClaimNo=" + this.getJztClaimNo() + ", serviceType=" + this.getServiceType() + ")";
    }
}

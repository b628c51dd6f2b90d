/*
 * Carries the data needed to stamp a pharmacist or doctor signature onto one prescription: a claim
 * number, a signature image URL, a signer name, a signature type and the calling channel with its
 * id. Bean validation annotations on the fields reject a request before use, and Swagger
 * annotations describe the same fields in the generated API docs. The equals, hashCode and
 * toString methods all read the six fields through their getters, so the three stay in agreement
 * as long as fields are added to or removed from all of them together.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.EnumValid;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.PrescriptionInfoEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

/**
 * 处⽅电⼦签名
 *
 */
@ApiModel
public class PrescriptionSignatureVO extends ToString {

    /**
     * NotBlank fails on null, on an empty string and on a string of only whitespace, so a claim
     * number such as "  " is rejected.
     */
    @ApiModelProperty(value = "平台的统一处方编号", required = true)
    @NotBlank(message = "平台的统一处方编号不能为空")
    private String jztClaimNo;

    /**
     * Blank images are rejected up front; the message says stamping fails without a signature
     * image.
     */
    @ApiModelProperty(value = "药师签名图片（url）", required = true)
    @NotBlank(message = "无签名图片盖章失败")
    private String signImage;

    /**
     * Unlike its neighbours this field has no validation constraint; required = true only marks it
     * in the API docs, so a null or blank name still passes validation.
     */
    @ApiModelProperty(value = "药师签名姓名", required = true)
    private String signName;

    /**
     * The accepted names appear twice, in the Swagger description and in the validation message,
     * and neither is generated from SignatureTypeEnum. Adding or renaming a type in that enum
     * therefore means editing both strings by hand.
     */
    @ApiModelProperty(value = "签名类型 " +
            "doctorDoubleSignature(医师双签) " +
            "pharmacistSignature(审方药师签名) " +
            "dispensemeDicineSignature(调配药师签名) " +
            "checkPharmacistSignature(核对药师签名) " +
            "dispensingPharmacistSignature(发药药师签名)", required = true)
    @EnumValid(target = PrescriptionInfoEnum.SignatureTypeEnum.class,
            message = "签名类型必须为 doctorDoubleSignature(医师双签) " +
            "pharmacistSignature(审方药师签名) " +
            "dispensemeDicineSignature(调配药师签名) " +
            "checkPharmacistSignature(核对药师签名) " +
            "dispensingPharmacistSignature(发药药师签名)", ignoreEmpty = false)
    private String signatureType;

    /**
     * The channel and its id are checked independently, so a request that sends one but leaves the
     * other blank still fails validation.
     */
    @ApiModelProperty(value = "调用渠道", required = true)
    @NotBlank(message = "调用渠道不能为空")
    private String businessChannel;

    @ApiModelProperty(value = "调用渠道id", required = true)
    @NotBlank(message = "调用渠道id不能为空")
    private String businessChannelId;

    /**
     * equals, hashCode and toString read the fields through these getters, so a subclass that
     * overrides a getter changes what all three see.
     */
    public String getJztClaimNo() {
        return jztClaimNo;
    }

    public String getSignImage() {
        return signImage;
    }

    public String getSignName() {
        return signName;
    }

    public String getSignatureType() {
        return signatureType;
    }

    public String getBusinessChannel() {
        return businessChannel;
    }

    public String getBusinessChannelId() {
        return businessChannelId;
    }

    public void setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
    }

    public void setSignImage(String signImage) {
        this.signImage = signImage;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public void setSignatureType(String signatureType) {
        this.signatureType = signatureType;
    }

    public void setBusinessChannel(String businessChannel) {
        this.businessChannel = businessChannel;
    }

    public void setBusinessChannelId(String businessChannelId) {
        this.businessChannelId = businessChannelId;
    }

    /**
     * Compares only the six fields declared here; nothing from ToString takes part. The canEqual
     * call keeps equality symmetric when a subclass narrows canEqual to refuse plain instances.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without further checks.
        if (!(o instanceof PrescriptionSignatureVO)) return false;
        PrescriptionSignatureVO other = (PrescriptionSignatureVO) o;
        if (!other.canEqual(this)) return false;
        Object this$jztClaimNo = this.getJztClaimNo();
        Object other$jztClaimNo = other.getJztClaimNo();
        // Two null values count as equal, while a null on one side and a value on the other count
        // as different. The same rule applies to each of the field checks below.
        if (this$jztClaimNo == null ? other$jztClaimNo != null : !this$jztClaimNo.equals(other$jztClaimNo))
            return false;
        Object this$signImage = this.getSignImage();
        Object other$signImage = other.getSignImage();
        if (this$signImage == null ? other$signImage != null : !this$signImage.equals(other$signImage)) return false;
        Object this$signName = this.getSignName();
        Object other$signName = other.getSignName();
        if (this$signName == null ? other$signName != null : !this$signName.equals(other$signName)) return false;
        Object this$signatureType = this.getSignatureType();
        Object other$signatureType = other.getSignatureType();
        if (this$signatureType == null ? other$signatureType != null : !this$signatureType.equals(other$signatureType))
            return false;
        Object this$businessChannel = this.getBusinessChannel();
        Object other$businessChannel = other.getBusinessChannel();
        if (this$businessChannel == null ? other$businessChannel != null : !this$businessChannel.equals(other$businessChannel))
            return false;
        Object this$businessChannelId = this.getBusinessChannelId();
        Object other$businessChannelId = other.getBusinessChannelId();
        if (this$businessChannelId == null ? other$businessChannelId != null : !this$businessChannelId.equals(other$businessChannelId))
            return false;
        // Each check returns false at the first field that differs, so reaching this line means
        // all six fields matched.
        return true;
    }

    /**
     * A subclass that adds fields should override this method together with equals, so that a
     * plain instance and a subclass instance never compare as equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PrescriptionSignatureVO;
    }

    /**
     * Must stay consistent with equals: it mixes the same six fields in the same order, and a null
     * field adds 43. With jztClaimNo and signImage both null, the running value goes 1 → 102 →
     * 6061. Later steps overflow int and wrap silently, which does no harm for hashing.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $jztClaimNo = this.getJztClaimNo();
        result = result * PRIME + ($jztClaimNo == null ? 43 : $jztClaimNo.hashCode());
        Object $signImage = this.getSignImage();
        result = result * PRIME + ($signImage == null ? 43 : $signImage.hashCode());
        Object $signName = this.getSignName();
        result = result * PRIME + ($signName == null ? 43 : $signName.hashCode());
        Object $signatureType = this.getSignatureType();
        result = result * PRIME + ($signatureType == null ? 43 : $signatureType.hashCode());
        Object $businessChannel = this.getBusinessChannel();
        result = result * PRIME + ($businessChannel == null ? 43 : $businessChannel.hashCode());
        Object $businessChannelId = this.getBusinessChannelId();
        result = result * PRIME + ($businessChannelId == null ? 43 : $businessChannelId.hashCode());
        return result;
    }

    /**
     * Overrides the inherited toString and lists all six fields, including the signature image
     * URL.
     */
    public String toString() {
        // String concatenation turns a null field into the text "null", so an unset field prints
        // as signName=null rather than being left out.
        return "PrescriptionSignatureVO(jztClaimNo=" + this.getJztClaimNo() + ", signImage=" + this.getSignImage() + ", signName=" + this.getSignName() + ", signatureType=" + this.getSignatureType() + ", businessChannel=" + this.getBusinessChannel() + ", businessChannelId=" + this.getBusinessChannelId() + ")";
    }
}

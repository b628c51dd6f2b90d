/*
 * Request body for updating a prescription picture. It adds a required image URL and an optional
 * original prescription number to the caller and claim fields it inherits from PictureInvokeVO,
 * and it keeps its own validated service type. The overridden getter and setter point
 * getServiceType() at this class's field. The parent's equals, hashCode and toString read the
 * value through that getter, so they see this field and not the parent's.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.garneno.cloud.ba.prescriptionCenter.model.enums.EnumValid;
import com.garneno.cloud.ba.prescriptionCenter.model.enums.PrescriptionInfoEnum;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

public class PictureInvokeUpdateVO extends PictureInvokeVO {

    /**
     * Redeclares serviceType and hides the parent's private field of the same name. The annotation
     * targets PrescriptionInfoEnum.SignatureTypeEnum with ignoreEmpty set to false, and its
     * message lists the accepted names.
     */
    @ApiModelProperty(value = "服务类型", required = true)
    @EnumValid(target = PrescriptionInfoEnum.SignatureTypeEnum.class,
            message = "服务类型 serviceType "
                    + "必须为：" + "doctorSignature,doctorDoubleSignature"
                    + "，pharmacistSignature" + "，dispensemeDicineSignature"
                    + ",checkPharmacistSignature,dispensingPharmacistSignature " ,

            ignoreEmpty = false)
    private String serviceType;

    @ApiModelProperty(value = "处方笺地址", required = true)
    @NotBlank(message = "处方笺地址 imagUrl 不能为空")
    private String imagUrl;

    @ApiModelProperty("原始处方号")
    private String prescriptionNo;


    /**
     * Overridden together with setServiceType so that both accessors use this class's field. On an
     * instance of this class, the parent's own serviceType field stays null.
     */
    @Override
    public String getServiceType() {
        return serviceType;
    }

    public String getImagUrl() {
        return imagUrl;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    @Override
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    /**
     * Compares only serviceType, imagUrl and prescriptionNo and does not call super.equals. Two
     * objects that differ only in inherited fields, such as jztClaimNo, compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PictureInvokeUpdateVO)) return false;
        final PictureInvokeUpdateVO other = (PictureInvokeUpdateVO) o;
        if (!other.canEqual(this)) return false;
        final Object this$serviceType = this.getServiceType();
        final Object other$serviceType = other.getServiceType();
        if (this$serviceType == null ? other$serviceType != null : !this$serviceType.equals(other$serviceType))
            return false;
        final Object this$imagUrl = this.getImagUrl();
        final Object other$imagUrl = other.getImagUrl();
        if (this$imagUrl == null ? other$imagUrl != null : !this$imagUrl.equals(other$imagUrl)) return false;
        final Object this$prescriptionNo = this.getPrescriptionNo();
        final Object other$prescriptionNo = other.getPrescriptionNo();
        if (this$prescriptionNo == null ? other$prescriptionNo != null : !this$prescriptionNo.equals(other$prescriptionNo))
            return false;
        return true;
    }

    /**
     * Narrows the parent's canEqual. PictureInvokeVO.equals calls other.canEqual(this), so
     * comparing a plain PictureInvokeVO with an instance of this class returns false in that
     * direction too.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof PictureInvokeUpdateVO;
    }

    @Override
    public int hashCode() {
        // With all three fields null, result goes 1, 102, 6061, 357642, because each step
        // multiplies by 59 and then adds 43 for the null.
        final int PRIME = 59;
        int result = 1;
        final Object $serviceType = this.getServiceType();
        result = result * PRIME + ($serviceType == null ? 43 : $serviceType.hashCode());
        final Object $imagUrl = this.getImagUrl();
        result = result * PRIME + ($imagUrl == null ? 43 : $imagUrl.hashCode());
        final Object $prescriptionNo = this.getPrescriptionNo();
        result = result * PRIME + ($prescriptionNo == null ? 43 : $prescriptionNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PictureInvokeUpdateVO(serviceType=" + this.getServiceType() + ", imagUrl=" + this.getImagUrl() + ", prescriptionNo=" + this.getPrescriptionNo() + ")";
    }
}

/*
 * Response that carries the address of the prescription PDF after it has been stored again.
 * equals, hashCode and toString all depend on that single value.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class PictureInvokeUpdateDTO  {

    @ApiModelProperty("转存后的处方pdf")
    private String prescriptionImageUrl;

    public String getPrescriptionImageUrl() {
        return prescriptionImageUrl;
    }

    public void setPrescriptionImageUrl(String prescriptionImageUrl) {
        this.prescriptionImageUrl = prescriptionImageUrl;
    }


    /**
     * Two instances are equal when both URLs are null or both strings are equal. canEqual lets a
     * subclass refuse the comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PictureInvokeUpdateDTO)) return false;
        final PictureInvokeUpdateDTO other = (PictureInvokeUpdateDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$prescriptionImageUrl = this.getPrescriptionImageUrl();
        final Object other$prescriptionImageUrl = other.getPrescriptionImageUrl();
        if (this$prescriptionImageUrl == null ? other$prescriptionImageUrl != null : !this$prescriptionImageUrl.equals(other$prescriptionImageUrl))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PictureInvokeUpdateDTO;
    }

    /**
     * A null URL hashes to 1 * 59 + 43 = 102. Otherwise the hash is 59 plus the string's hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $prescriptionImageUrl = this.getPrescriptionImageUrl();
        result = result * PRIME + ($prescriptionImageUrl == null ? 43 : $prescriptionImageUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PictureInvokeUpdateDTO(prescriptionImageUrl=" + this.getPrescriptionImageUrl() + ")";
    }

    /**
     * Sets the URL directly. The no-argument constructor below leaves it null until
     * setPrescriptionImageUrl is called.
     */
    public PictureInvokeUpdateDTO(String prescriptionImageUrl) {
        this.prescriptionImageUrl = prescriptionImageUrl;
    }

    public PictureInvokeUpdateDTO() {
    }


}

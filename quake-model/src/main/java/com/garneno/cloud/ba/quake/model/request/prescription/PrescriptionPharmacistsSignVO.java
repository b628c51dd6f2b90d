/*
 * Request body that sets a pharmacist signature status for one review number, adding two fields to
 * the common request fields inherited from BaseRequestVO. Its equals and hashCode read only the
 * two fields declared here, so two requests that differ only in inherited fields compare equal and
 * hash alike.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import com.garneno.cloud.ba.quake.model.request.common.BaseRequestVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel(value = "PrescriptionPharmacistsSignStatusVO对象", description = "更改药师签名状态对象")
public class PrescriptionPharmacistsSignVO extends BaseRequestVO {

    /**
     * 审方编号
     */
    @ApiModelProperty(value = "原始处方号")
    @NotBlank(message = "原始处方号不能为空")
    private String jztClaimNo;


    /**
     * 药师处方状态
     */
    @ApiModelProperty(value = "药师处方状态 0未完成   1已完成")
    private Integer PharmacistsSignStatus;

    public String getJztClaimNo() {
        return jztClaimNo;
    }

    /**
     * No range annotation is declared, so validation lets through null and any integer, not just
     * the 0 and 1 listed in the API description.
     */
    public Integer getPharmacistsSignStatus() {
        return PharmacistsSignStatus;
    }

    public void setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
    }

    public void setPharmacistsSignStatus(Integer PharmacistsSignStatus) {
        this.PharmacistsSignStatus = PharmacistsSignStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PrescriptionPharmacistsSignVO)) return false;
        final PrescriptionPharmacistsSignVO other = (PrescriptionPharmacistsSignVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$PharmacistsSignStatus = this.getPharmacistsSignStatus();
        final Object other$PharmacistsSignStatus = other.getPharmacistsSignStatus();
        if (this$PharmacistsSignStatus == null ? other$PharmacistsSignStatus != null : !this$PharmacistsSignStatus.equals(other$PharmacistsSignStatus))
            return false;
        final Object this$jztClaimNo = this.getJztClaimNo();
        final Object other$jztClaimNo = other.getJztClaimNo();
        if (this$jztClaimNo == null ? other$jztClaimNo != null : !this$jztClaimNo.equals(other$jztClaimNo))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof PrescriptionPharmacistsSignVO;
    }

    @Override
    public int hashCode() {
        // With status 1 and jztClaimNo null: 1*59+1 = 60, then 60*59+43 = 3583. With both null:
        // 102, then 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $PharmacistsSignStatus = this.getPharmacistsSignStatus();
        result = result * PRIME + ($PharmacistsSignStatus == null ? 43 : $PharmacistsSignStatus.hashCode());
        final Object $jztClaimNo = this.getJztClaimNo();
        result = result * PRIME + ($jztClaimNo == null ? 43 : $jztClaimNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PrescriptionPharmacistsSignVO(jztClaimNo=" + this.getJztClaimNo() + ", PharmacistsSignStatus=" + this.getPharmacistsSignStatus() + ")";
    }
}

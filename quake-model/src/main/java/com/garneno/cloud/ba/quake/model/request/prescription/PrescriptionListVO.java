/*
 * Holds the query filters and paging for listing prescription-review service records: a required
 * call-time window, an optional channel, scenario, issuing organisation and three kinds of
 * prescription or review number, plus page size and page number. The validation annotations take
 * effect only when a Bean Validation validator is run on the object, for example by a framework on
 * an incoming request body; the setters themselves accept any value. The Swagger annotations only
 * describe the fields in generated API documentation.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Max;
import javax.validation.constraints.NotBlank;

import org.hibernate.validator.constraints.Range;

/**
 * 中心运营平台-审方服务记录请求模型
 **/
@ApiModel(value = "中心运营平台-审方服务记录请求模型")
public class PrescriptionListVO {

    /**
     * 调用渠道
     */
    @ApiModelProperty(value = "调用渠道")
    private String businessChannel;

    /**
     * 调用时间
     */
    @ApiModelProperty(value = "开始调用时间（最多查询区间三个月）", required = true)
    @NotBlank(message = "开始调用时间不能为空")
    private String startTime;

    /**
     * 调用时间
     */
    @ApiModelProperty(value = "结束调用时间（最多查询区间三个月）", required = true)
    @NotBlank(message = "结束调用时间不能为空")
    private String endTime;


    /**
     * 调用场景
     */
    @ApiModelProperty(value = "调用场景: 1 智能审方  2 药师审方  3 智能审方  4 药师审方 ")
    @Range(min = 1, max = 4, message = "invokeWay  调用场景必须为: 1 智能审方  2 药师审方  3 智能审方  4 药师审方")
    private Integer invokeWay;

    /**
     * 处方开具机构
     */
    @ApiModelProperty(value = "处方开具机构")
    private String orgName;

    /**
     * 处方中心处方编码
     */
    @ApiModelProperty(value = "处方中心处方编码")
    private String prescriptionCenterJztClaimNo;

    /**
     * 原始处方号
     */
    @ApiModelProperty(value = "原始处方号")
    private String prescriptionNo;

    /**
     * 审方编号
     */
    @ApiModelProperty(value = "审方编号")
    private String jztClaimNo;


    /**
     * 每页大小,默认10
     */
    @ApiModelProperty(value = "每页大小,默认10")
    @Max(100)
    private Integer size;

    /**
     * 当前页码,默认第一页
     */
    @ApiModelProperty(value = "当前页码,默认第一页")
    private Integer current;

    /**
     * Has no constraint: any string, an empty string or null is accepted.
     */
    public String getBusinessChannel() {
        return businessChannel;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Validation accepts only 1 to 4 inclusive, so 0 or 5 fails with the invokeWay message. A null
     * passes, because Hibernate Validator's Range treats null as valid, so the field may be
     * omitted.
     */
    public Integer getInvokeWay() {
        return invokeWay;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * Each of the three identifiers is an independent optional string with no validation. Equality
     * compares them case-sensitively as plain strings.
     */
    public String getPrescriptionCenterJztClaimNo() {
        return prescriptionCenterJztClaimNo;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public String getJztClaimNo() {
        return jztClaimNo;
    }

    public Integer getSize() {
        return size;
    }

    /**
     * No constraint is declared, so null, 0 or a negative page number reaches the caller
     * unchanged, and the field is null when not sent.
     */
    public Integer getCurrent() {
        return current;
    }

    public void setBusinessChannel(String businessChannel) {
        this.businessChannel = businessChannel;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInvokeWay(Integer invokeWay) {
        this.invokeWay = invokeWay;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setPrescriptionCenterJztClaimNo(String prescriptionCenterJztClaimNo) {
        this.prescriptionCenterJztClaimNo = prescriptionCenterJztClaimNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }

    public void setJztClaimNo(String jztClaimNo) {
        this.jztClaimNo = jztClaimNo;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    /**
     * Equal only when all ten fields match, each by the same null-safe test: two nulls match, null
     * against a value does not, and otherwise the value's equals decides. The integer fields are
     * checked first, then the strings.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PrescriptionListVO)) return false;
        final PrescriptionListVO other = (PrescriptionListVO) o;
        // The reverse canEqual call keeps equality symmetric if a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$invokeWay = this.getInvokeWay();
        final Object other$invokeWay = other.getInvokeWay();
        if (this$invokeWay == null ? other$invokeWay != null : !this$invokeWay.equals(other$invokeWay))
            return false;
        final Object this$size = this.getSize();
        final Object other$size = other.getSize();
        if (this$size == null ? other$size != null : !this$size.equals(other$size)) return false;
        final Object this$current = this.getCurrent();
        final Object other$current = other.getCurrent();
        if (this$current == null ? other$current != null : !this$current.equals(other$current)) return false;
        final Object this$businessChannel = this.getBusinessChannel();
        final Object other$businessChannel = other.getBusinessChannel();
        if (this$businessChannel == null ? other$businessChannel != null : !this$businessChannel.equals(other$businessChannel))
            return false;
        final Object this$startTime = this.getStartTime();
        final Object other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        final Object this$endTime = this.getEndTime();
        final Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        final Object this$orgName = this.getOrgName();
        final Object other$orgName = other.getOrgName();
        if (this$orgName == null ? other$orgName != null : !this$orgName.equals(other$orgName)) return false;
        final Object this$prescriptionCenterJztClaimNo = this.getPrescriptionCenterJztClaimNo();
        final Object other$prescriptionCenterJztClaimNo = other.getPrescriptionCenterJztClaimNo();
        if (this$prescriptionCenterJztClaimNo == null ? other$prescriptionCenterJztClaimNo != null : !this$prescriptionCenterJztClaimNo.equals(other$prescriptionCenterJztClaimNo))
            return false;
        final Object this$prescriptionNo = this.getPrescriptionNo();
        final Object other$prescriptionNo = other.getPrescriptionNo();
        if (this$prescriptionNo == null ? other$prescriptionNo != null : !this$prescriptionNo.equals(other$prescriptionNo))
            return false;
        final Object this$jztClaimNo = this.getJztClaimNo();
        final Object other$jztClaimNo = other.getJztClaimNo();
        if (this$jztClaimNo == null ? other$jztClaimNo != null : !this$jztClaimNo.equals(other$jztClaimNo))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PrescriptionListVO;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 59 and adding each hash, or 43
     * for null. With invokeWay = 2 and size null, 1*59+2 = 61, then 61*59+43 = 3642. The eight
     * remaining fields continue the chain, with int overflow wrapping silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $invokeWay = this.getInvokeWay();
        result = result * PRIME + ($invokeWay == null ? 43 : $invokeWay.hashCode());
        final Object $size = this.getSize();
        result = result * PRIME + ($size == null ? 43 : $size.hashCode());
        final Object $current = this.getCurrent();
        result = result * PRIME + ($current == null ? 43 : $current.hashCode());
        final Object $businessChannel = this.getBusinessChannel();
        result = result * PRIME + ($businessChannel == null ? 43 : $businessChannel.hashCode());
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $orgName = this.getOrgName();
        result = result * PRIME + ($orgName == null ? 43 : $orgName.hashCode());
        final Object $prescriptionCenterJztClaimNo = this.getPrescriptionCenterJztClaimNo();
        result = result * PRIME + ($prescriptionCenterJztClaimNo == null ? 43 : $prescriptionCenterJztClaimNo.hashCode());
        final Object $prescriptionNo = this.getPrescriptionNo();
        result = result * PRIME + ($prescriptionNo == null ? 43 : $prescriptionNo.hashCode());
        final Object $jztClaimNo = this.getJztClaimNo();
        result = result * PRIME + ($jztClaimNo == null ? 43 : $jztClaimNo.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists all ten fields by name in declaration order, which differs from the order equals
        // and hashCode use; that order has no effect on the result of either.
        return "PrescriptionListVO(businessChannel=" + this.getBusinessChannel() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", invokeWay=" + this.getInvokeWay() + ", orgName=" + this.getOrgName() + ", prescriptionCenterJztClaimNo=" + this.getPrescriptionCenterJztClaimNo() + ", prescriptionNo=" + this.getPrescriptionNo() + ", jztClaimNo=" + this.getJztClaimNo() + ", size=" + this.getSize() + ", current=" + this.getCurrent() + ")";
    }
}

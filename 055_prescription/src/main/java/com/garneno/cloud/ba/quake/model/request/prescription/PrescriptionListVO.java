/*
 * Holds the filters and paging values for a paged query of prescription-review service call
 * records: calling channel, a required start and end time, review scenario, issuing organization,
 * three record numbers, page size and page number. Swagger annotations describe each field for the
 * API documentation. The Bean Validation constraints take effect only when a validator checks the
 * bean. equals, hashCode and toString all cover the same ten fields, so two requests with
 * identical filters and paging compare equal and hash alike.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Max;
import javax.validation.constraints.NotBlank;

/**
 * The Swagger model name labels this as the central operations platform's request model for
 * review-service records. Every field is a nullable String or Integer with a plain getter and
 * setter, so any filter left out of the request stays null.
 */
@ApiModel("中心运营平台-审方服务记录请求模型")
public class PrescriptionListVO {

    @ApiModelProperty("调用渠道")
    private String businessChannel;
    /** 开始调用时间 */
    @ApiModelProperty(value = "开始调用时间（最多查询区间三个月）", required = true)
    @NotBlank(message = "开始调用时间不能为空")
    private String startTime;
    /** 结束调用时间 */
    @ApiModelProperty(value = "结束调用时间（最多查询区间三个月）",required = true)
    @NotBlank(message = "结束调用时间不能为空")
    private String endTime;
    /** 调用场景 */
    @ApiModelProperty("调用场景: 1 智能审方  2 药师审方  3 二次审方")
    private String invokeWay;

    /** 处方开具机构 */
    @ApiModelProperty("处方开具机构")
    private String orgName;
    /** 处方中心处方编码 */
    @ApiModelProperty("处方中心处方编码")
    private String prescriptionCenterJztClaimNo;

    /** 原始处方号 */
    @ApiModelProperty("原始处方号")
    private String prescriptionNo;

    /** 审方编号 */
    @ApiModelProperty("审方编号")
    private String jztClaimNo;

    /** 每页大小,默认10 */
    @ApiModelProperty("每页大小,默认10")
    @Max(100)
    private Integer pageSize;

    /** 当前页码,默认第一页 */
    @ApiModelProperty("当前页码,默认第一页")
    private Integer pageCurrent;

    /**
     * The getters return the stored values unchanged, including null, and equals, hashCode and
     * toString all read fields through them.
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

    public String getInvokeWay() {
        return invokeWay;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPrescriptionCenterJztClaimNo() {
        return prescriptionCenterJztClaimNo;
    }

    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public String getJztClaimNo() {
        return jztClaimNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getPageCurrent() {
        return pageCurrent;
    }

    /**
     * Each setter overwrites its field directly with no validation or trimming. Values set after
     * validation has run are never rechecked.
     */
    public void setBusinessChannel(String businessChannel) {
        this.businessChannel = businessChannel;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInvokeWay(String invokeWay) {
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

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageCurrent(Integer pageCurrent) {
        this.pageCurrent = pageCurrent;
    }

    /**
     * Two requests are equal only when all ten fields match, with two nulls counting as a match.
     * It returns false at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrescriptionListVO)) return false;
        final PrescriptionListVO other = (PrescriptionListVO) o;
        // The reverse canEqual check keeps equality symmetric: a subclass that overrides canEqual
        // to accept only its own type will refuse to equal a plain PrescriptionListVO.
        if (!other.canEqual((Object) this)) return false;
        // The Integer paging fields are compared first and the String filters after them. The
        // order changes only which field ends the comparison, not the result.
        final Object this$pageSize = this.getPageSize();
        final Object other$pageSize = other.getPageSize();
        if (this$pageSize == null ? other$pageSize != null : !this$pageSize.equals(other$pageSize)) return false;
        final Object this$pageCurrent = this.getPageCurrent();
        final Object other$pageCurrent = other.getPageCurrent();
        if (this$pageCurrent == null ? other$pageCurrent != null : !this$pageCurrent.equals(other$pageCurrent))
            return false;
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
        final Object this$invokeWay = this.getInvokeWay();
        final Object other$invokeWay = other.getInvokeWay();
        if (this$invokeWay == null ? other$invokeWay != null : !this$invokeWay.equals(other$invokeWay)) return false;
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

    /**
     * Subclasses that add fields should override this so that base and subclass instances never
     * compare equal.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PrescriptionListVO;
    }

    /**
     * Combines the same ten fields as equals, in the same order, so equal objects always get equal
     * hash codes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $pageSize = this.getPageSize();
        // A null field adds 43 instead of a hash. With pageSize null the result becomes
        // 1*59+43=102, and with pageCurrent also null it becomes 102*59+43=6061. Later steps
        // overflow int and wrap silently, which is harmless for hashing.
        result = result * PRIME + ($pageSize == null ? 43 : $pageSize.hashCode());
        final Object $pageCurrent = this.getPageCurrent();
        result = result * PRIME + ($pageCurrent == null ? 43 : $pageCurrent.hashCode());
        final Object $businessChannel = this.getBusinessChannel();
        result = result * PRIME + ($businessChannel == null ? 43 : $businessChannel.hashCode());
        final Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        final Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        final Object $invokeWay = this.getInvokeWay();
        result = result * PRIME + ($invokeWay == null ? 43 : $invokeWay.hashCode());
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

    /**
     * Concatenates all ten fields in declaration order, printing "null" for unset ones. Logging
     * this object exposes every filter value, including the record numbers and organization name.
     */
    @Override
    public String toString() {
        return "PrescriptionListVO(businessChannel=" + this.getBusinessChannel() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", invokeWay=" + this.getInvokeWay() + ", orgName=" + this.getOrgName() + ", prescriptionCenterJztClaimNo=" + this.getPrescriptionCenterJztClaimNo() + ", prescriptionNo=" + this.getPrescriptionNo() + ", jztClaimNo=" + this.getJztClaimNo() + ", pageSize=" + this.getPageSize() + ", pageCurrent=" + this.getPageCurrent() + ")";
    }
}

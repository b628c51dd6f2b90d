/*
 * Extends the base statistics request with a required date range given as yyyyMMdd strings, two
 * Date fields hidden from the API model, and a history flag. equals, hashCode and toString here
 * read only these five fields through the getters, and the inherited caller and filter fields take
 * no part in them. Nothing in this class converts startTime and endTime into the Date fields, so
 * each pair is set on its own.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.NotBlank;

@ApiModel("处方统计请求实体")
public class PrescriptionStatVO extends PrescriptionStatBaseVO {

    @ApiModelProperty("开始日期 格式yyyyMMdd")
    @NotBlank(message = "开始日期 格式yyyyMMdd 不能为空")
    private String startTime;

    @ApiModelProperty("结束日期 格式yyyyMMdd")
    @NotBlank(message = "结束日期 格式yyyyMMdd 不能为空")
    private String endTime;

    /**
     * Hidden from the generated API model, so it is not documented as client input, and it carries
     * no validation constraint.
     */
    @ApiModelProperty(hidden = true)
    private Date dateStartTime;

    @ApiModelProperty(hidden = true)
    private Date dateEndTime;

    /**
     * A primitive that defaults to false under both constructors.
     */
    private boolean history;

    public PrescriptionStatVO() {
    }

    /**
     * Sets only the two date strings, so the Date fields and every inherited field stay null.
     */
    public PrescriptionStatVO(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Date getDateStartTime() {
        return dateStartTime;
    }

    public Date getDateEndTime() {
        return dateEndTime;
    }

    public boolean isHistory() {
        return history;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setDateStartTime(Date dateStartTime) {
        this.dateStartTime = dateStartTime;
    }

    public void setDateEndTime(Date dateEndTime) {
        this.dateEndTime = dateEndTime;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PrescriptionStatVO)) return false;
        PrescriptionStatVO other = (PrescriptionStatVO) o;
        // Because canEqual here requires a PrescriptionStatVO, a plain PrescriptionStatBaseVO
        // instance never equals one of these, whichever side the comparison starts from.
        if (!other.canEqual(this)) return false;
        if (this.isHistory() != other.isHistory()) return false;
        Object this$startTime = this.getStartTime();
        Object other$startTime = other.getStartTime();
        if (this$startTime == null ? other$startTime != null : !this$startTime.equals(other$startTime)) return false;
        Object this$endTime = this.getEndTime();
        Object other$endTime = other.getEndTime();
        if (this$endTime == null ? other$endTime != null : !this$endTime.equals(other$endTime)) return false;
        Object this$dateStartTime = this.getDateStartTime();
        Object other$dateStartTime = other.getDateStartTime();
        if (this$dateStartTime == null ? other$dateStartTime != null : !this$dateStartTime.equals(other$dateStartTime))
            return false;
        Object this$dateEndTime = this.getDateEndTime();
        Object other$dateEndTime = other.getDateEndTime();
        if (this$dateEndTime == null ? other$dateEndTime != null : !this$dateEndTime.equals(other$dateEndTime))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof PrescriptionStatVO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // The flag contributes 79 when true and 97 when false, so this first step yields 1*59+79 =
        // 138 against 1*59+97 = 156.
        result = result * PRIME + (this.isHistory() ? 79 : 97);
        Object $startTime = this.getStartTime();
        result = result * PRIME + ($startTime == null ? 43 : $startTime.hashCode());
        Object $endTime = this.getEndTime();
        result = result * PRIME + ($endTime == null ? 43 : $endTime.hashCode());
        Object $dateStartTime = this.getDateStartTime();
        result = result * PRIME + ($dateStartTime == null ? 43 : $dateStartTime.hashCode());
        Object $dateEndTime = this.getDateEndTime();
        result = result * PRIME + ($dateEndTime == null ? 43 : $dateEndTime.hashCode());
        return result;
    }

    public String toString() {
        // Prints only this class's five fields, and none of the inherited values appear.
        return "PrescriptionStatVO(startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", dateStartTime=" + this.getDateStartTime() + ", dateEndTime=" + this.getDateEndTime() + ", history=" + this.isHistory() + ")";
    }
}

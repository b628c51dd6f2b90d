/*
 * Holds a drug count result as three fields: days taken and drug quantity as BigDecimal, plus the
 * unit that quantity is counted in. Each field has a plain getter and setter, and equals, hashCode
 * and toString are built from these three values only, read through the getters.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * No constructor is declared, so a new instance starts with all three fields null; the required
 * flags on the annotations only mark the fields in the API docs and are not checked by any code
 * here.
 */
@ApiModel
public class CountDrugDataDTO extends ToString {

    @ApiModelProperty(value = "服用天数", required = true)
    private BigDecimal daysTaken;

    @ApiModelProperty(value = "药品数量", required = true)
    private BigDecimal drugNumber;

    @ApiModelProperty(value = "药品单位 拆零售卖，单位为最小单位；不拆零售卖，单位为包装单位", required = true)
    private String drugUnit;

    public BigDecimal getDaysTaken() {
        return this.daysTaken;
    }

    public BigDecimal getDrugNumber() {
        return this.drugNumber;
    }

    public String getDrugUnit() {
        return this.drugUnit;
    }

    public void setDaysTaken(BigDecimal daysTaken) {
        this.daysTaken = daysTaken;
    }

    public void setDrugNumber(BigDecimal drugNumber) {
        this.drugNumber = drugNumber;
    }

    public void setDrugUnit(String drugUnit) {
        this.drugUnit = drugUnit;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CountDrugDataDTO)) return false;
        CountDrugDataDTO other = (CountDrugDataDTO) o;
        // Both the instanceof test and this canEqual call must pass, which keeps equals symmetric
        // if a subclass overrides canEqual to reject plain instances of this class.
        if (!other.canEqual(this)) return false;
        Object this$daysTaken = this.getDaysTaken();
        Object other$daysTaken = other.getDaysTaken();
        // BigDecimal equals also compares scale, so days taken of 7 and 7.0 make two instances
        // unequal even though the numbers are the same.
        if (this$daysTaken == null ? other$daysTaken != null : !this$daysTaken.equals(other$daysTaken)) return false;
        Object this$drugNumber = this.getDrugNumber();
        Object other$drugNumber = other.getDrugNumber();
        if (this$drugNumber == null ? other$drugNumber != null : !this$drugNumber.equals(other$drugNumber))
            return false;
        Object this$drugUnit = this.getDrugUnit();
        Object other$drugUnit = other.getDrugUnit();
        if (this$drugUnit == null ? other$drugUnit != null : !this$drugUnit.equals(other$drugUnit)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CountDrugDataDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $daysTaken = this.getDaysTaken();
        // Null fields add 43 instead of a hash; with all three null the value goes 1, then 1*59+43
        // = 102, 102*59+43 = 6061 and 6061*59+43 = 357642.
        result = result * PRIME + ($daysTaken == null ? 43 : $daysTaken.hashCode());
        Object $drugNumber = this.getDrugNumber();
        result = result * PRIME + ($drugNumber == null ? 43 : $drugNumber.hashCode());
        Object $drugUnit = this.getDrugUnit();
        result = result * PRIME + ($drugUnit == null ? 43 : $drugUnit.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null.
        return "CountDrugDataDTO(daysTaken=" + this.getDaysTaken() + ", drugNumber=" + this.getDrugNumber() + ", drugUnit=" + this.getDrugUnit() + ")";
    }
}

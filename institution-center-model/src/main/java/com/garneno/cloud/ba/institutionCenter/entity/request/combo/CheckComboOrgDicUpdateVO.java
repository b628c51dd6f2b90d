/*
 * Carries the body of a request that changes one check-combo dictionary entry, identified by
 * sourceCode, institutionCode and comboNo. Those three must be non-blank text, along with
 * operateApp. Unlike the insert request, comboName and status are optional here, so a request may
 * leave them null. The class only stores and exposes values. Equality and hashing cover all eight
 * fields plus the ToString superclass's own equals and hashCode.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.combo;

import com.imedcloud.common.base.ToString;
import com.garneno.jk.common.validation.EnumValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotBlank;

@ApiModel(description = "检验组套机构字典更新请求实体")
public class CheckComboOrgDicUpdateVO extends ToString {
    @ApiModelProperty(value = "来源编码", required = true)
    @NotBlank(message = "来源编码不能为空")
    private String sourceCode;

    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构编码不能为空")
    private String institutionCode;

    @ApiModelProperty(value = "组套编码", required = true)
    @NotBlank(message = "组套编码不能为空")
    private String comboNo;

    @ApiModelProperty(value = "组套名称")
    private String comboName;

    @ApiModelProperty(value = "简称")
    private String abbreviation;

    @ApiModelProperty(value = "科室编码")
    private String deptCode;

    @ApiModelProperty(value = "订阅状态：1，启用；2，停用")
    @EnumValue(intValues = {1, 2}, message = "订阅状态：1，启用；2，停用")
    private Integer status;

    /**
     * Required, and limited to the two literal Chinese strings listed: institution side or
     * operations side.
     */
    @ApiModelProperty(value = "操作来源（机构端/运营端）", required = true)
    @NotBlank(message = "操作来源（机构端/运营端）不能为空")
    @EnumValue(strValues = {"机构端", "运营端"}, message = "操作来源错误：机构端/运营端")
    private String operateApp;

    public String getSourceCode() {
        return this.sourceCode;
    }

    public String getInstitutionCode() {
        return this.institutionCode;
    }

    public String getComboNo() {
        return this.comboNo;
    }

    public String getComboName() {
        return this.comboName;
    }

    public String getAbbreviation() {
        return this.abbreviation;
    }

    public String getDeptCode() {
        return this.deptCode;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getOperateApp() {
        return this.operateApp;
    }

    public void setSourceCode(final String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setInstitutionCode(final String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public void setComboNo(final String comboNo) {
        this.comboNo = comboNo;
    }

    public void setComboName(final String comboName) {
        this.comboName = comboName;
    }

    public void setAbbreviation(final String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setDeptCode(final String deptCode) {
        this.deptCode = deptCode;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setOperateApp(final String operateApp) {
        this.operateApp = operateApp;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order; a null field prints as "null".
        return "CheckComboOrgDicUpdateVO(sourceCode=" + this.getSourceCode() + ", institutionCode=" + this.getInstitutionCode() + ", comboNo=" + this.getComboNo() + ", comboName=" + this.getComboName() + ", abbreviation=" + this.getAbbreviation() + ", deptCode=" + this.getDeptCode() + ", status=" + this.getStatus() + ", operateApp=" + this.getOperateApp() + ")";
    }

    /**
     * Checks the superclass first, then status, then the seven strings; any mismatch returns false
     * at once, and a null field matches only null.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CheckComboOrgDicUpdateVO)) {
            return false;
        }
        final CheckComboOrgDicUpdateVO other = (CheckComboOrgDicUpdateVO) o;
        // Calling canEqual on the other object rather than on this one keeps a.equals(b) and
        // b.equals(a) consistent when a subclass narrows canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        final Object this$sourceCode = this.getSourceCode();
        final Object other$sourceCode = other.getSourceCode();
        if (this$sourceCode == null ? other$sourceCode != null : !this$sourceCode.equals(other$sourceCode)) {
            return false;
        }
        final Object this$institutionCode = this.getInstitutionCode();
        final Object other$institutionCode = other.getInstitutionCode();
        if (this$institutionCode == null ? other$institutionCode != null : !this$institutionCode.equals(other$institutionCode)) {
            return false;
        }
        final Object this$comboNo = this.getComboNo();
        final Object other$comboNo = other.getComboNo();
        if (this$comboNo == null ? other$comboNo != null : !this$comboNo.equals(other$comboNo)) {
            return false;
        }
        final Object this$comboName = this.getComboName();
        final Object other$comboName = other.getComboName();
        if (this$comboName == null ? other$comboName != null : !this$comboName.equals(other$comboName)) {
            return false;
        }
        final Object this$abbreviation = this.getAbbreviation();
        final Object other$abbreviation = other.getAbbreviation();
        if (this$abbreviation == null ? other$abbreviation != null : !this$abbreviation.equals(other$abbreviation)) {
            return false;
        }
        final Object this$deptCode = this.getDeptCode();
        final Object other$deptCode = other.getDeptCode();
        if (this$deptCode == null ? other$deptCode != null : !this$deptCode.equals(other$deptCode)) {
            return false;
        }
        final Object this$operateApp = this.getOperateApp();
        final Object other$operateApp = other.getOperateApp();
        return this$operateApp == null ? other$operateApp == null : this$operateApp.equals(other$operateApp);
    }

    /**
     * A subclass with extra fields should override this to accept only its own type, so equals
     * rejects comparisons across the two classes.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CheckComboOrgDicUpdateVO;
    }

    /**
     * Example with super.hashCode() taken as 0, status 1 and every other field null: 0*59+1 = 1,
     * since Integer's hash of 1 is 1. The next null field then gives 1*59+43 = 102, and the one
     * after gives 102*59+43 = 6061. Any field added to or removed from equals must be mirrored
     * here.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $status = this.getStatus();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        final Object $sourceCode = this.getSourceCode();
        result = result * 59 + ($sourceCode == null ? 43 : $sourceCode.hashCode());
        final Object $institutionCode = this.getInstitutionCode();
        result = result * 59 + ($institutionCode == null ? 43 : $institutionCode.hashCode());
        final Object $comboNo = this.getComboNo();
        result = result * 59 + ($comboNo == null ? 43 : $comboNo.hashCode());
        final Object $comboName = this.getComboName();
        result = result * 59 + ($comboName == null ? 43 : $comboName.hashCode());
        final Object $abbreviation = this.getAbbreviation();
        result = result * 59 + ($abbreviation == null ? 43 : $abbreviation.hashCode());
        final Object $deptCode = this.getDeptCode();
        result = result * 59 + ($deptCode == null ? 43 : $deptCode.hashCode());
        final Object $operateApp = this.getOperateApp();
        result = result * 59 + ($operateApp == null ? 43 : $operateApp.hashCode());
        return result;
    }
}

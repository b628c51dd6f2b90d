/*
 * Carries one prescription-review team configuration as returned by a query: the client, the
 * review scheme, the auditor team and drug lists, the timeout rule, the signing pharmacist and a
 * priority. State lives only in the thirteen private fields. The plain getters and setters reach
 * them with no checks, so any field may be null. The equals, hashCode and toString methods each
 * walk all thirteen fields, so a field added later must be added to all three to keep equal
 * objects hashing alike and printing fully.
 */
package com.garneno.cloud.ba.quake.model.request.pharmacistPrescription;

import java.util.List;

/**
 * 审方团队配置查询参数返回的实体
 */
public class PrescriptionTeamVO {

    /**
     * 审方团队配置主键id
     */
    private Integer id;

    /**
     * 客户ID
     */
    private String clientID;

    /**
     * 客户名称
     */
    private String clientName;

    /**
     * 审方方式
     */
    private Integer schemeType;

    /**
     * 方案名称
     */
    private String schemeName;

    /**
     * 审核团队方式
     */
    private Integer auditorTeamType;

    /**
     * 处方团队
     */
    private List<String> auditorTeamInfo;

    /**
     * 药品信息
     */
    private List<String> drugInfo;

    /**
     * 超时是否通过
     */
    private Boolean isTimeoutPasses;

    /**
     * 超时时间
     */
    private Integer overtimeTime;

    /**
     * 签名药师code
     */
    private String signaturePharmacistCode;


    /**
     * 签名药师name
     */
    private String signaturePharmacistName;

    /**
     * 优先级
     */
    private Integer sort;

    public Integer getId() {
        return id;
    }

    public String getClientID() {
        return clientID;
    }

    public String getClientName() {
        return clientName;
    }

    public Integer getSchemeType() {
        return schemeType;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public Integer getAuditorTeamType() {
        return auditorTeamType;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this object, its equality and its hash code.
     */
    public List<String> getAuditorTeamInfo() {
        return auditorTeamInfo;
    }

    /**
     * Shares its list the same way as the team list: the returned reference is the one held here.
     * Mutating it while the object sits in a HashSet or as a HashMap key leaves the object filed
     * under its old hash.
     */
    public List<String> getDrugInfo() {
        return drugInfo;
    }

    /**
     * Boxed Boolean, so three states are possible: true, false, or null when never set. A caller
     * unboxing it into a boolean gets a NullPointerException on null.
     */
    public Boolean getIsTimeoutPasses() {
        return isTimeoutPasses;
    }

    public Integer getOvertimeTime() {
        return overtimeTime;
    }

    public String getSignaturePharmacistCode() {
        return signaturePharmacistCode;
    }

    public String getSignaturePharmacistName() {
        return signaturePharmacistName;
    }

    public Integer getSort() {
        return sort;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setSchemeType(Integer schemeType) {
        this.schemeType = schemeType;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public void setAuditorTeamType(Integer auditorTeamType) {
        this.auditorTeamType = auditorTeamType;
    }

    /**
     * Stores the caller's reference as given, with no copy and no null check. A null list later
     * prints as "null" in toString and contributes 43 to hashCode.
     */
    public void setAuditorTeamInfo(List<String> auditorTeamInfo) {
        this.auditorTeamInfo = auditorTeamInfo;
    }

    public void setDrugInfo(List<String> drugInfo) {
        this.drugInfo = drugInfo;
    }

    public void setIsTimeoutPasses(Boolean isTimeoutPasses) {
        this.isTimeoutPasses = isTimeoutPasses;
    }

    public void setOvertimeTime(Integer overtimeTime) {
        this.overtimeTime = overtimeTime;
    }

    public void setSignaturePharmacistCode(String signaturePharmacistCode) {
        this.signaturePharmacistCode = signaturePharmacistCode;
    }

    public void setSignaturePharmacistName(String signaturePharmacistName) {
        this.signaturePharmacistName = signaturePharmacistName;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Two instances are equal only when every one of the thirteen fields matches. It returns false
     * at the first mismatch, so the order of checks affects speed but not the result.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PrescriptionTeamVO)) return false;
        final PrescriptionTeamVO other = (PrescriptionTeamVO) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual refuse
        // equality with a plain instance, which keeps a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Every field uses this null-safe comparison: two nulls count as equal, a null against a
        // value counts as different, and otherwise the value's own equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$schemeType = this.getSchemeType();
        final Object other$schemeType = other.getSchemeType();
        if (this$schemeType == null ? other$schemeType != null : !this$schemeType.equals(other$schemeType))
            return false;
        final Object this$auditorTeamType = this.getAuditorTeamType();
        final Object other$auditorTeamType = other.getAuditorTeamType();
        if (this$auditorTeamType == null ? other$auditorTeamType != null : !this$auditorTeamType.equals(other$auditorTeamType))
            return false;
        final Object this$isTimeoutPasses = this.getIsTimeoutPasses();
        final Object other$isTimeoutPasses = other.getIsTimeoutPasses();
        if (this$isTimeoutPasses == null ? other$isTimeoutPasses != null : !this$isTimeoutPasses.equals(other$isTimeoutPasses))
            return false;
        final Object this$overtimeTime = this.getOvertimeTime();
        final Object other$overtimeTime = other.getOvertimeTime();
        if (this$overtimeTime == null ? other$overtimeTime != null : !this$overtimeTime.equals(other$overtimeTime))
            return false;
        final Object this$sort = this.getSort();
        final Object other$sort = other.getSort();
        if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort)) return false;
        final Object this$clientID = this.getClientID();
        final Object other$clientID = other.getClientID();
        if (this$clientID == null ? other$clientID != null : !this$clientID.equals(other$clientID)) return false;
        final Object this$clientName = this.getClientName();
        final Object other$clientName = other.getClientName();
        if (this$clientName == null ? other$clientName != null : !this$clientName.equals(other$clientName))
            return false;
        final Object this$schemeName = this.getSchemeName();
        final Object other$schemeName = other.getSchemeName();
        if (this$schemeName == null ? other$schemeName != null : !this$schemeName.equals(other$schemeName))
            return false;
        final Object this$auditorTeamInfo = this.getAuditorTeamInfo();
        final Object other$auditorTeamInfo = other.getAuditorTeamInfo();
        // List equality is by position and element, so ["A","B"] and ["B","A"] are not equal, and
        // an empty list is not equal to null.
        if (this$auditorTeamInfo == null ? other$auditorTeamInfo != null : !this$auditorTeamInfo.equals(other$auditorTeamInfo))
            return false;
        final Object this$drugInfo = this.getDrugInfo();
        final Object other$drugInfo = other.getDrugInfo();
        if (this$drugInfo == null ? other$drugInfo != null : !this$drugInfo.equals(other$drugInfo)) return false;
        final Object this$signaturePharmacistCode = this.getSignaturePharmacistCode();
        final Object other$signaturePharmacistCode = other.getSignaturePharmacistCode();
        if (this$signaturePharmacistCode == null ? other$signaturePharmacistCode != null : !this$signaturePharmacistCode.equals(other$signaturePharmacistCode))
            return false;
        final Object this$signaturePharmacistName = this.getSignaturePharmacistName();
        final Object other$signaturePharmacistName = other.getSignaturePharmacistName();
        if (this$signaturePharmacistName == null ? other$signaturePharmacistName != null : !this$signaturePharmacistName.equals(other$signaturePharmacistName))
            return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass adding fields would override it to
     * accept only its own kind.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PrescriptionTeamVO;
    }

    /**
     * Starts at 1 and, for each field in the same order equals uses, multiplies by 59 and adds the
     * field's hash, or 43 for null. With id = 7 and schemeType null, the first two steps give
     * 1*59+7 = 66, then 66*59+43 = 3937.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $schemeType = this.getSchemeType();
        result = result * PRIME + ($schemeType == null ? 43 : $schemeType.hashCode());
        final Object $auditorTeamType = this.getAuditorTeamType();
        result = result * PRIME + ($auditorTeamType == null ? 43 : $auditorTeamType.hashCode());
        final Object $isTimeoutPasses = this.getIsTimeoutPasses();
        result = result * PRIME + ($isTimeoutPasses == null ? 43 : $isTimeoutPasses.hashCode());
        final Object $overtimeTime = this.getOvertimeTime();
        result = result * PRIME + ($overtimeTime == null ? 43 : $overtimeTime.hashCode());
        final Object $sort = this.getSort();
        result = result * PRIME + ($sort == null ? 43 : $sort.hashCode());
        final Object $clientID = this.getClientID();
        result = result * PRIME + ($clientID == null ? 43 : $clientID.hashCode());
        final Object $clientName = this.getClientName();
        result = result * PRIME + ($clientName == null ? 43 : $clientName.hashCode());
        final Object $schemeName = this.getSchemeName();
        result = result * PRIME + ($schemeName == null ? 43 : $schemeName.hashCode());
        final Object $auditorTeamInfo = this.getAuditorTeamInfo();
        // A list's hash comes from its elements in order, so changing the list after the object is
        // put into a hash-based collection changes this result.
        result = result * PRIME + ($auditorTeamInfo == null ? 43 : $auditorTeamInfo.hashCode());
        final Object $drugInfo = this.getDrugInfo();
        result = result * PRIME + ($drugInfo == null ? 43 : $drugInfo.hashCode());
        final Object $signaturePharmacistCode = this.getSignaturePharmacistCode();
        result = result * PRIME + ($signaturePharmacistCode == null ? 43 : $signaturePharmacistCode.hashCode());
        final Object $signaturePharmacistName = this.getSignaturePharmacistName();
        result = result * PRIME + ($signaturePharmacistName == null ? 43 : $signaturePharmacistName.hashCode());
        // The int arithmetic wraps silently past the int range, and the result still agrees with
        // equals because equal objects go through identical steps.
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by name in declaration order. Lists appear in their own bracketed
        // toString form and nulls as the text null.
        return "PrescriptionTeamVO(id=" + this.getId() + ", clientID=" + this.getClientID() + ", clientName=" + this.getClientName() + ", schemeType=" + this.getSchemeType() + ", schemeName=" + this.getSchemeName() + ", auditorTeamType=" + this.getAuditorTeamType() + ", auditorTeamInfo=" + this.getAuditorTeamInfo() + ", drugInfo=" + this.getDrugInfo() + ", isTimeoutPasses=" + this.getIsTimeoutPasses() + ", overtimeTime=" + this.getOvertimeTime() + ", signaturePharmacistCode=" + this.getSignaturePharmacistCode() + ", signaturePharmacistName=" + this.getSignaturePharmacistName() + ", sort=" + this.getSort() + ")";
    }
}

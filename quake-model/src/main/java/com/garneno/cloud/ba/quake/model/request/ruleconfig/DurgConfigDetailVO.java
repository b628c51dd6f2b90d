/*
 * Request model for one pharmacist audit scheme. It holds the client and team types the scheme
 * applies to, its team and drug lists, and an optional auto-pass after a timeout with a signing
 * pharmacist. Bean validation covers the coded integer fields through EnumValid and the team list
 * through NotNull and Size. checkeIsTimeoutPasses adds the cross-field rule that auto-pass needs
 * both a time and a signing pharmacist code. equals and hashCode walk all sixteen fields in the
 * same order, and toString prints them in declaration order.
 */
package com.garneno.cloud.ba.quake.model.request.ruleconfig;

import com.garneno.cloud.ba.quake.model.enums.EnumValid;
import com.garneno.cloud.ba.quake.model.enums.ValidEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import org.apache.commons.lang.StringUtils;

/**
 * DurgConfigDetailVO对象
 */
@ApiModel(value = "DurgConfigDetailVO对象", description = "药师方案详情")
public class DurgConfigDetailVO {
    /**
     * The id takes part in equals and hashCode, so two requests with identical content but
     * different ids are not equal.
     */
    @ApiModelProperty("id")
    private Long id;

    @ApiModelProperty("平台编码")
    private String code;

    /**
     * Checked against ValidEnum.ClientTypeEnum. ignoreEmpty = false is set here, as on schemeType
     * and auditorTeamType, but not on isTimeoutPasses.
     */
    @EnumValid(target = ValidEnum.ClientTypeEnum.class, message = "clientType 值必须为 10,20 ",ignoreEmpty = false)
    @ApiModelProperty("10:审方团队;20:药店流转 ")
    private Integer clientType;

    @ApiModelProperty("扩展信息")
    private String relationJson;

    @ApiModelProperty("机构编码")
    private String clientId;

    @ApiModelProperty("机构名称")
    private String clientName;

    /**
     * Checked against ValidEnum.SchemeTypeEnum; the annotation message lists the accepted codes.
     */
    @EnumValid(target = ValidEnum.SchemeTypeEnum.class, message = "schemeType 值必须为 1.2 ",ignoreEmpty = false)
    @ApiModelProperty("方案类型 1：通用方案  2：优先方案 ")
    private Integer schemeType;

    @ApiModelProperty("方案名称")
    private String schemeName;

    @EnumValid(target = ValidEnum.AuditorTeamType.class, message = "auditorTeamType 值必须为 1.2 ",ignoreEmpty = false)
    @ApiModelProperty("团队类型 1：审方团队 2：药店审方")
    private Integer auditorTeamType;

    /**
     * Both annotations are needed: Size does not treat null as a violation, so NotNull catches a
     * missing list and Size catches an empty one.
     */
    @ApiModelProperty("审方团队")
    @Size(min = 1, message = "auditorTeamInfoList至少要有一个审方团队 ")
    @NotNull(message = "auditorTeamInfoList 审方团队 不能为空")
    private List<String> auditorTeamInfoList;

    /**
     * Unlike the team list, the drug list has no constraint and may be null or empty.
     */
    @ApiModelProperty("药品信息")
    private List<String> drugInfoList;

    /**
     * Starts at 0 when the object is constructed, so a request that omits the field keeps 0 unless
     * a setter assigns another value. The value is checked against ValidEnum.IsTimeoutPasses.
     */
    @EnumValid(target = ValidEnum.IsTimeoutPasses.class, message = "isTimeoutPasses 值必须为 1,0 ")
    @ApiModelProperty("超时自动通过")
    private Integer isTimeoutPasses = 0;

    /**
     * Required only when auto-pass is switched on. checkeIsTimeoutPasses tests it for null, not
     * for a positive value.
     */
    @ApiModelProperty("超时自动通过时间")
    private Integer overtimeTime;

    /**
     * Also required, and must be non-blank, when auto-pass is on; the matching name field below is
     * never checked.
     */
    @ApiModelProperty("超时自动通过药师签名")
    private String signaturePharmacistCode;

    @ApiModelProperty("超时自动通过药师签名名称")
    private String signaturePharmacistName;

    @ApiModelProperty("排序")
    private Integer sort;

    /**
     * Returns false only when isTimeoutPasses equals the YSE key and either the overtime time is
     * null or the pharmacist code is blank. For example, YSE with overtimeTime 30 and code "  "
     * fails on the blank code. Any other isTimeoutPasses value returns true without looking at the
     * other fields. The result is a boxed Boolean, but it is never null.
     */
    public Boolean checkeIsTimeoutPasses() {
        if (ValidEnum.IsTimeoutPasses.YSE.getKey().equals(this.getIsTimeoutPasses()) && (this.getOvertimeTime() == null || StringUtils.isBlank(this.getSignaturePharmacistCode()))) {
            return false;
        }
        return true;
    }

    public Long getId() {
        return this.id;
    }

    public String getCode() {
        return this.code;
    }

    public Integer getClientType() {
        return this.clientType;
    }

    public String getRelationJson() {
        return this.relationJson;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getClientName() {
        return this.clientName;
    }

    public Integer getSchemeType() {
        return this.schemeType;
    }

    public String getSchemeName() {
        return this.schemeName;
    }

    public Integer getAuditorTeamType() {
        return this.auditorTeamType;
    }

    public List<String> getAuditorTeamInfoList() {
        return this.auditorTeamInfoList;
    }

    public List<String> getDrugInfoList() {
        return this.drugInfoList;
    }

    public Integer getIsTimeoutPasses() {
        return this.isTimeoutPasses;
    }

    public Integer getOvertimeTime() {
        return this.overtimeTime;
    }

    public String getSignaturePharmacistCode() {
        return this.signaturePharmacistCode;
    }

    public String getSignaturePharmacistName() {
        return this.signaturePharmacistName;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public void setRelationJson(String relationJson) {
        this.relationJson = relationJson;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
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
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here and in equals and hashCode.
     */
    public void setAuditorTeamInfoList(List<String> auditorTeamInfoList) {
        this.auditorTeamInfoList = auditorTeamInfoList;
    }

    public void setDrugInfoList(List<String> drugInfoList) {
        this.drugInfoList = drugInfoList;
    }

    public void setIsTimeoutPasses(Integer isTimeoutPasses) {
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
     * Compares the numeric fields first, then the strings and lists. The order only decides which
     * mismatch ends the walk, not the result. Every field takes part, so two requests that differ
     * only in sort or relationJson are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DurgConfigDetailVO)) return false;
        final DurgConfigDetailVO other = (DurgConfigDetailVO) o;
        // canEqual lets a subclass that overrides it decline equality with this type, so
        // a.equals(b) and b.equals(a) agree.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$clientType = this.getClientType();
        final Object other$clientType = other.getClientType();
        if (this$clientType == null ? other$clientType != null : !this$clientType.equals(other$clientType))
            return false;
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
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$relationJson = this.getRelationJson();
        final Object other$relationJson = other.getRelationJson();
        if (this$relationJson == null ? other$relationJson != null : !this$relationJson.equals(other$relationJson))
            return false;
        final Object this$clientId = this.getClientId();
        final Object other$clientId = other.getClientId();
        if (this$clientId == null ? other$clientId != null : !this$clientId.equals(other$clientId)) return false;
        final Object this$clientName = this.getClientName();
        final Object other$clientName = other.getClientName();
        if (this$clientName == null ? other$clientName != null : !this$clientName.equals(other$clientName))
            return false;
        final Object this$schemeName = this.getSchemeName();
        final Object other$schemeName = other.getSchemeName();
        if (this$schemeName == null ? other$schemeName != null : !this$schemeName.equals(other$schemeName))
            return false;
        // Lists compare element by element in order, so the same teams in a different order make
        // the requests unequal.
        final Object this$auditorTeamInfoList = this.getAuditorTeamInfoList();
        final Object other$auditorTeamInfoList = other.getAuditorTeamInfoList();
        if (this$auditorTeamInfoList == null ? other$auditorTeamInfoList != null : !this$auditorTeamInfoList.equals(other$auditorTeamInfoList))
            return false;
        final Object this$drugInfoList = this.getDrugInfoList();
        final Object other$drugInfoList = other.getDrugInfoList();
        if (this$drugInfoList == null ? other$drugInfoList != null : !this$drugInfoList.equals(other$drugInfoList))
            return false;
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
     * Matches only instances of this class. A subclass that adds fields must override this
     * together with equals to keep equality symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DurgConfigDetailVO;
    }

    /**
     * Folds the fields in the same order as equals, with multiplier 59 and 43 for null; int
     * overflow simply wraps. Because the lists are hashed by content, changing a list after the
     * object is placed in a hash-based collection changes its hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $clientType = this.getClientType();
        result = result * PRIME + ($clientType == null ? 43 : $clientType.hashCode());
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
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $relationJson = this.getRelationJson();
        result = result * PRIME + ($relationJson == null ? 43 : $relationJson.hashCode());
        final Object $clientId = this.getClientId();
        result = result * PRIME + ($clientId == null ? 43 : $clientId.hashCode());
        final Object $clientName = this.getClientName();
        result = result * PRIME + ($clientName == null ? 43 : $clientName.hashCode());
        final Object $schemeName = this.getSchemeName();
        result = result * PRIME + ($schemeName == null ? 43 : $schemeName.hashCode());
        final Object $auditorTeamInfoList = this.getAuditorTeamInfoList();
        result = result * PRIME + ($auditorTeamInfoList == null ? 43 : $auditorTeamInfoList.hashCode());
        final Object $drugInfoList = this.getDrugInfoList();
        result = result * PRIME + ($drugInfoList == null ? 43 : $drugInfoList.hashCode());
        final Object $signaturePharmacistCode = this.getSignaturePharmacistCode();
        result = result * PRIME + ($signaturePharmacistCode == null ? 43 : $signaturePharmacistCode.hashCode());
        final Object $signaturePharmacistName = this.getSignaturePharmacistName();
        result = result * PRIME + ($signaturePharmacistName == null ? 43 : $signaturePharmacistName.hashCode());
        return result;
    }

    /**
     * Prints every field in declaration order, with null fields shown as null; lists print through
     * their own toString.
     */
    @Override
    public String toString() {
        return "DurgConfigDetailVO(id=" + this.getId() + ", code=" + this.getCode() + ", clientType=" + this.getClientType() + ", relationJson=" + this.getRelationJson() + ", clientId=" + this.getClientId() + ", clientName=" + this.getClientName() + ", schemeType=" + this.getSchemeType() + ", schemeName=" + this.getSchemeName() + ", auditorTeamType=" + this.getAuditorTeamType() + ", auditorTeamInfoList=" + this.getAuditorTeamInfoList() + ", drugInfoList=" + this.getDrugInfoList() + ", isTimeoutPasses=" + this.getIsTimeoutPasses() + ", overtimeTime=" + this.getOvertimeTime() + ", signaturePharmacistCode=" + this.getSignaturePharmacistCode() + ", signaturePharmacistName=" + this.getSignaturePharmacistName() + ", sort=" + this.getSort() + ")";
    }
}

/*
 * Holds one audit routing scheme row that MyBatis-Plus stores in table
 * circulation_prescriptionsteam: the client it belongs to, the audit team and drug data it covers,
 * and the timeout auto-pass settings. Instances are mutable beans filled through setters and read
 * through getters by MyBatis-Plus and Jackson. They compare by value over all twenty fields.
 * setNullforUpdate blanks the fields an update should leave as stored and stamps updateTime.
 * Because every field feeds equals and hashCode, calling it changes both.
 */
package com.garneno.cloud.ba.quake.domain.ruleconfig.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

@ApiModel(value="CirculationPrescriptionsteam对象", description="")
@TableName("circulation_prescriptionsteam")
public class DurgConfigDetail {
    /**
     * id
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * 编码
     */
    private String code;

    /**
     *人员id或商家机构id
     */
    private String clientId;

    /**
     * 人员名称 或 商家机构名称
     */
    private String clientName;

    /**
     * 操作人关联的关系json
     */
    private String relationJson;

    /**
     * 操作节点类型：10:审方团队;20:药店流转
     */
    @ApiModelProperty(value = "10:审方团队;20:药店流转")
    private Integer clientType;

    /**
     * 创建时间
     */
    @JsonFormat( pattern ="yyyy-MM-dd HH:mm:ss",timezone="GMT+8" )
    private Date createTime;

    /**
     * 更新时间
     */
    @JsonFormat( pattern ="yyyy-MM-dd HH:mm:ss",timezone="GMT+8" )
    private Date updateTime;

    /**
     * 1：通用方案  2：优先方案
     */
    @ApiModelProperty(value = "方案类型 1：通用方案  2：优先方案")
    private Integer schemeType;

    /**
     * 优先方案时必填
     */
    @ApiModelProperty(value = "方案名称：优先方案时必填")
    private String schemeName;

    /**
     * 1：审方团队 2：药店审方
     */
    @ApiModelProperty(value = "团队类型 1：审方团队 2：药店审方")
    private Integer auditorTeamType;

    /**
     * 审方团队
     */
    @ApiModelProperty(value = "审方团队")
    private String auditorTeamInfo;

    /**
     * 药品信息
     */
    @ApiModelProperty(value = "药品信息")
    private String drugInfo;

    /**
     * 是否超时自动通过
     */
    @ApiModelProperty(value = "超时自动通过")
    private Integer isTimeoutPasses;

    /**
     * 超时时间:超时自动通过时必填
     */
    @ApiModelProperty(value = "超时时间：超时自动通过时必填")
    private Integer overtimeTime;

    /**
     * 超时签章药师编码：超时自动通过时必填
     */
    @ApiModelProperty(value = "超时签章药师编码：超时自动通过时必填")
    private String signaturePharmacistCode;

    /**
     * 超时签章药师名称
     */
    @ApiModelProperty(value = "超时签章药师名称")
    private String signaturePharmacistName;

    /**
     * 医师所属机构中心编码
     */
    @ApiModelProperty(value = "医师所属机构中心编码")
    private String mechanismCode;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer sort;

    /**
     * 是否删除 yes/no  default:no
     */
    @ApiModelProperty(value = "是否删除 yes/no  default:no")
    @TableLogic
    private String isDeleted;

    /**
     * Prepares an entity for an update by id. Under MyBatis-Plus's default not-null field
     * strategy, null fields are left out of the SET clause, so nulling createTime, sort, code and
     * schemeType keeps their stored values, while updateTime gets the current time. id is
     * untouched, as update by id needs it. Every other non-null field is still written. Order
     * matters: values set on the four cleared fields before this call are discarded.
     */
    public void setNullforUpdate () {
        // Clearing createTime keeps the insert time in the row from being overwritten by whatever
        // value this instance carried.
        this.createTime=null;
        // A setSort made before this call is lost, so a new position has to be set afterwards to
        // reach the database.
        this.sort=null;
        // code is cleared too, so an update through this path leaves the row's stored code as it
        // is.
        this.code=null;
        // updateTime is the only field this method sets rather than clears, so an update carrying
        // this entity writes a fresh timestamp on each call.
        this.updateTime=new Date();
        // Cleared last; an update then keeps the stored scheme type, while schemeName, if
        // non-null, is still written.
        this.schemeType = null;
    }


    /**
     * Null before insert; with IdType.AUTO the database assigns the value, and MyBatis-Plus writes
     * it back into this field after the insert.
     */
    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getRelationJson() {
        return relationJson;
    }

    public Integer getClientType() {
        return clientType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Uses the same JSON pattern and zone as createTime. setNullforUpdate overwrites it with the
     * current time.
     */
    public Date getUpdateTime() {
        return updateTime;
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

    public String getAuditorTeamInfo() {
        return auditorTeamInfo;
    }

    public String getDrugInfo() {
        return drugInfo;
    }

    public Integer getIsTimeoutPasses() {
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

    public String getMechanismCode() {
        return mechanismCode;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * MyBatis-Plus's logical-delete handling compares this column with the configured not-deleted
     * value, so rows holding another value do not come back from its generated selects.
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    public void setId ( Long id ) {
        this.id = id;
    }

    public void setCode ( String code ) {
        this.code = code;
    }

    public void setClientId ( String clientId ) {
        this.clientId = clientId;
    }

    public void setClientName ( String clientName ) {
        this.clientName = clientName;
    }

    public void setRelationJson ( String relationJson ) {
        this.relationJson = relationJson;
    }

    public void setClientType ( Integer clientType ) {
        this.clientType = clientType;
    }

    public void setCreateTime ( Date createTime ) {
        this.createTime = createTime;
    }

    public void setUpdateTime ( Date updateTime ) {
        this.updateTime = updateTime;
    }

    /**
     * Call this after setNullforUpdate if an update should change the scheme type, since that
     * method clears it.
     */
    public void setSchemeType ( Integer schemeType ) {
        this.schemeType = schemeType;
    }

    public void setSchemeName ( String schemeName ) {
        this.schemeName = schemeName;
    }

    public void setAuditorTeamType ( Integer auditorTeamType ) {
        this.auditorTeamType = auditorTeamType;
    }

    public void setAuditorTeamInfo ( String auditorTeamInfo ) {
        this.auditorTeamInfo = auditorTeamInfo;
    }

    public void setDrugInfo ( String drugInfo ) {
        this.drugInfo = drugInfo;
    }

    public void setIsTimeoutPasses ( Integer isTimeoutPasses ) {
        this.isTimeoutPasses = isTimeoutPasses;
    }

    public void setOvertimeTime ( Integer overtimeTime ) {
        this.overtimeTime = overtimeTime;
    }

    public void setSignaturePharmacistCode ( String signaturePharmacistCode ) {
        this.signaturePharmacistCode = signaturePharmacistCode;
    }

    public void setSignaturePharmacistName ( String signaturePharmacistName ) {
        this.signaturePharmacistName = signaturePharmacistName;
    }

    public void setMechanismCode ( String mechanismCode ) {
        this.mechanismCode = mechanismCode;
    }

    /**
     * Same ordering rule as setSchemeType: a sort value set before setNullforUpdate is wiped.
     */
    public void setSort ( Integer sort ) {
        this.sort = sort;
    }

    public void setIsDeleted ( String isDeleted ) {
        this.isDeleted = isDeleted;
    }

    /**
     * Value equality over all twenty fields in declaration order, stopping at the first mismatch.
     * The same reference returns true at once. Because createTime and updateTime take part, two
     * copies of one row compare unequal once one of them has been through setNullforUpdate.
     */
    @Override
    public boolean equals ( Object o ) {
        if ( o == this ) return true;
        // Also rejects null, because instanceof is false for null, so no separate null check is
        // needed.
        if (!(o instanceof DurgConfigDetail)) return false;
        DurgConfigDetail other = (DurgConfigDetail) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // require its own type then refuses a plain DurgConfigDetail in both directions, which
        // keeps equals symmetric.
        if (!other.canEqual((Object)this)) return false;
        Object this$id = getId();
        Object other$id = other.getId();
        // The null-safe test repeated for every field: two nulls count as equal and one null as
        // unequal; otherwise equals decides. Integer and Long therefore compare by value, and Date
        // by its millisecond time.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        Object this$code = getCode();
        Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        Object this$clientId = getClientId();
        Object other$clientId = other.getClientId();
        if (this$clientId == null ? other$clientId != null : !this$clientId.equals(other$clientId)) return false;
        Object this$clientName = getClientName();
        Object other$clientName = other.getClientName();
        if (this$clientName == null ? other$clientName != null : !this$clientName.equals(other$clientName))
            return false;
        Object this$relationJson = getRelationJson();
        Object other$relationJson = other.getRelationJson();
        if (this$relationJson == null ? other$relationJson != null : !this$relationJson.equals(other$relationJson))
            return false;
        Object this$clientType = getClientType();
        Object other$clientType = other.getClientType();
        if (this$clientType == null ? other$clientType != null : !this$clientType.equals(other$clientType))
            return false;
        Object this$createTime = getCreateTime();
        Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        Object this$updateTime = getUpdateTime();
        Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        Object this$schemeType = getSchemeType();
        Object other$schemeType = other.getSchemeType();
        if (this$schemeType == null ? other$schemeType != null : !this$schemeType.equals(other$schemeType))
            return false;
        Object this$schemeName = getSchemeName();
        Object other$schemeName = other.getSchemeName();
        if (this$schemeName == null ? other$schemeName != null : !this$schemeName.equals(other$schemeName))
            return false;
        Object this$auditorTeamType = getAuditorTeamType();
        Object other$auditorTeamType = other.getAuditorTeamType();
        if (this$auditorTeamType == null ? other$auditorTeamType != null : !this$auditorTeamType.equals(other$auditorTeamType))
            return false;
        Object this$auditorTeamInfo = getAuditorTeamInfo();
        Object other$auditorTeamInfo = other.getAuditorTeamInfo();
        if (this$auditorTeamInfo == null ? other$auditorTeamInfo != null : !this$auditorTeamInfo.equals(other$auditorTeamInfo))
            return false;
        Object this$drugInfo = getDrugInfo();
        Object other$drugInfo = other.getDrugInfo();
        if (this$drugInfo == null ? other$drugInfo != null : !this$drugInfo.equals(other$drugInfo))
            return false;
        Object this$isTimeoutPasses = getIsTimeoutPasses();
        Object other$isTimeoutPasses = other.getIsTimeoutPasses();
        if (this$isTimeoutPasses == null ? other$isTimeoutPasses != null : !this$isTimeoutPasses.equals(other$isTimeoutPasses))
            return false;
        Object this$overtimeTime = getOvertimeTime();
        Object other$overtimeTime = other.getOvertimeTime();
        if (this$overtimeTime == null ? other$overtimeTime != null : !this$overtimeTime.equals(other$overtimeTime))
            return false;
        Object this$signaturePharmacistCode = getSignaturePharmacistCode();
        Object other$signaturePharmacistCode = other.getSignaturePharmacistCode();
        if (this$signaturePharmacistCode == null ? other$signaturePharmacistCode != null : !this$signaturePharmacistCode.equals(other$signaturePharmacistCode))
            return false;
        Object this$signaturePharmacistName = getSignaturePharmacistName();
        Object other$signaturePharmacistName = other.getSignaturePharmacistName();
        if (this$signaturePharmacistName == null ? other$signaturePharmacistName != null : !this$signaturePharmacistName.equals(other$signaturePharmacistName))
            return false;
        Object this$mechanismCode = getMechanismCode();
        Object other$mechanismCode = other.getMechanismCode();
        if (this$mechanismCode == null ? other$mechanismCode != null : !this$mechanismCode.equals(other$mechanismCode))
            return false;
        Object this$sort = getSort();
        Object other$sort = other.getSort();
        if (this$sort == null ? other$sort != null : !this$sort.equals(other$sort)) return false;
        Object this$isDeleted = getIsDeleted();
        Object other$isDeleted = other.getIsDeleted();
        if (this$isDeleted == null ? other$isDeleted != null : !this$isDeleted.equals(other$isDeleted)) return false;
        // Reached only when all twenty fields matched.
        return true;
    }

    /**
     * A subclass that adds fields should override this together with equals and hashCode, so that
     * mixed comparisons return false.
     */
    protected boolean canEqual ( Object other ) {
        return other instanceof DurgConfigDetail;
    }

    /**
     * Folds each field's hash into result as result*59 + h, in the same field order as equals, so
     * equal objects get equal hashes; null fields contribute 43, and int overflow simply wraps.
     * Example with every field null: the first step gives 1*59+43 = 102, the second 102*59+43 =
     * 6061. Any setter changes the result, so an instance must not be mutated while it is in a
     * HashSet or used as a HashMap key.
     */
    @Override
    public int hashCode () {
        int PRIME = 59;
        int result = 1;
        Object $id = getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $code = getCode();
        result = result * 59 + ($code == null ? 43 : $code.hashCode());
        Object $clientId = getClientId();
        result = result * 59 + ($clientId == null ? 43 : $clientId.hashCode());
        Object $clientName = getClientName();
        result = result * 59 + ($clientName == null ? 43 : $clientName.hashCode());
        Object $relationJson = getRelationJson();
        result = result * 59 + ($relationJson == null ? 43 : $relationJson.hashCode());
        Object $clientType = getClientType();
        result = result * 59 + ($clientType == null ? 43 : $clientType.hashCode());
        Object $createTime = getCreateTime();
        result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
        Object $updateTime = getUpdateTime();
        result = result * 59 + ($updateTime == null ? 43 : $updateTime.hashCode());
        Object $schemeType = getSchemeType();
        result = result * 59 + ($schemeType == null ? 43 : $schemeType.hashCode());
        Object $schemeName = getSchemeName();
        result = result * 59 + ($schemeName == null ? 43 : $schemeName.hashCode());
        Object $auditorTeamType = getAuditorTeamType();
        result = result * 59 + ($auditorTeamType == null ? 43 : $auditorTeamType.hashCode());
        Object $auditorTeamInfo = getAuditorTeamInfo();
        result = result * 59 + ($auditorTeamInfo == null ? 43 : $auditorTeamInfo.hashCode());
        Object $drugInfo = getDrugInfo();
        result = result * 59 + ($drugInfo == null ? 43 : $drugInfo.hashCode());
        Object $isTimeoutPasses = getIsTimeoutPasses();
        result = result * 59 + ($isTimeoutPasses == null ? 43 : $isTimeoutPasses.hashCode());
        Object $overtimeTime = getOvertimeTime();
        result = result * 59 + ($overtimeTime == null ? 43 : $overtimeTime.hashCode());
        Object $signaturePharmacistCode = getSignaturePharmacistCode();
        result = result * 59 + ($signaturePharmacistCode == null ? 43 : $signaturePharmacistCode.hashCode());
        Object $signaturePharmacistName = getSignaturePharmacistName();
        result = result * 59 + ($signaturePharmacistName == null ? 43 : $signaturePharmacistName.hashCode());
        Object $mechanismCode = getMechanismCode();
        result = result * 59 + ($mechanismCode == null ? 43 : $mechanismCode.hashCode());
        Object $sort = getSort();
        result = result * 59 + ($sort == null ? 43 : $sort.hashCode());
        Object $isDeleted = getIsDeleted();
        result = result * 59 + ($isDeleted == null ? 43 : $isDeleted.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order. Null fields print as null, and
        // relationJson and drugInfo appear in full, so log lines that carry this entity can be
        // long.
        return "DurgConfigDetail(id=" + this.getId() + ", code=" + this.getCode() + ", clientId=" + this.getClientId() + ", clientName=" + this.getClientName() + ", relationJson=" + this.getRelationJson() + ", clientType=" + this.getClientType() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", schemeType=" + this.getSchemeType() + ", schemeName=" + this.getSchemeName() + ", auditorTeamType=" + this.getAuditorTeamType() + ", auditorTeamInfo=" + this.getAuditorTeamInfo() + ", drugInfo=" + this.getDrugInfo() + ", isTimeoutPasses=" + this.getIsTimeoutPasses() + ", overtimeTime=" + this.getOvertimeTime() + ", signaturePharmacistCode=" + this.getSignaturePharmacistCode() + ", signaturePharmacistName=" + this.getSignaturePharmacistName() + ", mechanismCode=" + this.getMechanismCode() + ", sort=" + this.getSort() + ", isDeleted=" + this.getIsDeleted() + ")";
    }
}

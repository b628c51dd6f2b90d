/*
 * Holds one row of the engine_rule_organ_relation table as a MyBatis-Plus entity and describes it
 * to Swagger for API documentation. Every field maps to one column, either by an explicit
 * @TableField name or, where no annotation is given, by the framework's default naming of the Java
 * field. Callers fill or read the row only through the plain getters and setters. Equality,
 * hashing and the text form all cover every one of the 25 fields, id and timestamps included.
 * Deletes go through the logical-delete flag rather than removing rows.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * <p>
 * 机构关系表
 * </p>
 */
@TableName("engine_rule_organ_relation")
@ApiModel(value="OrganRelation对象", description="机构关系表")
public class OrganRelation extends ToString {

    /**
     * Fixed serialization version; if instances are written with Java serialization, changing this
     * value makes earlier streams of this class unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary key left null on insert; IdType.AUTO makes the database generate it, and
     * MyBatis-Plus writes the generated value back into this field after the insert.
     */
    @ApiModelProperty(value = "id")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * The explicit column name keeps the mixed-case spelling drug_CSC_code; default naming of
     * drugCscCode would not produce that exact name.
     */
    @ApiModelProperty(value = "药品本位码")
    @TableField("drug_CSC_code")
    private String drugCscCode;

    @ApiModelProperty(value = "药品编码")
    @TableField("drug_coding")
    private String drugCoding;

    @ApiModelProperty(value = "厂家")
    @TableField("manufactory")
    private String manufactory;

    @ApiModelProperty(value = "药品名称")
    @TableField("drug_name")
    private String drugName;

    @ApiModelProperty(value = "单据编码")
    private String ruleGroupId;

    @ApiModelProperty(value = "机构编码")
    private String organCode;

    @ApiModelProperty(value = "机构名称")
    private String organName;

    @ApiModelProperty(value = "科室编码")
    private String departmentCode;

    @ApiModelProperty(value = "科室名称")
    private String departmentName;

    /**
     * Stored as Long while the other codes are Strings, so equality and hashing compare it
     * numerically through Long.equals and Long.hashCode.
     */
    @ApiModelProperty(value = "规则id")
    private Long ruleId;

    /**
     * Integer rather than int, so an unset state stays null and is skipped by MyBatis-Plus's
     * default not-null checks when building updates.
     */
    @ApiModelProperty(value = "启用状态")
    private Integer ruleState;

    @ApiModelProperty(value = "表的性质")
    private String ruleType;

    @ApiModelProperty(value = "规则类型")
    private String ruleFromType;

    @ApiModelProperty(value = "内部来源id")
    @TableField("business_channel_id")
    private String businessChannelId;

    @ApiModelProperty(value = "内部来源名称")
    @TableField("business_channel")
    private String businessChannel;

    @ApiModelProperty(value = "应用编码")
    @TableField("pre_app_code")
    private String preAppCode;

    @ApiModelProperty(value = "应用编码名称")
    @TableField("pre_app_name")
    private String preAppName;

    @ApiModelProperty(value = "渠道名称")
    @TableField("channel_name")
    private String channelName;

    @ApiModelProperty(value = "渠道编码")
    @TableField("channel_code")
    private String channelCode;

    /**
     * Date is mutable and the getter and setter below pass the same reference straight through, so
     * changing a returned Date changes this entity too.
     */
    @ApiModelProperty(value = "添加时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * Kept as a String, not a Date, so it is stored and compared as text exactly as given.
     */
    @ApiModelProperty(value = "版本号日期")
    @TableField("version_date")
    private String versionDate;

    @ApiModelProperty(value = "药品规则版本号")
    @TableField("rule_version")
    private String ruleVersion;

    /**
     * Getters return the field values directly with no copying or defaulting; toString, equals and
     * hashCode read every field through these getters rather than the fields.
     */
    public Long getId() {
        return id;
    }

    public String getDrugCscCode() {
        return drugCscCode;
    }

    public String getDrugCoding() {
        return drugCoding;
    }

    public String getManufactory() {
        return manufactory;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getRuleGroupId() {
        return ruleGroupId;
    }

    public String getOrganCode() {
        return organCode;
    }

    public String getOrganName() {
        return organName;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public Long getRuleId() {
        return ruleId;
    }

    public Integer getRuleState() {
        return ruleState;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getRuleFromType() {
        return ruleFromType;
    }

    public String getBusinessChannelId() {
        return businessChannelId;
    }

    public String getBusinessChannel() {
        return businessChannel;
    }

    public String getPreAppCode() {
        return preAppCode;
    }

    public String getPreAppName() {
        return preAppName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getVersionDate() {
        return versionDate;
    }

    public String getRuleVersion() {
        return ruleVersion;
    }

    /**
     * Setters assign without validation, so null or empty values are accepted and persisted as
     * given.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    public void setDrugCoding(String drugCoding) {
        this.drugCoding = drugCoding;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setRuleGroupId(String ruleGroupId) {
        this.ruleGroupId = ruleGroupId;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleState(Integer ruleState) {
        this.ruleState = ruleState;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public void setRuleFromType(String ruleFromType) {
        this.ruleFromType = ruleFromType;
    }

    public void setBusinessChannelId(String businessChannelId) {
        this.businessChannelId = businessChannelId;
    }

    public void setBusinessChannel(String businessChannel) {
        this.businessChannel = businessChannel;
    }

    public void setPreAppCode(String preAppCode) {
        this.preAppCode = preAppCode;
    }

    public void setPreAppName(String preAppName) {
        this.preAppName = preAppName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setVersionDate(String versionDate) {
        this.versionDate = versionDate;
    }

    public void setRuleVersion(String ruleVersion) {
        this.ruleVersion = ruleVersion;
    }


    /**
     * Replaces the text form inherited from the ToString base with a fixed listing of all fields
     * in declaration order; a null field prints as the word null through string concatenation.
     */
    @Override
    public String toString() {
        return "OrganRelation(id=" + this.getId() + ", drugCscCode=" + this.getDrugCscCode() + ", drugCoding=" + this.getDrugCoding() + ", manufactory=" + this.getManufactory() + ", drugName=" + this.getDrugName() + ", ruleGroupId=" + this.getRuleGroupId() + ", organCode=" + this.getOrganCode() + ", organName=" + this.getOrganName() + ", departmentCode=" + this.getDepartmentCode() + ", departmentName=" + this.getDepartmentName() + ", ruleId=" + this.getRuleId() + ", ruleState=" + this.getRuleState() + ", ruleType=" + this.getRuleType() + ", ruleFromType=" + this.getRuleFromType() + ", businessChannelId=" + this.getBusinessChannelId() + ", businessChannel=" + this.getBusinessChannel() + ", preAppCode=" + this.getPreAppCode() + ", preAppName=" + this.getPreAppName() + ", channelName=" + this.getChannelName() + ", channelCode=" + this.getChannelCode() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", isDelete=" + this.getIsDelete() + ", versionDate=" + this.getVersionDate() + ", ruleVersion=" + this.getRuleVersion() + ")";
    }

    /**
     * Value equality over all 25 fields, so two rows with the same business data but different
     * ids, timestamps or delete flags are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        // Short-circuits the identical-object case before any field is read.
        if (o == this) return true;
        // Rejects null and foreign types; instanceof is false for null, so no separate null check
        // is needed.
        if (!(o instanceof OrganRelation)) return false;
        final OrganRelation other = (OrganRelation) o;
        // Asks the other object whether it accepts this one as a peer; a subclass that overrides
        // canEqual can refuse, which keeps equals symmetric when one side is a subclass.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field check treats two nulls as equal and a null against a non-null as unequal, and
        // calls equals only on a non-null value, so no field can cause a NullPointerException.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$drugCscCode = this.getDrugCscCode();
        final Object other$drugCscCode = other.getDrugCscCode();
        if (this$drugCscCode == null ? other$drugCscCode != null : !this$drugCscCode.equals(other$drugCscCode))
            return false;
        final Object this$drugCoding = this.getDrugCoding();
        final Object other$drugCoding = other.getDrugCoding();
        if (this$drugCoding == null ? other$drugCoding != null : !this$drugCoding.equals(other$drugCoding))
            return false;
        final Object this$manufactory = this.getManufactory();
        final Object other$manufactory = other.getManufactory();
        if (this$manufactory == null ? other$manufactory != null : !this$manufactory.equals(other$manufactory))
            return false;
        final Object this$drugName = this.getDrugName();
        final Object other$drugName = other.getDrugName();
        if (this$drugName == null ? other$drugName != null : !this$drugName.equals(other$drugName)) return false;
        final Object this$ruleGroupId = this.getRuleGroupId();
        final Object other$ruleGroupId = other.getRuleGroupId();
        if (this$ruleGroupId == null ? other$ruleGroupId != null : !this$ruleGroupId.equals(other$ruleGroupId))
            return false;
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) return false;
        final Object this$organName = this.getOrganName();
        final Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) return false;
        final Object this$departmentCode = this.getDepartmentCode();
        final Object other$departmentCode = other.getDepartmentCode();
        if (this$departmentCode == null ? other$departmentCode != null : !this$departmentCode.equals(other$departmentCode))
            return false;
        final Object this$departmentName = this.getDepartmentName();
        final Object other$departmentName = other.getDepartmentName();
        if (this$departmentName == null ? other$departmentName != null : !this$departmentName.equals(other$departmentName))
            return false;
        // Long values compare by numeric value, so two separately boxed 5L values count as equal
        // here even when they are different objects.
        final Object this$ruleId = this.getRuleId();
        final Object other$ruleId = other.getRuleId();
        if (this$ruleId == null ? other$ruleId != null : !this$ruleId.equals(other$ruleId)) return false;
        final Object this$ruleState = this.getRuleState();
        final Object other$ruleState = other.getRuleState();
        if (this$ruleState == null ? other$ruleState != null : !this$ruleState.equals(other$ruleState)) return false;
        final Object this$ruleType = this.getRuleType();
        final Object other$ruleType = other.getRuleType();
        if (this$ruleType == null ? other$ruleType != null : !this$ruleType.equals(other$ruleType)) return false;
        final Object this$ruleFromType = this.getRuleFromType();
        final Object other$ruleFromType = other.getRuleFromType();
        if (this$ruleFromType == null ? other$ruleFromType != null : !this$ruleFromType.equals(other$ruleFromType))
            return false;
        final Object this$businessChannelId = this.getBusinessChannelId();
        final Object other$businessChannelId = other.getBusinessChannelId();
        if (this$businessChannelId == null ? other$businessChannelId != null : !this$businessChannelId.equals(other$businessChannelId))
            return false;
        final Object this$businessChannel = this.getBusinessChannel();
        final Object other$businessChannel = other.getBusinessChannel();
        if (this$businessChannel == null ? other$businessChannel != null : !this$businessChannel.equals(other$businessChannel))
            return false;
        final Object this$preAppCode = this.getPreAppCode();
        final Object other$preAppCode = other.getPreAppCode();
        if (this$preAppCode == null ? other$preAppCode != null : !this$preAppCode.equals(other$preAppCode))
            return false;
        final Object this$preAppName = this.getPreAppName();
        final Object other$preAppName = other.getPreAppName();
        if (this$preAppName == null ? other$preAppName != null : !this$preAppName.equals(other$preAppName))
            return false;
        final Object this$channelName = this.getChannelName();
        final Object other$channelName = other.getChannelName();
        if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName))
            return false;
        final Object this$channelCode = this.getChannelCode();
        final Object other$channelCode = other.getChannelCode();
        if (this$channelCode == null ? other$channelCode != null : !this$channelCode.equals(other$channelCode))
            return false;
        // Date equality compares millisecond timestamps, so two times that differ by a single
        // millisecond make the entities unequal.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$isDelete = this.getIsDelete();
        final Object other$isDelete = other.getIsDelete();
        if (this$isDelete == null ? other$isDelete != null : !this$isDelete.equals(other$isDelete)) return false;
        final Object this$versionDate = this.getVersionDate();
        final Object other$versionDate = other.getVersionDate();
        if (this$versionDate == null ? other$versionDate != null : !this$versionDate.equals(other$versionDate))
            return false;
        final Object this$ruleVersion = this.getRuleVersion();
        final Object other$ruleVersion = other.getRuleVersion();
        if (this$ruleVersion == null ? other$ruleVersion != null : !this$ruleVersion.equals(other$ruleVersion))
            return false;
        // Reached only when every one of the 25 fields matched.
        return true;
    }

    /**
     * Hook used by equals; subclasses that add state can override it to return false for plain
     * OrganRelation instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof OrganRelation;
    }

    /**
     * Hash built from the same 25 fields that equals compares, in the same order, so equal
     * entities always hash alike, as hash-based collections require.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for a null
        // field.
        final int PRIME = 59;
        // Starting at 1 and folding in fields in a fixed order makes the result depend on field
        // position, so swapping two values between fields usually changes the hash.
        int result = 1;
        final Object $id = this.getId();
        // Worked example: with id null and drugCscCode null, the first step gives 1*59+43 = 102
        // and the next gives 102*59+43 = 6061; later steps overflow int and wrap around, which is
        // expected and harmless for a hash.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $drugCscCode = this.getDrugCscCode();
        result = result * PRIME + ($drugCscCode == null ? 43 : $drugCscCode.hashCode());
        final Object $drugCoding = this.getDrugCoding();
        result = result * PRIME + ($drugCoding == null ? 43 : $drugCoding.hashCode());
        final Object $manufactory = this.getManufactory();
        result = result * PRIME + ($manufactory == null ? 43 : $manufactory.hashCode());
        final Object $drugName = this.getDrugName();
        result = result * PRIME + ($drugName == null ? 43 : $drugName.hashCode());
        final Object $ruleGroupId = this.getRuleGroupId();
        result = result * PRIME + ($ruleGroupId == null ? 43 : $ruleGroupId.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $organName = this.getOrganName();
        result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
        final Object $departmentCode = this.getDepartmentCode();
        result = result * PRIME + ($departmentCode == null ? 43 : $departmentCode.hashCode());
        final Object $departmentName = this.getDepartmentName();
        result = result * PRIME + ($departmentName == null ? 43 : $departmentName.hashCode());
        final Object $ruleId = this.getRuleId();
        result = result * PRIME + ($ruleId == null ? 43 : $ruleId.hashCode());
        final Object $ruleState = this.getRuleState();
        result = result * PRIME + ($ruleState == null ? 43 : $ruleState.hashCode());
        final Object $ruleType = this.getRuleType();
        result = result * PRIME + ($ruleType == null ? 43 : $ruleType.hashCode());
        final Object $ruleFromType = this.getRuleFromType();
        result = result * PRIME + ($ruleFromType == null ? 43 : $ruleFromType.hashCode());
        final Object $businessChannelId = this.getBusinessChannelId();
        result = result * PRIME + ($businessChannelId == null ? 43 : $businessChannelId.hashCode());
        final Object $businessChannel = this.getBusinessChannel();
        result = result * PRIME + ($businessChannel == null ? 43 : $businessChannel.hashCode());
        final Object $preAppCode = this.getPreAppCode();
        result = result * PRIME + ($preAppCode == null ? 43 : $preAppCode.hashCode());
        final Object $preAppName = this.getPreAppName();
        result = result * PRIME + ($preAppName == null ? 43 : $preAppName.hashCode());
        final Object $channelName = this.getChannelName();
        result = result * PRIME + ($channelName == null ? 43 : $channelName.hashCode());
        final Object $channelCode = this.getChannelCode();
        result = result * PRIME + ($channelCode == null ? 43 : $channelCode.hashCode());
        // Date hashes derive from the timestamp, matching how equals compares the two time fields.
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        // The logical-delete flag is part of the hash, so changing it while the entity sits in a
        // HashSet or serves as a HashMap key strands the entry under its old hash.
        final Object $isDelete = this.getIsDelete();
        result = result * PRIME + ($isDelete == null ? 43 : $isDelete.hashCode());
        final Object $versionDate = this.getVersionDate();
        result = result * PRIME + ($versionDate == null ? 43 : $versionDate.hashCode());
        final Object $ruleVersion = this.getRuleVersion();
        result = result * PRIME + ($ruleVersion == null ? 43 : $ruleVersion.hashCode());
        // Mutating any field after insertion into a hash-based collection changes this value, so
        // entities used as keys should not be modified while stored.
        return result;
    }
}

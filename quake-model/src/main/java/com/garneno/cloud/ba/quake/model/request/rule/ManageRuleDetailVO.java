/*
 * Holds one rule's detail for the API: its source, application, channel, organisation, name,
 * count, state, three timestamps and five lists of per-kind drug limit rules. Jackson builds it
 * through the no-arg constructor and setters, and Swagger annotations label the fields for the API
 * docs. equals, canEqual and hashCode each use all twenty fields, so two instances match only when
 * every scalar, date and list element matches; toString prints the same twenty. Three of the lists
 * start as empty ArrayLists, but the duration and taking-advance lists start null, so callers of
 * those two getters must handle null.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ManageRuleDetailVO {
    /**
     * The Swagger captions are Chinese and appear only in generated docs. This id and the
     * businessChannel below form an id/display-name pair; the same pattern repeats for app
     * code/name, channel code/name and organ code/name.
     */
    @ApiModelProperty("内部来源id")
    private String businessChannelId;

    @ApiModelProperty("内部来源名称")
    private String businessChannel;

    @ApiModelProperty("应用编码")
    private String preAppCode;

    @ApiModelProperty("应用编码名称")
    private String preAppName;

    @ApiModelProperty("渠道名称")
    private String channelName;

    @ApiModelProperty("渠道编码")
    private String channelCode;

    /**
     * Boxed Long with no caption, so it is null until set. equals and hashCode treat two null ids
     * as equal, so two unsaved instances with identical other fields compare equal.
     */
    private Long id;

    @ApiModelProperty("规则名称")
    private String ruleName;

    @ApiModelProperty("机构编码")
    private String organCode;

    @ApiModelProperty("机构名称")
    private String organName;

    /**
     * A primitive int, so it reads 0 when never set and can never be null; equals compares it
     * directly with != instead of the null-safe object check.
     */
    @ApiModelProperty("单据规则数")
    private int count;

    /**
     * Per its caption, 0 is disabled, 1 enabled and 2 deleted. setState does no range check, so
     * any int is stored as given and takes part in equals and hashCode.
     */
    @ApiModelProperty("单据状态 0 停用 1 启用 2 删除")
    private int state;

    /**
     * On output the date is written as a yyyy-MM-dd string in GMT+8, so the time of day is
     * dropped. equals still compares the full Date, so two objects whose createTime differ by an
     * hour within the same GMT+8 day print the same JSON yet are not equal.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date createTime;

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date updateTime;

    /**
     * Unlike the two fields above, this has no JsonFormat, so Jackson writes and reads it with
     * whatever default date handling the ObjectMapper in use has.
     */
    private Date lastModifyTime;

    /**
     * Starts as an empty ArrayList, so the getter returns non-null unless a caller passes null to
     * the setter.
     */
    private List<ManageRuleDrugQuantityLimitVO> drugQuantityLimitRuleList = new ArrayList<>();

    private List<ManageRuleDrugAmountLimitVO> drugAmountLimitRuleList = new ArrayList<>();

    private List<ManageRuleDrugKindLimitVO> drugKindLimitRuleList = new ArrayList<>();

    /**
     * No initializer, so this list and drugTakingAdvanceLimitRuleList stay null until a setter or
     * JSON input fills them.
     */
    private List<ManageRuleDrugDurationLimitVO> drugKindDurationRuleList;

    private List<ManageRuleDrugTakingAdvanceLimitVO> drugTakingAdvanceLimitRuleList;

    /**
     * Jackson's bean deserialization needs this no-arg constructor to create an instance before it
     * calls the setters.
     */
    public ManageRuleDetailVO() {
    }

    public String getBusinessChannelId() {
        return this.businessChannelId;
    }

    public String getBusinessChannel() {
        return this.businessChannel;
    }

    public String getPreAppCode() {
        return this.preAppCode;
    }

    public String getPreAppName() {
        return this.preAppName;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    public Long getId() {
        return this.id;
    }

    public String getRuleName() {
        return this.ruleName;
    }

    public String getOrganCode() {
        return this.organCode;
    }

    public String getOrganName() {
        return this.organName;
    }

    public int getCount() {
        return this.count;
    }

    public int getState() {
        return this.state;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Date getLastModifyTime() {
        return this.lastModifyTime;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes this
     * object's equals and hashCode results.
     */
    public List<ManageRuleDrugQuantityLimitVO> getDrugQuantityLimitRuleList() {
        return this.drugQuantityLimitRuleList;
    }

    public List<ManageRuleDrugAmountLimitVO> getDrugAmountLimitRuleList() {
        return this.drugAmountLimitRuleList;
    }

    public List<ManageRuleDrugKindLimitVO> getDrugKindLimitRuleList() {
        return this.drugKindLimitRuleList;
    }

    /**
     * May return null, unlike the three list getters above, because this field has no initial
     * value.
     */
    public List<ManageRuleDrugDurationLimitVO> getDrugKindDurationRuleList() {
        return this.drugKindDurationRuleList;
    }

    public List<ManageRuleDrugTakingAdvanceLimitVO> getDrugTakingAdvanceLimitRuleList() {
        return this.drugTakingAdvanceLimitRuleList;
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

    public void setId(Long id) {
        this.id = id;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * During deserialization, the incoming string is parsed with the same yyyy-MM-dd pattern in
     * GMT+8, so a value such as a plain year-month-day string becomes midnight of that day in that
     * zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setLastModifyTime(Date lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * Stores the given reference as is, with no copy. Passing null replaces the initial empty
     * list, after which the getter returns null.
     */
    public void setDrugQuantityLimitRuleList(List<ManageRuleDrugQuantityLimitVO> drugQuantityLimitRuleList) {
        this.drugQuantityLimitRuleList = drugQuantityLimitRuleList;
    }

    public void setDrugAmountLimitRuleList(List<ManageRuleDrugAmountLimitVO> drugAmountLimitRuleList) {
        this.drugAmountLimitRuleList = drugAmountLimitRuleList;
    }

    public void setDrugKindLimitRuleList(List<ManageRuleDrugKindLimitVO> drugKindLimitRuleList) {
        this.drugKindLimitRuleList = drugKindLimitRuleList;
    }

    public void setDrugKindDurationRuleList(List<ManageRuleDrugDurationLimitVO> drugKindDurationRuleList) {
        this.drugKindDurationRuleList = drugKindDurationRuleList;
    }

    public void setDrugTakingAdvanceLimitRuleList(List<ManageRuleDrugTakingAdvanceLimitVO> drugTakingAdvanceLimitRuleList) {
        this.drugTakingAdvanceLimitRuleList = drugTakingAdvanceLimitRuleList;
    }

    /**
     * Compares the primitives first, then each object field in declaration-like order, returning
     * false at the first difference. For each object field, null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here before any field is
        // read.
        if (!(o instanceof ManageRuleDetailVO)) {
            return false;
        }
        final ManageRuleDetailVO other = (ManageRuleDetailVO) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can then refuse equality with a plain ManageRuleDetailVO, so a.equals(b) and b.equals(a)
        // give the same answer.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        // Primitive fields are compared by value with no null case. Checking them first is cheap
        // and exits early on the most direct differences.
        if (this.getCount() != other.getCount()) {
            return false;
        }
        if (this.getState() != other.getState()) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe check: if this side is null, the fields differ only when the other side is
        // non-null; otherwise Long.equals decides.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        final Object this$businessChannelId = this.getBusinessChannelId();
        final Object other$businessChannelId = other.getBusinessChannelId();
        if (this$businessChannelId == null ? other$businessChannelId != null : !this$businessChannelId.equals(other$businessChannelId)) {
            return false;
        }
        final Object this$businessChannel = this.getBusinessChannel();
        final Object other$businessChannel = other.getBusinessChannel();
        if (this$businessChannel == null ? other$businessChannel != null : !this$businessChannel.equals(other$businessChannel)) {
            return false;
        }
        final Object this$preAppCode = this.getPreAppCode();
        final Object other$preAppCode = other.getPreAppCode();
        if (this$preAppCode == null ? other$preAppCode != null : !this$preAppCode.equals(other$preAppCode)) {
            return false;
        }
        final Object this$preAppName = this.getPreAppName();
        final Object other$preAppName = other.getPreAppName();
        if (this$preAppName == null ? other$preAppName != null : !this$preAppName.equals(other$preAppName)) {
            return false;
        }
        final Object this$channelName = this.getChannelName();
        final Object other$channelName = other.getChannelName();
        if (this$channelName == null ? other$channelName != null : !this$channelName.equals(other$channelName)) {
            return false;
        }
        final Object this$channelCode = this.getChannelCode();
        final Object other$channelCode = other.getChannelCode();
        if (this$channelCode == null ? other$channelCode != null : !this$channelCode.equals(other$channelCode)) {
            return false;
        }
        final Object this$ruleName = this.getRuleName();
        final Object other$ruleName = other.getRuleName();
        if (this$ruleName == null ? other$ruleName != null : !this$ruleName.equals(other$ruleName)) {
            return false;
        }
        final Object this$organCode = this.getOrganCode();
        final Object other$organCode = other.getOrganCode();
        if (this$organCode == null ? other$organCode != null : !this$organCode.equals(other$organCode)) {
            return false;
        }
        final Object this$organName = this.getOrganName();
        final Object other$organName = other.getOrganName();
        if (this$organName == null ? other$organName != null : !this$organName.equals(other$organName)) {
            return false;
        }
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        // Date.equals compares millisecond values, not the day-only JSON form.
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime)) {
            return false;
        }
        final Object this$lastModifyTime = this.getLastModifyTime();
        final Object other$lastModifyTime = other.getLastModifyTime();
        if (this$lastModifyTime == null ? other$lastModifyTime != null : !this$lastModifyTime.equals(other$lastModifyTime)) {
            return false;
        }
        final Object this$drugQuantityLimitRuleList = this.getDrugQuantityLimitRuleList();
        final Object other$drugQuantityLimitRuleList = other.getDrugQuantityLimitRuleList();
        // List.equals compares size and then each element pair in order using the elements' own
        // equals, so the same rules in a different order make the objects unequal.
        if (this$drugQuantityLimitRuleList == null ? other$drugQuantityLimitRuleList != null : !this$drugQuantityLimitRuleList.equals(other$drugQuantityLimitRuleList)) {
            return false;
        }
        final Object this$drugAmountLimitRuleList = this.getDrugAmountLimitRuleList();
        final Object other$drugAmountLimitRuleList = other.getDrugAmountLimitRuleList();
        if (this$drugAmountLimitRuleList == null ? other$drugAmountLimitRuleList != null : !this$drugAmountLimitRuleList.equals(other$drugAmountLimitRuleList)) {
            return false;
        }
        final Object this$drugKindLimitRuleList = this.getDrugKindLimitRuleList();
        final Object other$drugKindLimitRuleList = other.getDrugKindLimitRuleList();
        if (this$drugKindLimitRuleList == null ? other$drugKindLimitRuleList != null : !this$drugKindLimitRuleList.equals(other$drugKindLimitRuleList)) {
            return false;
        }
        final Object this$drugKindDurationRuleList = this.getDrugKindDurationRuleList();
        final Object other$drugKindDurationRuleList = other.getDrugKindDurationRuleList();
        if (this$drugKindDurationRuleList == null ? other$drugKindDurationRuleList != null : !this$drugKindDurationRuleList.equals(other$drugKindDurationRuleList)) {
            return false;
        }
        final Object this$drugTakingAdvanceLimitRuleList = this.getDrugTakingAdvanceLimitRuleList();
        final Object other$drugTakingAdvanceLimitRuleList = other.getDrugTakingAdvanceLimitRuleList();
        if (this$drugTakingAdvanceLimitRuleList == null ? other$drugTakingAdvanceLimitRuleList != null : !this$drugTakingAdvanceLimitRuleList.equals(other$drugTakingAdvanceLimitRuleList)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true for any ManageRuleDetailVO or subclass instance. equals calls it on the other
     * object to keep equality symmetric when subclasses add fields.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ManageRuleDetailVO;
    }

    @Override
    public int hashCode() {
        // Folds each field in turn as result = result * 59 + fieldHash, using 43 for a null field.
        // It reads the same twenty fields as equals, so equal objects get equal hashes.
        final int PRIME = 59;
        int result = 1;
        // Worked case: with count 2 and state 1, result goes 1*59+2 = 61, then 61*59+1 = 3600. A
        // null id then gives 3600*59+43 = 212443. Later steps overflow int and wrap silently,
        // which is harmless for a hash.
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getState();
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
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
        final Object $ruleName = this.getRuleName();
        result = result * PRIME + ($ruleName == null ? 43 : $ruleName.hashCode());
        final Object $organCode = this.getOrganCode();
        result = result * PRIME + ($organCode == null ? 43 : $organCode.hashCode());
        final Object $organName = this.getOrganName();
        result = result * PRIME + ($organName == null ? 43 : $organName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $lastModifyTime = this.getLastModifyTime();
        result = result * PRIME + ($lastModifyTime == null ? 43 : $lastModifyTime.hashCode());
        final Object $drugQuantityLimitRuleList = this.getDrugQuantityLimitRuleList();
        // The list's hash depends on its elements. Mutating a list after this object is stored in
        // a HashSet or used as a HashMap key leaves it in the wrong bucket.
        result = result * PRIME + ($drugQuantityLimitRuleList == null ? 43 : $drugQuantityLimitRuleList.hashCode());
        final Object $drugAmountLimitRuleList = this.getDrugAmountLimitRuleList();
        result = result * PRIME + ($drugAmountLimitRuleList == null ? 43 : $drugAmountLimitRuleList.hashCode());
        final Object $drugKindLimitRuleList = this.getDrugKindLimitRuleList();
        result = result * PRIME + ($drugKindLimitRuleList == null ? 43 : $drugKindLimitRuleList.hashCode());
        final Object $drugKindDurationRuleList = this.getDrugKindDurationRuleList();
        result = result * PRIME + ($drugKindDurationRuleList == null ? 43 : $drugKindDurationRuleList.hashCode());
        final Object $drugTakingAdvanceLimitRuleList = this.getDrugTakingAdvanceLimitRuleList();
        result = result * PRIME + ($drugTakingAdvanceLimitRuleList == null ? 43 : $drugTakingAdvanceLimitRuleList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, null fields print as "null", and dates use
        // Date.toString rather than the JsonFormat pattern.
        return "ManageRuleDetailVO(businessChannelId=" + this.getBusinessChannelId() + ", businessChannel=" + this.getBusinessChannel() + ", preAppCode=" + this.getPreAppCode() + ", preAppName=" + this.getPreAppName() + ", channelName=" + this.getChannelName() + ", channelCode=" + this.getChannelCode() + ", id=" + this.getId() + ", ruleName=" + this.getRuleName() + ", organCode=" + this.getOrganCode() + ", organName=" + this.getOrganName() + ", count=" + this.getCount() + ", state=" + this.getState() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", lastModifyTime=" + this.getLastModifyTime() + ", drugQuantityLimitRuleList=" + this.getDrugQuantityLimitRuleList() + ", drugAmountLimitRuleList=" + this.getDrugAmountLimitRuleList() + ", drugKindLimitRuleList=" + this.getDrugKindLimitRuleList() + ", drugKindDurationRuleList=" + this.getDrugKindDurationRuleList() + ", drugTakingAdvanceLimitRuleList=" + this.getDrugTakingAdvanceLimitRuleList() + ")";
    }
}

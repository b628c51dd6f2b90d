/*
 * Carries one rule for a rule-change response: its id, description, warning level, drug code, rule
 * category and sub-category, timestamps, and the condition expression as both raw JSON text and a
 * parsed ConditionExpression. It adds a map from String keys to lists of Rule, so a single change
 * entry can hold further rules grouped by key. setConditionExpressionString stores the text and
 * then parses it into conditionExpression. The Rule methods for the info list and the
 * specification keep nothing. equals, hashCode and toString each read all eleven fields, and they
 * recurse into every nested Rule in the map.
 */
package com.garneno.cloud.ba.quake.model.response.rulechange;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.quake.model.request.rule.dto.ConditionExpression;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RuleInfo;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.RuleSpecificationDTO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.util.StringUtils;

public class RuleChangeDto implements Rule {

    @ApiModelProperty("id")
    private Long id;
    @ApiModelProperty("规则说明")
    private String description;
    @ApiModelProperty("警告级别")
    private String warningLevel;
    @ApiModelProperty("本位码")
    private String drugCscCode;
    @ApiModelProperty("规则总类别")
    private String ruleType;
    @ApiModelProperty("规则细则类别")
    private String ruleFromType;
    /**
     * Nested rules grouped by String key. It is the only field without a Swagger description, and
     * it can hold any Rule implementation.
     */
    private Map<String, List<Rule>> drugCscCodeRuleDetail;
    @ApiModelProperty("条件表达式存贮串")
    private String conditionExpressionString;
    @ApiModelProperty("前置条件表达式")
    private ConditionExpression conditionExpression;
    @ApiModelProperty("修改时间")
    private Date updateTime;
    @ApiModelProperty("创建时间")
    private Date createTime;


    /**
     * Satisfies the Rule contract but discards the list passed in.
     */
    @Override
    public void setRuleInfoList(List<RuleInfo> ruleInfoList) {

    }

    /**
     * Always returns null, so callers going through Rule must handle a null list.
     */
    @Override
    public List<RuleInfo> getRuleInfoList() {
        return null;
    }

    /**
     * Accepted for the Rule contract and ignored. This class has no specification field, so
     * equals, hashCode and toString never see one.
     */
    @Override
    public void setRuleSpecificationDTO(RuleSpecificationDTO ruleSpecificationDTO) {
    }

    /**
     * The field must be assigned first, because convertCeFromString parses the field and not the
     * argument; with the order reversed it would parse the old text.
     */
    public void setConditionExpressionString(String conditionExpressionString) {
        this.conditionExpressionString = conditionExpressionString;
        this.convertCeFromString();
    }

    /**
     * 将 conditionExpressionString 转换为类
     */
    public void convertCeFromString(){
        // Null or empty text skips parsing, leaving any earlier conditionExpression unchanged
        // instead of clearing it.
        if(!StringUtils.isEmpty(conditionExpressionString)){
            // Malformed JSON makes fastjson throw out of the setter, with the new raw string
            // already stored.
            this.conditionExpression = JSON.parseObject(this.conditionExpressionString, ConditionExpression.class);
        }
    }

    public Long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getWarningLevel() {
        return warningLevel;
    }

    public String getDrugCscCode() {
        return drugCscCode;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getRuleFromType() {
        return ruleFromType;
    }

    public Map<String, List<Rule>> getDrugCscCodeRuleDetail() {
        return drugCscCodeRuleDetail;
    }

    public String getConditionExpressionString() {
        return conditionExpressionString;
    }

    public ConditionExpression getConditionExpression() {
        return conditionExpression;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
    }

    public void setDrugCscCode(String drugCscCode) {
        this.drugCscCode = drugCscCode;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public void setRuleFromType(String ruleFromType) {
        this.ruleFromType = ruleFromType;
    }

    /**
     * Keeps the caller's map reference as given, so later changes to that map show through this
     * object and its equals and hashCode.
     */
    public void setDrugCscCodeRuleDetail(Map<String, List<Rule>> drugCscCodeRuleDetail) {
        this.drugCscCodeRuleDetail = drugCscCodeRuleDetail;
    }

    /**
     * Does not update conditionExpressionString, so the two condition forms can diverge.
     */
    public void setConditionExpression(ConditionExpression conditionExpression) {
        this.conditionExpression = conditionExpression;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Equality requires all eleven fields to match, including the nested rule map, so two changes
     * with the same id but different nested rules are unequal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RuleChangeDto)) {
            return false;
        }
        RuleChangeDto other = (RuleChangeDto) o;
        // Checking canEqual on the other side keeps equals symmetric if a subclass narrows it.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        Object this$id = getId(), other$id = other.getId();
        // Null-safe comparison: two nulls are equal, null against a value is not. The same check
        // repeats for each field below.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        Object this$description = getDescription(), other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            return false;
        }
        Object this$warningLevel = getWarningLevel(), other$warningLevel = other.getWarningLevel();
        if (this$warningLevel == null ? other$warningLevel != null : !this$warningLevel.equals(other$warningLevel)) {
            return false;
        }
        Object this$drugCscCode = getDrugCscCode(), other$drugCscCode = other.getDrugCscCode();
        if (this$drugCscCode == null ? other$drugCscCode != null : !this$drugCscCode.equals(other$drugCscCode)) {
            return false;
        }
        Object this$ruleType = getRuleType(), other$ruleType = other.getRuleType();
        if (this$ruleType == null ? other$ruleType != null : !this$ruleType.equals(other$ruleType)) {
            return false;
        }
        Object this$ruleFromType = getRuleFromType(), other$ruleFromType = other.getRuleFromType();
        if (this$ruleFromType == null ? other$ruleFromType != null : !this$ruleFromType.equals(other$ruleFromType)) {
            return false;
        }
        // Under the Map contract, the maps must have the same keys with equal lists, and each list
        // compares its Rules pairwise in order using their own equals.
        Object this$drugCscCodeRuleDetail = getDrugCscCodeRuleDetail(), other$drugCscCodeRuleDetail = other.getDrugCscCodeRuleDetail();
        if (this$drugCscCodeRuleDetail == null ? other$drugCscCodeRuleDetail != null : !this$drugCscCodeRuleDetail.equals(other$drugCscCodeRuleDetail)) {
            return false;
        }
        Object this$conditionExpressionString = getConditionExpressionString(), other$conditionExpressionString = other.getConditionExpressionString();
        if (this$conditionExpressionString == null ? other$conditionExpressionString != null : !this$conditionExpressionString.equals(other$conditionExpressionString)) {
            return false;
        }
        Object this$conditionExpression = getConditionExpression(), other$conditionExpression = other.getConditionExpression();
        if (this$conditionExpression == null ? other$conditionExpression != null : !this$conditionExpression.equals(other$conditionExpression)) {
            return false;
        }
        Object this$updateTime = getUpdateTime(), other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime)) {
            return false;
        }
        Object this$createTime = getCreateTime(), other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        return true;
    }

    /**
     * Lets a subclass that adds state refuse equality with a plain RuleChangeDto.
     */
    protected boolean canEqual(Object other) {
        return other instanceof RuleChangeDto;
    }

    /**
     * Combines the eleven fields in the same order as equals, multiplying by 59 each step with
     * silent int overflow. For example, a null id gives 1*59+43 = 102 before the next field is
     * added.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $description = getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        Object $warningLevel = getWarningLevel();
        result = result * PRIME + ($warningLevel == null ? 43 : $warningLevel.hashCode());
        Object $drugCscCode = getDrugCscCode();
        result = result * PRIME + ($drugCscCode == null ? 43 : $drugCscCode.hashCode());
        Object $ruleType = getRuleType();
        result = result * PRIME + ($ruleType == null ? 43 : $ruleType.hashCode());
        Object $ruleFromType = getRuleFromType();
        result = result * PRIME + ($ruleFromType == null ? 43 : $ruleFromType.hashCode());
        Object $drugCscCodeRuleDetail = getDrugCscCodeRuleDetail();
        // The map's hash sums its entries' hashes, and each list walks every nested Rule, so the
        // cost grows with the number of nested rules.
        result = result * PRIME + ($drugCscCodeRuleDetail == null ? 43 : $drugCscCodeRuleDetail.hashCode());
        Object $conditionExpressionString = getConditionExpressionString();
        result = result * PRIME + ($conditionExpressionString == null ? 43 : $conditionExpressionString.hashCode());
        Object $conditionExpression = getConditionExpression();
        result = result * PRIME + ($conditionExpression == null ? 43 : $conditionExpression.hashCode());
        Object $updateTime = getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        Object $createTime = getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        return result;
    }

    /**
     * Includes the whole nested map, printing each Rule through its own toString, so the output
     * can be long for large change sets.
     */
    public String toString() {
        return "RuleChangeDto(id=" + this.getId() + ", description=" + this.getDescription() + ", warningLevel=" + this.getWarningLevel() + ", drugCscCode=" + this.getDrugCscCode() + ", ruleType=" + this.getRuleType() + ", ruleFromType=" + this.getRuleFromType() + ", drugCscCodeRuleDetail=" + this.getDrugCscCodeRuleDetail() + ", conditionExpressionString=" + this.getConditionExpressionString() + ", conditionExpression=" + this.getConditionExpression() + ", updateTime=" + this.getUpdateTime() + ", createTime=" + this.getCreateTime() + ")";
    }
}

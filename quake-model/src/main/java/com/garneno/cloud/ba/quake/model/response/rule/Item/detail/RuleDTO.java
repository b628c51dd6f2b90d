/*
 * Carries one rule's details for responses: its id, description, warning level, drug code, spu id,
 * rule category and sub-category, specification, timestamps, and the condition expression as both
 * raw JSON text and a parsed ConditionExpression. Calling setConditionExpressionString stores the
 * text and then parses it into conditionExpression through convertCeFromString. The two forms stay
 * matched only while conditionExpression is not assigned directly afterwards. The class implements
 * Rule, but keeps no rule-info list. equals, hashCode and toString each read all twelve fields
 * through their getters.
 */
package com.garneno.cloud.ba.quake.model.response.rule.Item.detail;

import com.alibaba.fastjson.JSON;
import com.garneno.cloud.ba.quake.model.request.rule.dto.ConditionExpression;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import org.springframework.util.StringUtils;

public class RuleDTO implements Rule {
    @ApiModelProperty("id")
    private Long id;
    @ApiModelProperty("规则说明")
    private String description;
    @ApiModelProperty("警告级别")
    private String warningLevel;
    @ApiModelProperty("本位码")
    private String drugCscCode;
    @ApiModelProperty("spuId")
    private String spuId;
    @ApiModelProperty("规则总类别")
    private String ruleType;
    @ApiModelProperty("规则细则类别")
    private String ruleFromType;
    @ApiModelProperty("规格信息")
    private RuleSpecificationDTO ruleSpecificationDTO;
    /**
     * Raw JSON for the condition. Write it through setConditionExpressionString so that
     * conditionExpression is rebuilt from it.
     */
    @ApiModelProperty("条件表达式存贮串")
    private String conditionExpressionString;
    /**
     * Parsed form of conditionExpressionString. It is also settable on its own, and then the two
     * fields can disagree.
     */
    @ApiModelProperty("前置条件表达式")
    private ConditionExpression conditionExpression;
    @ApiModelProperty("修改时间")
    private Date updateTime;
    @ApiModelProperty("创建时间")
    private Date createTime;
    /**
     * Satisfies the Rule contract without storing anything: the list passed in is discarded.
     */
    @Override
    public void setRuleInfoList(List<RuleInfo> ruleInfo) {}

    /**
     * Always returns null, so code reaching this object through Rule must cope with a null list.
     */
    @Override
    public List<RuleInfo> getRuleInfoList() {
        return null;
    }


    /**
     * The field must be assigned before convertCeFromString runs, because that method reads the
     * field rather than the argument; reversing the two lines would parse the previous text.
     */
    public void setConditionExpressionString(String conditionExpressionString) {
        this.conditionExpressionString = conditionExpressionString;
        this.convertCeFromString();
    }

    /**
     * 将 conditionExpressionString 转换为类
     */
    public void convertCeFromString(){
        // Null or empty text skips parsing, so an earlier conditionExpression is kept rather than
        // cleared. For example, a valid string followed by an empty one leaves the first parsed
        // object in place.
        if(!StringUtils.isEmpty(conditionExpressionString)){
            // fastjson maps the JSON keys onto ConditionExpression properties. Malformed text
            // makes parseObject throw out of the setter after the raw string has already been
            // stored.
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

    public String getSpuId() {
        return spuId;
    }

    public String getRuleType() {
        return ruleType;
    }

    public String getRuleFromType() {
        return ruleFromType;
    }

    public RuleSpecificationDTO getRuleSpecificationDTO() {
        return ruleSpecificationDTO;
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

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public void setRuleFromType(String ruleFromType) {
        this.ruleFromType = ruleFromType;
    }

    public void setRuleSpecificationDTO(RuleSpecificationDTO ruleSpecificationDTO) {
        this.ruleSpecificationDTO = ruleSpecificationDTO;
    }

    /**
     * Does not touch conditionExpressionString, so the stored text may no longer describe this
     * object.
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
     * Two instances are equal only when every one of the twelve fields matches, including both
     * condition forms and both timestamps. Two rules with the same id but different update times
     * are therefore unequal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RuleDTO)) {
            return false;
        }
        RuleDTO other = (RuleDTO) o;
        // Asking the other object too keeps equals symmetric when a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        Object this$id = getId(), other$id = other.getId();
        // Null-safe comparison: two nulls count as equal, one null against a value does not. The
        // same pattern repeats for each field below.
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
        Object this$spuId = getSpuId(), other$spuId = other.getSpuId();
        if (this$spuId == null ? other$spuId != null : !this$spuId.equals(other$spuId)) {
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
        Object this$ruleSpecificationDTO = getRuleSpecificationDTO(), other$ruleSpecificationDTO = other.getRuleSpecificationDTO();
        if (this$ruleSpecificationDTO == null ? other$ruleSpecificationDTO != null : !this$ruleSpecificationDTO.equals(other$ruleSpecificationDTO)) {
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
     * Subclasses that add state can override this to refuse equality with a plain RuleDTO.
     */
    protected boolean canEqual(Object other) {
        return other instanceof RuleDTO;
    }

    /**
     * Folds the twelve fields in the same order equals checks them, multiplying by 59 each step,
     * with int overflow wrapping silently. Objects equal under equals therefore get the same hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $id = getId();
        // A null field contributes 43. With id 5 the result is 1*59+5 = 64, and a null description
        // then gives 64*59+43 = 3819.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        Object $description = getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        Object $warningLevel = getWarningLevel();
        result = result * PRIME + ($warningLevel == null ? 43 : $warningLevel.hashCode());
        Object $drugCscCode = getDrugCscCode();
        result = result * PRIME + ($drugCscCode == null ? 43 : $drugCscCode.hashCode());
        Object $spuId = getSpuId();
        result = result * PRIME + ($spuId == null ? 43 : $spuId.hashCode());
        Object $ruleType = getRuleType();
        result = result * PRIME + ($ruleType == null ? 43 : $ruleType.hashCode());
        Object $ruleFromType = getRuleFromType();
        result = result * PRIME + ($ruleFromType == null ? 43 : $ruleFromType.hashCode());
        Object $ruleSpecificationDTO = getRuleSpecificationDTO();
        result = result * PRIME + ($ruleSpecificationDTO == null ? 43 : $ruleSpecificationDTO.hashCode());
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
     * Prints all twelve fields through their getters, so the output includes the nested
     * specification's and condition's own toString.
     */
    public String toString() {
        return "RuleDTO(id=" + this.getId() + ", description=" + this.getDescription() + ", warningLevel=" + this.getWarningLevel() + ", drugCscCode=" + this.getDrugCscCode() + ", spuId=" + this.getSpuId() + ", ruleType=" + this.getRuleType() + ", ruleFromType=" + this.getRuleFromType() + ", ruleSpecificationDTO=" + this.getRuleSpecificationDTO() + ", conditionExpressionString=" + this.getConditionExpressionString() + ", conditionExpression=" + this.getConditionExpression() + ", updateTime=" + this.getUpdateTime() + ", createTime=" + this.getCreateTime() + ")";
    }
}

/*
 * Holds one amount-limit rule as a MyBatis-Plus entity mapped to the
 * engine_manage_rule_drug_amount_limit table, and supplies the warning-level and description hooks
 * that Rule declares. Scalar fields map to columns. The doctor and drug lists are marked
 * non-persistent, so whoever loads the rule must attach them. Setters return the instance so calls
 * can be chained, and deletes through MyBatis-Plus set isDelete instead of removing the row.
 * Equality, hashing and toString are written out by hand over the fourteen fields declared here
 * and read them through the getters, so fields held in Rule play no part.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.ba.quake.domain.rule.entity.Rule;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * 金额管理规则
 * </p>
 *
 */
@TableName(value = "engine_manage_rule_drug_amount_limit")
@ApiModel(value="ManageRuleDrugAmountLimit对象", description="金额管理规则")
public class ManageRuleDrugAmountLimit extends Rule {

/**
 * Gives Java serialization an explicit version identifier instead of one computed from the class
 * shape. Changing it makes previously serialized instances unreadable.
 */
private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "规则编码")
    private String code;

    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;

    /**
     * Stored exactly as given. Nothing in this class checks that the value is one of the listed
     * unit letters.
     */
    @ApiModelProperty(value = "年月单位  天（D）  月(M)  年(Y) ，缺省是年 ")
    private String timePeriod;

    /**
     * Kept as the raw symbol text. This class neither parses nor validates it.
     */
    @ApiModelProperty(value = "操作符 > >= = != < <=")
    private String operator;

    /**
     * Boxed, so it may be null. equals compares it with Float.equals, so two NaN amounts count as
     * equal while 0.0f and -0.0f do not.
     */
    @ApiModelProperty(value = "金额")
    private Float amount;

    @ApiModelProperty(value = "警告级别")
    private String warningLevel;

    /**
     * A free string. The field type does not restrict it to the categories named in the
     * annotation.
     */
    @ApiModelProperty(value = "枚举: 医生,职级,科室,处方类型")
    private String enumType;

    @ApiModelProperty(value = "规则说明")
    private String description;

    /**
     * Compared as text in equals, so "0" and " 0" are different states.
     */
    @ApiModelProperty(value = "0 启用  1 停用")
    private String ruleState;

    /**
     * The getter returns this same mutable Date instance. A caller that changes it alters the
     * entity and its hash code.
     */
    @ApiModelProperty(value = "添加时间")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * exist = false keeps this list out of all generated SQL. After a plain select it is null
     * until the caller sets it.
     */
    @ApiModelProperty(value = "医生字典相关")
    @TableField(exist = false)
    private List<ManageDoctorInfo> manageDoctorInfos;

    @ApiModelProperty(value = "药品字典相关")
    @TableField(exist = false)
    private List<ManageDrugInfo> manageDrugInfos;

    /**
     * Overrides the Rule hook so that code holding only a Rule reference can read the warning
     * level. It returns the same field as getWarningLevel.
     */
    @Override
    public String gtWarningLevel() {
        return warningLevel;
    }

    /**
     * Rule-level accessor for the description. It returns the same field as getDescription.
     */
    @Override
    public String gtDescription() {
        return description;
    }

    /**
     * equals, hashCode and toString all read fields through these getters, so a subclass that
     * overrides a getter changes all three.
     */
    public String getCode() {
        return this.code;
    }

    public String getRuleGroupId() {
        return this.ruleGroupId;
    }

    public String getTimePeriod() {
        return this.timePeriod;
    }

    public String getOperator() {
        return this.operator;
    }

    public Float getAmount() {
        return this.amount;
    }

    public String getWarningLevel() {
        return this.warningLevel;
    }

    public String getEnumType() {
        return this.enumType;
    }

    public String getDescription() {
        return this.description;
    }

    public String getRuleState() {
        return this.ruleState;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public String getIsDelete() {
        return this.isDelete;
    }

    public List<ManageDoctorInfo> getManageDoctorInfos() {
        return this.manageDoctorInfos;
    }

    public List<ManageDrugInfo> getManageDrugInfos() {
        return this.manageDrugInfos;
    }

    /**
     * Each setter returns this so calls chain. For example, new
     * ManageRuleDrugAmountLimit().setCode(c).setAmount(100f) yields the configured instance.
     */
    public ManageRuleDrugAmountLimit setCode(String code) {
        this.code = code;
        return this;
    }

    public ManageRuleDrugAmountLimit setRuleGroupId(String ruleGroupId) {
        this.ruleGroupId = ruleGroupId;
        return this;
    }

    public ManageRuleDrugAmountLimit setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
        return this;
    }

    public ManageRuleDrugAmountLimit setOperator(String operator) {
        this.operator = operator;
        return this;
    }

    public ManageRuleDrugAmountLimit setAmount(Float amount) {
        this.amount = amount;
        return this;
    }

    public ManageRuleDrugAmountLimit setWarningLevel(String warningLevel) {
        this.warningLevel = warningLevel;
        return this;
    }

    public ManageRuleDrugAmountLimit setEnumType(String enumType) {
        this.enumType = enumType;
        return this;
    }

    public ManageRuleDrugAmountLimit setDescription(String description) {
        this.description = description;
        return this;
    }

    public ManageRuleDrugAmountLimit setRuleState(String ruleState) {
        this.ruleState = ruleState;
        return this;
    }

    public ManageRuleDrugAmountLimit setCreateTime(Date createTime) {
        this.createTime = createTime;
        return this;
    }

    public ManageRuleDrugAmountLimit setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
        return this;
    }

    public ManageRuleDrugAmountLimit setIsDelete(String isDelete) {
        this.isDelete = isDelete;
        return this;
    }

    /**
     * Stores the caller's list reference itself. Later changes to that list are visible here and
     * shift hashCode.
     */
    public ManageRuleDrugAmountLimit setManageDoctorInfos(List<ManageDoctorInfo> manageDoctorInfos) {
        this.manageDoctorInfos = manageDoctorInfos;
        return this;
    }

    public ManageRuleDrugAmountLimit setManageDrugInfos(List<ManageDrugInfo> manageDrugInfos) {
        this.manageDrugInfos = manageDrugInfos;
        return this;
    }

    /**
     * Covers only the fourteen fields declared in this class and prints each list through its own
     * toString, so long doctor or drug lists produce long output.
     */
    @Override
    public String toString() {
        return "ManageRuleDrugAmountLimit(code=" + this.getCode() + ", ruleGroupId=" + this.getRuleGroupId() + ", timePeriod=" + this.getTimePeriod() + ", operator=" + this.getOperator() + ", amount=" + this.getAmount() + ", warningLevel=" + this.getWarningLevel() + ", enumType=" + this.getEnumType() + ", description=" + this.getDescription() + ", ruleState=" + this.getRuleState() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", isDelete=" + this.getIsDelete() + ", manageDoctorInfos=" + this.getManageDoctorInfos() + ", manageDrugInfos=" + this.getManageDrugInfos() + ")";
    }

    /**
     * Returns true only when the other object is this kind of rule, accepts the comparison through
     * canEqual, and matches every declared field with null-safe equality.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ManageRuleDrugAmountLimit)) {
            return false;
        } else {
            ManageRuleDrugAmountLimit other = (ManageRuleDrugAmountLimit)o;
            // Asks the other side's canEqual. A subclass that narrows canEqual is then never equal
            // to a plain instance in either direction, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each labelled block breaks out when both values are null or equal and otherwise
                // falls through to return false. For example, code null against null passes, while
                // null against "R1" fails.
                label203: {
                    Object this$code = this.getCode();
                    Object other$code = other.getCode();
                    if (this$code == null) {
                        if (other$code == null) {
                            break label203;
                        }
                    } else if (this$code.equals(other$code)) {
                        break label203;
                    }

                    return false;
                }

                label196: {
                    Object this$ruleGroupId = this.getRuleGroupId();
                    Object other$ruleGroupId = other.getRuleGroupId();
                    if (this$ruleGroupId == null) {
                        if (other$ruleGroupId == null) {
                            break label196;
                        }
                    } else if (this$ruleGroupId.equals(other$ruleGroupId)) {
                        break label196;
                    }

                    return false;
                }

                label189: {
                    Object this$timePeriod = this.getTimePeriod();
                    Object other$timePeriod = other.getTimePeriod();
                    if (this$timePeriod == null) {
                        if (other$timePeriod == null) {
                            break label189;
                        }
                    } else if (this$timePeriod.equals(other$timePeriod)) {
                        break label189;
                    }

                    return false;
                }

                label182: {
                    Object this$operator = this.getOperator();
                    Object other$operator = other.getOperator();
                    if (this$operator == null) {
                        if (other$operator == null) {
                            break label182;
                        }
                    } else if (this$operator.equals(other$operator)) {
                        break label182;
                    }

                    return false;
                }

                // Same null-safe test written with early returns instead of a labelled block; the
                // outcome is identical.
                Object this$amount = this.getAmount();
                Object other$amount = other.getAmount();
                if (this$amount == null) {
                    if (other$amount != null) {
                        return false;
                    }
                } else if (!this$amount.equals(other$amount)) {
                    return false;
                }

                label168: {
                    Object this$warningLevel = this.getWarningLevel();
                    Object other$warningLevel = other.getWarningLevel();
                    if (this$warningLevel == null) {
                        if (other$warningLevel == null) {
                            break label168;
                        }
                    } else if (this$warningLevel.equals(other$warningLevel)) {
                        break label168;
                    }

                    return false;
                }

                Object this$enumType = this.getEnumType();
                Object other$enumType = other.getEnumType();
                if (this$enumType == null) {
                    if (other$enumType != null) {
                        return false;
                    }
                } else if (!this$enumType.equals(other$enumType)) {
                    return false;
                }

                label154: {
                    Object this$description = this.getDescription();
                    Object other$description = other.getDescription();
                    if (this$description == null) {
                        if (other$description == null) {
                            break label154;
                        }
                    } else if (this$description.equals(other$description)) {
                        break label154;
                    }

                    return false;
                }

                label147: {
                    Object this$ruleState = this.getRuleState();
                    Object other$ruleState = other.getRuleState();
                    if (this$ruleState == null) {
                        if (other$ruleState == null) {
                            break label147;
                        }
                    } else if (this$ruleState.equals(other$ruleState)) {
                        break label147;
                    }

                    return false;
                }

                label140: {
                    Object this$createTime = this.getCreateTime();
                    Object other$createTime = other.getCreateTime();
                    if (this$createTime == null) {
                        if (other$createTime == null) {
                            break label140;
                        }
                    } else if (this$createTime.equals(other$createTime)) {
                        break label140;
                    }

                    return false;
                }

                label133: {
                    Object this$updateTime = this.getUpdateTime();
                    Object other$updateTime = other.getUpdateTime();
                    if (this$updateTime == null) {
                        if (other$updateTime == null) {
                            break label133;
                        }
                    } else if (this$updateTime.equals(other$updateTime)) {
                        break label133;
                    }

                    return false;
                }

                Object this$isDelete = this.getIsDelete();
                Object other$isDelete = other.getIsDelete();
                if (this$isDelete == null) {
                    if (other$isDelete != null) {
                        return false;
                    }
                } else if (!this$isDelete.equals(other$isDelete)) {
                    return false;
                }

                // List.equals compares element by element in order, so the same doctors listed in
                // a different order make the rules unequal.
                Object this$manageDoctorInfos = this.getManageDoctorInfos();
                Object other$manageDoctorInfos = other.getManageDoctorInfos();
                if (this$manageDoctorInfos == null) {
                    if (other$manageDoctorInfos != null) {
                        return false;
                    }
                } else if (!this$manageDoctorInfos.equals(other$manageDoctorInfos)) {
                    return false;
                }

                Object this$manageDrugInfos = this.getManageDrugInfos();
                Object other$manageDrugInfos = other.getManageDrugInfos();
                if (this$manageDrugInfos == null) {
                    if (other$manageDrugInfos != null) {
                        return false;
                    }
                } else if (!this$manageDrugInfos.equals(other$manageDrugInfos)) {
                    return false;
                }

                // Reached only when all fourteen declared fields matched. Fields inherited from
                // Rule were never compared.
                return true;
            }
        }
    }

    /**
     * Subclasses that add fields need to override this as well, so that a base instance cannot
     * equal them.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof ManageRuleDrugAmountLimit;
    }

    /**
     * Folds the same fourteen fields that equals compares: the result starts at 1, and for each
     * field it is multiplied by 59 and the field's hash, or 43 for null, is added. With every
     * field null, the first step gives 1*59+43 = 102 and the second gives 102*59+43 = 6061.
     * Overflow wraps silently. Because the hash depends on mutable fields, changing one while the
     * entity sits in a HashSet or HashMap key strands it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $code = this.getCode();
        result = result * 59 + ($code == null ? 43 : $code.hashCode());
        Object $ruleGroupId = this.getRuleGroupId();
        result = result * 59 + ($ruleGroupId == null ? 43 : $ruleGroupId.hashCode());
        Object $timePeriod = this.getTimePeriod();
        result = result * 59 + ($timePeriod == null ? 43 : $timePeriod.hashCode());
        Object $operator = this.getOperator();
        result = result * 59 + ($operator == null ? 43 : $operator.hashCode());
        Object $amount = this.getAmount();
        result = result * 59 + ($amount == null ? 43 : $amount.hashCode());
        Object $warningLevel = this.getWarningLevel();
        result = result * 59 + ($warningLevel == null ? 43 : $warningLevel.hashCode());
        Object $enumType = this.getEnumType();
        result = result * 59 + ($enumType == null ? 43 : $enumType.hashCode());
        Object $description = this.getDescription();
        result = result * 59 + ($description == null ? 43 : $description.hashCode());
        Object $ruleState = this.getRuleState();
        result = result * 59 + ($ruleState == null ? 43 : $ruleState.hashCode());
        Object $createTime = this.getCreateTime();
        result = result * 59 + ($createTime == null ? 43 : $createTime.hashCode());
        Object $updateTime = this.getUpdateTime();
        result = result * 59 + ($updateTime == null ? 43 : $updateTime.hashCode());
        Object $isDelete = this.getIsDelete();
        result = result * 59 + ($isDelete == null ? 43 : $isDelete.hashCode());
        Object $manageDoctorInfos = this.getManageDoctorInfos();
        result = result * 59 + ($manageDoctorInfos == null ? 43 : $manageDoctorInfos.hashCode());
        Object $manageDrugInfos = this.getManageDrugInfos();
        result = result * 59 + ($manageDrugInfos == null ? 43 : $manageDrugInfos.hashCode());
        return result;
    }
}

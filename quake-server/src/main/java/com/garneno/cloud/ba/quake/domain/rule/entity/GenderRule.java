/*
 * Maps engine_rule_gender as a Rule subtype that ties a gender to a drug code and organ code, with
 * a warning level, a description and a rule state. Its three overrides let code holding only a
 * Rule read the description and warning level and replace the description.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@lombok.EqualsAndHashCode(callSuper = true)
@TableName("engine_rule_gender")
public class GenderRule extends Rule {

    private static final long serialVersionUID = 1L;

    private String code;
    private String organCode;
    private String warningLevel;
    private String infoSource;
    @TableField("drug_CSC_code")
    private String drugCscCode;
    private String gender;
    private String description;
    private String ruleState;
    private Integer groupId;
    private String ruleGroupId;
    private Date updateTime;
    private Date createTime;
    @TableLogic
    private String isDelete;

    @Override
    public String gtDescription() {
        return description;
    }

    @Override
    public String gtWarningLevel() {
        return warningLevel;
    }

    /**
     * Writes the same field as the Lombok setDescription, so either setter changes what
     * gtDescription returns.
     */
    @Override
    public void stDescription(String description) {
        this.description = description;
    }
}

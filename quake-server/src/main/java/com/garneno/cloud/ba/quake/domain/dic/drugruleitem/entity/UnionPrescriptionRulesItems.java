/*
 * Carries one organ's rule as a plain Lombok @Data bean: organ code and name, rule id and state,
 * lists of DupContraryInfo, DupInfo, DdiContraryInfo and DdiInfo entries, and a warning level and
 * description. It holds no logic, and generated getters and setters expose every field.
 */
package com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity;

import com.garneno.cloud.ba.quake.domain.rule.entity.DdiContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupInfo;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class UnionPrescriptionRulesItems {
    private String organCode;
    private String organName;
    private String ruleState;
    private List<DupContraryInfo> dupContraryLists;
    private List<DupInfo> dupItemList;
    private List<DdiContraryInfo> ddiContraryItemList;
    private List<DdiInfo> ddiItemList;
    private Long ruleId;
    /**
     * The Swagger labels on this field and on description only shape API docs, not how values are
     * stored.
     */
    @ApiModelProperty("警告级别")
    private String warningLevel;
    @ApiModelProperty("规则说明")
    private String description;
}

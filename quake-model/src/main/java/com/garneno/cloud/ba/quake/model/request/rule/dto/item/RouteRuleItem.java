/*
 * Request data object for an administration-route rule, pairing rule metadata with a list of route
 * entries; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import com.baomidou.mybatisplus.annotation.TableField;
import com.garneno.cloud.ba.quake.model.request.rule.dto.BaseRule;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <B>说  明：</B><br>
 * 给药途径规则
 */
@Data
public class RouteRuleItem extends BaseRule {

    private static final long serialVersionUID = 1L;

    /**
     * The route entries this rule concerns; read them together with contain, which its description
     * marks as whether the route is included.
     */
    private List<RouteInfoItem> routeItemInfoList;

    @ApiModelProperty("编码")
    private String code;

    @ApiModelProperty("警告级别")
    private String warningLevel;

    @ApiModelProperty("规则信息来源")
    private String infoSource;

    @ApiModelProperty("本位码")
    @TableField(value = "drug_CSC_code")
    private String drugCscCode;

    @ApiModelProperty("所属机构")
    private String organCode;

    @ApiModelProperty("规则说明")
    private String description;

    @ApiModelProperty("是否包含给药途径")
    private String contain;

    @ApiModelProperty("0 未启用 1 启用 2 删除")
    private String ruleState;

    /**
     * Declared as Integer here, while the drip-speed rule item declares its groupId as Long.
     */
    @ApiModelProperty("规则分组标识")
    private Integer groupId;

    @ApiModelProperty("规则组ID 外键")
    private String ruleGroupId;
}

/*
 * Represents a route rule row of engine_rule_route, whose executor checks that every child route
 * code of the rule can be found in a route dictionary. validRuleExecutor reads the RuleRequest
 * from the intercepted call's first argument and loads the RouteInfo children by parent_id. It
 * then lets CheckRuleUtils record drug conversion failures, and looks up each child code in the
 * platform dictionary or, for other rule sources, in the organization dictionary with platform
 * fallback. The first unresolved code ends the scan and adds one dictionary-failure result to the
 * returned list.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.google.common.collect.Lists;
import com.garneno.cloud.ba.idic.model.response.OrgUseDrugRouteDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.util.CheckRuleUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.result.model.RuleCheckResult;
import com.garneno.cloud.ba.quake.domain.rule.task.rulerequset.RuleRequest;
import com.garneno.cloud.ba.quake.model.response.rulecheck.PrescriptionResultTranscoding;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.aspectj.lang.ProceedingJoinPoint;
import org.springframework.util.ObjectUtils;

/**
 * 给药途径表
 */
@TableName("engine_rule_route")
@ApiModel(value = "Route对象", description = "给药途径表")
@Data
@EqualsAndHashCode(callSuper = false)
public class RouteRule extends Rule {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "编码")
    private String code;

    @ApiModelProperty(value = "警告级别")
    private String warningLevel;

    @ApiModelProperty(value = "规则信息来源")
    private String infoSource;

    @ApiModelProperty(value = "本位码")
    @TableField("drug_CSC_code")
    private String drugCscCode;

    @ApiModelProperty(value = "所属机构")
    private String organCode;

    @ApiModelProperty(value = "规则说明")
    private String description;

    @ApiModelProperty(value = "是否包含给药途径")
    private String contain;



    @ApiModelProperty(value = "0 未启用 1 启用 2 删除")
    private String ruleState;

    @ApiModelProperty(value = "规则分组标识")
    private Integer groupId;

    @ApiModelProperty(value = "规则组ID 外键")
    private String ruleGroupId;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * MyBatis-Plus treats this as the logical-delete column, so its queries filter on it and
     * deletes become updates of it.
     */
    @TableLogic
    private String isDelete;


    /**
     * Overrides the base class, which returns null, so callers get this rule's own description.
     */
    @Override
    public String gtDescription() {
        return description;
    }

    @Override
    public String gtWarningLevel() {
        return warningLevel;
    }

    @Override
    public List<RuleCheckResult> validRuleExecutor(ProceedingJoinPoint pjp){
        //规则返回集合
        List<RuleCheckResult> results = Lists.newArrayList();
        //RouteRule(主子规则)的对象
        RuleRequest rq = (RuleRequest) pjp.getArgs()[0];
        // The rule comes from the request, not from this, so children are looked up by the request
        // rule's id.
        RouteRule routeRule = (RouteRule)rq.getRule();
        //查询子规则
        QueryWrapper queryWrapper = new QueryWrapper();
        // Children link to the main rule through parent_id; with no children the loop is skipped
        // and no dictionary failure is reported.
        queryWrapper.eq("parent_id",routeRule.getId());
        List<RouteInfo> routeInfo = ServiceUtils.getIRouteListService().list(queryWrapper);
        //药品信息转换为编码
        List<PrescriptionResultTranscoding> pr = null;
        // This result goes to checkRouteConvertFail together with the list, and that helper
        // decides whether it is added.
        RuleCheckResult result = new RuleCheckResult();
        // 验证是否存在转换失败的药品
        CheckRuleUtils.checkRouteConvertFail(rq.getDrug(),rq.getPx(),result,results,RuleItemType.UNION_DDI.getType());
        boolean flag = true;
        for(RouteInfo item : routeInfo){
            // equals is called on the rule's own ruleFromType, so a null value there throws; any
            // value other than the platform type uses the organization lookup.
            if(rq.getRule().getRuleFromType().equals(RuleFromType.PLATFORM.getType())){
                //平台规则
                // 平台给药途径
                PlatformUseDrugRouteDTO pt = ServiceUtils.platformUseDrugRouteProxy().getByCode(item.getCode());
                // ObjectUtils.isEmpty treats null as empty, so a missing platform entry marks the
                // rule unmatched.
                if(ObjectUtils.isEmpty(pt)){
                    //数据为空
                    flag = false;
                    // Only the first unmatched code matters, so at most one dictionary-failure
                    // result is added however many codes fail.
                    break;
                }
            }else{
                //所属机构给药途径
                OrgUseDrugRouteDTO orgUseDrugRouteDTO = ServiceUtils.getOrgUseDrugRouteClient().getByCode(item.getCode()).getData();

                // A code missing from the organization dictionary still passes if the platform has
                // it; only a miss in both sets the flag.
                if(ObjectUtils.isEmpty(orgUseDrugRouteDTO)){
                    // 机构无数据时查平台给药途径
                    PlatformUseDrugRouteDTO pt = ServiceUtils.platformUseDrugRouteProxy().getByCode(item.getCode());
                    if(ObjectUtils.isEmpty(pt)){
                        //数据为空
                        flag = false;
                        break;
                    }
                }
            }
        }
        if(!flag){
            //如果flag为false 则表示子规则的字典存在无法与平台/机构字典匹配
            RuleCheckResult ruleCheckResult = new RuleCheckResult();
            StringBuffer sb = new StringBuffer();
            sb.append("给药途径规则存在无法匹配的字典数据！");
            // The failure is typed as a transcoding failure with the dictionary-transcoding
            // sub-code before the shared helper fills in rule, drug and message.
            CheckRuleUtils.setInvokeLogErrorType(ruleCheckResult,ErrorLevelEnum.TRANSCODING_FAIL.getCode(),ErrorLevelEnum.DIC_TRANSCODING_FAIL.getCode());
            CheckRuleUtils.setRuleCheckResultInfoForFail(routeRule, ruleCheckResult, rq.getDrug(), results, sb.toString(), pjp);

        }
       return results;
    }
}

/*
 * Serves custom drug rule queries over REST. Two endpoints check their inputs through the service
 * template: one with a token whose Redis session value must parse as JSON, one with an organ code
 * and a drug standard code. The other two fill in paging defaults and query organ drug content
 * through the rule-organ relation service. They take the organ code from the operator info or from
 * the request body.
 */
package com.garneno.cloud.ba.quake.application.rulemanage;

import com.alibaba.fastjson.JSONObject;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.quake.api.manage.rule.CustomDrugRuleClient;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.constant.Const;
import com.garneno.cloud.ba.quake.domain.common.util.AssertUtil;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.service.impl.DrugRulesService;
import com.garneno.cloud.ba.quake.domain.rule.service.IRuleService;
import com.garneno.cloud.ba.quake.domain.rulerelation.service.IRuleOrganRelationService;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.dic.OrganDrugContentVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 自定义药品规则
 */
@RestApi
@Api(tags = "合理用药-审方规则-自定义药品规则")
@RestController
public class CustomDrugRulesController implements CustomDrugRuleClient {
    private static final Logger log = LogManager.getLogger(CustomDrugRulesController.class);

    @Autowired
    IRuleService ruleService;
    @Autowired
    private IRuleOrganRelationService iRuleOrganRelationService;
    @Autowired
    private ServiceTemplate serviceTemplate;

    @Autowired
    private DrugRulesService drugRulesService;

    @Override
    public Result getCustomRuleInfo(String token, String drugCscCode) {
        // Redis key of the active session: the REDIS_ACTIVE prefix, a colon, then the raw token.
        String key = Const.REDIS_ACTIVE + ":" + token;
        // Shared by both callbacks: check writes the cached session value here and executeService
        // parses it again, so executeService only sees the value if check ran first on this
        // instance.
        StringBuffer str = new StringBuffer();
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() { //入参校验
                AssertUtil.isBlank(token);
                log.info("token值为:{}", token);
                AssertUtil.isBlank(drugCscCode);
                log.info("本位码为:{}", drugCscCode);

                boolean hasKey = RuleRedisUtils.hasKey(key);
                // When the key is absent the buffer stays unfilled, and the parse below yields no
                // object, so the request fails with ARGS_VALIDATE_FAILED instead of reaching
                // executeService.
                if (hasKey) {
                    str.append(RuleRedisUtils.getValue(key));
                }
                JSONObject object = JSONObject.parseObject(str.toString());
                if (object == null) {
                    throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
                }
            }

            @Override
            public Object executeService() {
                JSONObject object = JSONObject.parseObject(str.toString());
                String organCode = (String) object.get("institutionCode");
                return null;

            }
        });
    }

    @Override
    public Result getCommonRuleInfo(String organCode, String drugCscCode) {
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() { //入参校验
                // Both inputs pass through AssertUtil.isBlank before being logged, so blank values
                // are rejected by that helper's rules.
                AssertUtil.isBlank(organCode);
                log.info("organCode:{}", organCode);
                AssertUtil.isBlank(drugCscCode);
                log.info("本位码为:{}", drugCscCode);
            }

            @Override
            public Object executeService() {
                return null;
            }
        });
    }

    @Override
    public Result getOrganDrugContentInfo(@OperateInfoAnt OperateInfo operateInfo, @RequestBody  OrganDrugContentVO organDrugContentVO) {
        // Missing paging values default to page 1 with 10 rows; an empty body paging section thus
        // yields current=1, size=10, then pageIndex=1, pageSize=10 below.
        if (ObjectUtils.isEmpty(organDrugContentVO.getCurrent())) {
            organDrugContentVO.setCurrent(1);
        }
        if (ObjectUtils.isEmpty(organDrugContentVO.getSize())) {
            organDrugContentVO.setSize(10);
        }
        // The service reads pageIndex and pageSize, so current and size are copied across after
        // the defaults are applied.
        organDrugContentVO.setPageIndex(organDrugContentVO.getCurrent());
        organDrugContentVO.setPageSize(organDrugContentVO.getSize());
        // The organ code comes from the operator info injected via @OperateInfoAnt, not from the
        // body; when it is empty a failure Result is returned, not an exception.
        if (StringUtils.isEmpty(operateInfo.getOrganCode())) {
            return Result.failure("机构Code不能为空！");
        }
        // custCode carries the organ code into the service query.
        organDrugContentVO.setCustCode(operateInfo.getOrganCode());
        Map<String, Object> mapList = iRuleOrganRelationService.getOrganDrugContentInfo(organDrugContentVO);
        return Result.success(mapList);
    }
  @Override
  public Result getOrganDrugRulesInfo(OrganDrugContentVO organDrugContentVO) {
    if (ObjectUtils.isEmpty(organDrugContentVO.getCurrent())) {
      organDrugContentVO.setCurrent(1);
    }
    if (ObjectUtils.isEmpty(organDrugContentVO.getSize())) {
      organDrugContentVO.setSize(10);
    }
    organDrugContentVO.setPageIndex(organDrugContentVO.getCurrent());
    organDrugContentVO.setPageSize(organDrugContentVO.getSize());
    if (StringUtils.isEmpty(organDrugContentVO.getOrgCode())) {
      return Result.failure("机构Code不能为空！");
    }
    organDrugContentVO.setCustCode(organDrugContentVO.getOrgCode());
    Map<String, Object> mapList = iRuleOrganRelationService.getOrganDrugContentInfo(organDrugContentVO);
    return Result.success(mapList);
  }
}

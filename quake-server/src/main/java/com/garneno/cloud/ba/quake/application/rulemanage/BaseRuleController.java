/*
 * Exposes treatment-limit rule queries and updates, reading and clearing of Redis cache entries,
 * and a prescription status sync routine. Rule calls go to ITreatmentLimitService. Cache calls go
 * straight to the static RuleRedisUtils. The sync routine looks up prescriptions by centre claim
 * number, falls back to prescription number, and writes a new status through
 * IPrescriptionService.updateBatchById.
 */
package com.garneno.cloud.ba.quake.application.rulemanage;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.quake.api.manage.rule.BaseRuleClient;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.platformdic.service.impl.PlatformDicServiceImpl;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TreatmentLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonJntdrugsService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ITreatmentLimitService;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.prescription.SyncPrescriptionStatusMQ;
import com.garneno.cloud.ba.quake.model.request.rule.TreatmentLimitVO;

import io.swagger.annotations.Api;

import java.util.List;

import javax.validation.Valid;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 基础规则控制器
 */
@RestController
@Api(tags="基础规则接口")
public class BaseRuleController implements BaseRuleClient {
    private static final Logger log = LoggerFactory.getLogger(BaseRuleController.class);

    @Autowired
    private ITreatmentLimitService iTreatmentLimitService;
    @Autowired
    private ServiceTemplate serviceTemplate;
    @Autowired
    private ICommonJntdrugsService iCommonJntdrugsService;
    @Autowired
    private PlatformDicServiceImpl platformDicServiceImpl;
    @Autowired
    private IPrescriptionService iPrescriptionService;

    @Override
    public Result getTreatmentLimitRuleList(@Valid String organCode) {
        // organCode is passed unchanged to the service, and the returned list becomes the result
        // data as is.
        List<TreatmentLimitVO> treatmentLimitVoS = iTreatmentLimitService.getTreatmentLimitList(organCode);
        log.info("基础规则列表{}", JSON.toJSONString(treatmentLimitVoS));
        Result result = Result.success();
        result.setData(treatmentLimitVoS);
        return result;
    }

    @Override
    public Result getTreatmentLimitRuleById(@Valid String id) {
        log.info("基础规则id为:{}", id);
        TreatmentLimit treatmentLimitRule = iTreatmentLimitService.getTreatmentLimitRuleById(id);
        log.info("根据id获取基础规则为: {}", JSON.toJSONString(treatmentLimitRule));
        return Result.success(treatmentLimitRule);
    }

    @Override
    public Result updateTreatmentLimitRule(@Valid TreatmentLimitVO treatmentLimitVO) {
        log.info("更新疗程限制规则信息为:{}", JSON.toJSONString(treatmentLimitVO));
        // The returned Boolean is unboxed by the if, so the service must not return null. A false
        // result maps to INTERNAL_SERVER_ERROR.
        Boolean isUpdate = iTreatmentLimitService.updateTreatmentLimitRule(treatmentLimitVO);
        if (isUpdate) {
            return Result.success();
        } else {
            return Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
        }

    }

    @Override
    public Result clearCacheByKey(String key) {
        // Deletes only the exact key given, unlike clearAllCacheByKey, which goes through
        // clearCacheBykeys.
        RuleRedisUtils.del(key);
        return Result.success("清空缓存成功");
    }

    @Override
    public Result getCacheValueByKey(@RequestParam("key") String key){
        // fastjson serializes a null value as the text "null", so a missing key yields a success
        // result carrying "null" rather than a failure.
        Object ojb = RuleRedisUtils.get(key);
        log.info("获取缓存里面的值为:"+ JSONObject.toJSONString(ojb));
        return Result.success(JSONObject.toJSONString(ojb));
    }

    /**
     * Builds a status message from the given id with validState "2". "2" is neither blank nor "1",
     * so the update branch always runs. It is not "0", so every matched prescription gets status
     * 4. With validState "0" the status would be 6.
     */
    @Override
    public Result test(String id){
        SyncPrescriptionStatusMQ syncPrescriptionStatusMQ = new SyncPrescriptionStatusMQ();
        syncPrescriptionStatusMQ.setJztClaimNo(id);
        syncPrescriptionStatusMQ.setValidState("2");
        syncPrescriptionStatusMQ.setPrescriptionNo(id);

        if (StringUtils.isNotBlank(syncPrescriptionStatusMQ.getValidState()) && !"1".equals(syncPrescriptionStatusMQ.getValidState())) {
            QueryWrapper queryWrapper = new QueryWrapper();
            // First match is on prescription_center_jzt_claim_no, using the id as the centre claim
            // number. Only four columns are selected, so the loaded entities carry just id, status
            // and the two claim numbers.
            queryWrapper.select("Id","prescription","prescription_center_jzt_claim_no","jztClaimNo").eq("prescription_center_jzt_claim_no",syncPrescriptionStatusMQ.getJztClaimNo());
            List<PrescriptionPo> prescriptions = iPrescriptionService.list(queryWrapper);
            if(CollectionUtils.isEmpty(prescriptions)) {
                // Fallback when no row has that centre claim number. The same id is matched
                // against PrescriptionNo, and nothing is written if this also finds no rows.
                QueryWrapper qw = new QueryWrapper();
                qw.select("Id", "prescription", "prescription_center_jzt_claim_no", "jztClaimNo");
                qw.eq("PrescriptionNo", syncPrescriptionStatusMQ.getPrescriptionNo());
                List<PrescriptionPo> prescriptionPoList = iPrescriptionService.list(qw);
                if(!CollectionUtils.isEmpty(prescriptionPoList)) {
                    prescriptionPoList.stream().forEach(p -> p.setPrescription("0".equals(syncPrescriptionStatusMQ.getValidState()) ? 6 : 4));
                    boolean updateFlag = iPrescriptionService.updateBatchById(prescriptionPoList);
                    log.info("sync_pres_status_flag:{},param_is:{}",updateFlag,JSONObject.toJSONString(prescriptionPoList));
                }
            } else {
                prescriptions.stream().forEach(p -> p.setPrescription("0".equals(syncPrescriptionStatusMQ.getValidState()) ? 6 : 4));
                boolean updateFlag = iPrescriptionService.updateBatchById(prescriptions);
                log.info("sync_pres_status_flag:{},param_is:{}",updateFlag,JSONObject.toJSONString(prescriptions));
            }
        }

        return Result.success();
    }

    @Override
    public Result clearAllCacheByKey(@RequestParam("key")String key) {
        // Passes the key to clearCacheBykeys, the same call the audit controller uses with
        // prefixes such as "rule_" for bulk clearing.
        RuleRedisUtils.clearCacheBykeys(key);
        return Result.success("清空所有缓存");
    }
}

/*
 * Entry point of the herbal prescription check. It loads all rules, groups them by rule type and
 * fills each prescribed herb with basic data from the central pharmacy service. If any herb code
 * is unknown, it stops with a BusinessException. Each remaining rule-type group then runs through
 * the executor for that type. All executors share one task object, whose collected results come
 * back sorted.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.quake.domain.tcm.core.executors.TcmCoreRuleExecutor;
import com.garneno.cloud.ba.quake.domain.tcm.core.executors.TcmRleExecutorInit;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmCheckPrescriptionInfo;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmPrescription;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmRuleExecuteTask;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmBasicSkuExtra;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmBasicSku;
import com.garneno.cloud.ba.quake.domain.tcm.service.RuleMangerService;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmBasicSkuService;
import com.garneno.cloud.ba.quake.fegin.CenterPharmacyTcmFeign;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 中药开方审方总入口
 */
@Component
public class TcmRuleExecutorStart {
    private static final Logger log = LoggerFactory.getLogger(TcmRuleExecutorStart.class);
    @Autowired
    private RuleMangerService ruleMangerService;
    @Autowired
    private TcmBasicSkuService tcmBasicSkuService;
    @Autowired
    private CenterPharmacyTcmFeign centerPharmacyTcmFeign;

    /**
     * Rules are grouped before the herb data is filled, so a rejected prescription still costs one
     * rule load.
     */
    public List<TcmRuleCheckResult> start(TcmCheckPrescriptionInfo tcmCheckPrescriptionInfo) {
        log.info("审方对象信息={}", JSON.toJSONString(tcmCheckPrescriptionInfo));
        
        //规则加载
        Map<Integer, List<TcmRuleDto>> map = loadRules().stream().collect(Collectors.groupingBy(TcmRuleDto::getRuleType));
    
        // The task holds the same prescription object that fillAllSKuInfo changes below, so
        // executors see the filled category and toxicity fields.
        TcmRuleExecuteTask task = new TcmRuleExecuteTask();
        task.setTcmCheckPrescriptionInfo(tcmCheckPrescriptionInfo);
        //批次初始化药品信息
        fillAllSKuInfo(tcmCheckPrescriptionInfo);
        
        //根据规则类型分配到执行器，进行审方
        for (Map.Entry<Integer, List<TcmRuleDto>> entry : map.entrySet()) {
            // Groups left out by the requested rule types are skipped before any executor is
            // looked up.
            if (skipRule(entry,tcmCheckPrescriptionInfo.getRuleTypes())) {
                continue;
            }
    
            Integer ruleType = entry.getKey();
            List<TcmRuleDto> tcmRuleDtos = entry.getValue();
            
            TcmCoreRuleExecutor ruleExecutor = null;
            try {
                // If no executor can be found for a type, the failure is logged and only that type
                // is skipped; the other groups still run.
                ruleExecutor = TcmRleExecutorInit.getRuleExecutor(ruleType);
            } catch (Exception e) {
                log.error("获取执行器失败", e);
                continue;
            }
    
            // The same task is reused for every group, so this replaces the previous group's rules
            // before the next executor runs.
            task.setTcmRuleDtos(tcmRuleDtos);
            
            ruleExecutor.execute(task);
        }
    
        log.info("审方结果信息={}", JSON.toJSONString(task.getTcmRuleExecutorResults()));
        // The results of all groups are read from the task only after the loop has finished.
        return task.getSortedTcmRuleExecutorResults();
    }
    
    private boolean skipRule(Map.Entry<Integer, List<TcmRuleDto>> entry, List<Integer> ruleTypes) {
        // A null or empty list of rule types means every loaded type runs. Otherwise only the
        // listed types run; for example, [1,3] skips a group of type 2.
        if (CollectionUtil.isEmpty(ruleTypes)) {
            return false;
        }
        return !ruleTypes.contains(entry.getKey());
    }
    
    /**
     * A single remote call fetches basic data for all prescribed codes. The check that every code
     * exists runs before any field is copied.
     */
    private void fillAllSKuInfo(TcmCheckPrescriptionInfo tcmCheckPrescriptionInfo) {
        //1 获取所有skuCode
        List<String> skuCodes = tcmCheckPrescriptionInfo.getTcmPrescription().getTcmSkus().stream().map(TcmPrescription.TcmSku::getSkuCode).collect(Collectors.toList());
    
        //2 获取基础数据
        List<TcmBasicSkuExtra> tcmBasicSkuExtras = centerPharmacyTcmFeign.listBySkuCodes(skuCodes);
        //3 校验skuCodes是否都在,不存在的提示
        checkSkuExits(tcmCheckPrescriptionInfo, tcmBasicSkuExtras);
    
        //4 填充药品信息
        Map<String, List<TcmBasicSkuExtra>> skuInfoMap = tcmBasicSkuExtras.stream().collect(Collectors.groupingBy(TcmBasicSku::getSkuId));
        // Returned records are matched by skuId against each prescription herb's skuCode. If
        // several records share an id, only the first one is used.
        for (TcmPrescription.TcmSku tcmPSkus : tcmCheckPrescriptionInfo.getTcmPrescription().getTcmSkus()) {
            if (skuInfoMap.get(tcmPSkus.getSkuCode()) != null) {
                TcmBasicSkuExtra tcmBasicSkuExtra = skuInfoMap.get(tcmPSkus.getSkuCode()).get(0);
                tcmPSkus.setCategoryCode(tcmBasicSkuExtra.getCategoryCode());
                tcmPSkus.setSmallCategoryCode(tcmBasicSkuExtra.getSmallCategoryCode());
                tcmPSkus.setIsNarcosis(tcmBasicSkuExtra.getIsNarcosis());
                tcmPSkus.setSmallCategoryName(tcmBasicSkuExtra.getSmallCategoryName());
                tcmPSkus.setCategoryCodeName(tcmBasicSkuExtra.getCategoryName());
                tcmPSkus.setVirulenceCode(tcmBasicSkuExtra.getVirulenceCode());
            }
        }
    }
    
    /**
     * Builds the list of prescription herbs whose code is missing from the returned records,
     * comparing by skuCode against skuId.
     */
    private void checkSkuExits(TcmCheckPrescriptionInfo tcmCheckPrescriptionInfo, List<TcmBasicSkuExtra> tcmBasicSkuExtras) {
        //1 过滤未存在的skucode
        ArrayList<TcmPrescription.TcmSku> notExistsCodes = Lists.newArrayList();
        List<String> skuCodesFromDB = tcmBasicSkuExtras.stream().map(TcmBasicSku::getSkuId).collect(Collectors.toList());
        for (TcmPrescription.TcmSku tcmSku : tcmCheckPrescriptionInfo.getTcmPrescription().getTcmSkus()) {
            if (!skuCodesFromDB.contains(tcmSku.getSkuCode())) {
                notExistsCodes.add(tcmSku);
            }
        }
        
        //2 存在则中断提示
        if (CollectionUtil.isNotEmpty(notExistsCodes)) {
            // All missing herbs are reported together, with their names joined by commas. For
            // example, two unknown herbs A and B give one message naming "A,B".
            throw new BusinessException(String.format("无效处方-药品【%s】无法识别", notExistsCodes.stream().map(TcmPrescription.TcmSku::getSkuName).collect(Collectors.joining(","))));
        }
    }
    
    private List<TcmRuleDto> loadRules() {
        // Every rule is loaded on each call, whatever rule types the request asks for; filtering
        // happens later in skipRule.
        return ruleMangerService.loadAllRules();
    }


}

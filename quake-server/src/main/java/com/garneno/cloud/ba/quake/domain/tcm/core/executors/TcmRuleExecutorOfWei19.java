package com.garneno.cloud.ba.quake.domain.tcm.core.executors;

import com.google.common.collect.Maps;
import com.garneno.cloud.ba.quake.application.tcm.assembler.RuleAssembler;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmPrescription;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmRuleExecuteTask;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmBasicSku;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.fegin.CenterPharmacyTcmFeign;
import com.garneno.cloud.ba.quake.model.vo.tcm.TaboosVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 中药规则校验核心执行器-十九畏
 *
 */
@Component
public class TcmRuleExecutorOfWei19 extends TcmCoreRuleExecutor {

    private static final Logger log = LoggerFactory.getLogger(TcmRuleExecutorOfWei19.class);

    @Autowired
    private CenterPharmacyTcmFeign centerPharmacyTcmFeign;

    @Override
    public DictEnums.RuleTypeEnum getRuleType() {
        return DictEnums.RuleTypeEnum.WEI_19;
    }

    @Override
    public void doCheck(TcmRuleExecuteTask task) {
        log.info(logPrefix() + "开始");
        // 1.大分类规则都需要取出来
        // 对应的msg需要特殊处理
        // 过滤得到未对应的配伍禁忌规则
        // a.原始rule b.构造的rule msg

        List<TcmPrescription.TcmSku> tcmSkus = task.getTcmCheckPrescriptionInfo().getTcmPrescription().getTcmSkus();
        List<String> dlCodesOfP = tcmSkus.stream().map(TcmBasicSku::getCategoryCode).collect(Collectors.toList());

        Map<String, List<TcmRuleDto>> ruleTabooMap = Maps.newHashMap();
        Map<String, List<TcmRuleDto>> ruleTaboo2Map = Maps.newHashMap();

        for (TcmRuleDto ruleDto : task.getTcmRuleDtos()) {
            // A rule applies only when its own category and a taboo partner category are both in
            // the prescription. Two maps cover both sides: ruleTabooMap keys the partner category
            // to the original rules, and ruleTaboo2Map keys the rule's own category to copies
            // renamed to the partner.
            if (dlCodesOfP.contains(ruleDto.getCode())) {
                List<TaboosVo> list = RuleAssembler.genTabooVos(ruleDto.getConditionJsonValue());
                for (TaboosVo taboosVo : list) {
                    if (dlCodesOfP.contains(taboosVo.getCategoryCode())) {
                        // Every rule for the same partner category is kept. If one rule lists
                        // several partners that are present, a copy is kept for each partner.
                        ruleTabooMap.computeIfAbsent(taboosVo.getCategoryCode(), k -> new ArrayList<>()).add(ruleDto);
                        TcmRuleDto tcmRule2Dto = new TcmRuleDto();
                        BeanUtils.copyProperties(ruleDto, tcmRule2Dto);
                        tcmRule2Dto.setCode(taboosVo.getCategoryCode());
                        tcmRule2Dto.setName(taboosVo.getCategoryName());
                        ruleTaboo2Map.computeIfAbsent(ruleDto.getCode(), k -> new ArrayList<>()).add(tcmRule2Dto);
                    }
                }
            }
        }

        for (TcmPrescription.TcmSku sku : tcmSkus) {
            if (ruleTabooMap.containsKey(sku.getCategoryCode())) {
                for (TcmRuleDto tcmRuleDto : ruleTabooMap.get(sku.getCategoryCode())) {
                    // The message is written onto the rule before fillResult because fillResult copies
                    // systemWarnMsg from it. For example, with rule A listing B and both present, the
                    // B sku gets "B畏A" and the A sku gets "A畏B".
                    tcmRuleDto.setSystemWarnMsg(genSystemMsg(sku, tcmRuleDto));
                    fillResult(task, sku, tcmRuleDto);
                }
            }
            if (ruleTaboo2Map.containsKey(sku.getCategoryCode())) {
                for (TcmRuleDto tcmRuleDto : ruleTaboo2Map.get(sku.getCategoryCode())) {
                    tcmRuleDto.setSystemWarnMsg(genSystemMsg(sku, tcmRuleDto));
                    fillResult(task, sku, tcmRuleDto);
                }
            }
        }

    }

    public String genSystemMsg(TcmPrescription.TcmSku sku, TcmRuleDto tcmRuleDto) {
        return sku.getCategoryCodeName() + "畏" + tcmRuleDto.getName();
    }
}

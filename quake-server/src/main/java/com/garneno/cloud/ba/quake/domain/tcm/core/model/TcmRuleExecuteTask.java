/*
 * Carries one check run: an executor reads the request info and rule list from it, and results
 * gather in tcmRuleExecutorResults, which starts as an empty list rather than null.
 */
package com.garneno.cloud.ba.quake.domain.tcm.core.model;

import com.google.common.collect.Lists;
import com.garneno.cloud.ba.quake.domain.tcm.core.TcmRuleCheckResult;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import lombok.Data;

import java.util.List;
import java.util.stream.Collectors;

/**
 * @ClassName TcmRuleExecuteTask
 */
@Data
public class TcmRuleExecuteTask {

    /**
     * 审方信息
     */
    private TcmCheckPrescriptionInfo tcmCheckPrescriptionInfo;

    /**
     * 中药活动的规则详情
     */
    private List<TcmRuleDto> tcmRuleDtos;

    /**
     * 规则执行的结果
     */
    private List<TcmRuleCheckResult> tcmRuleExecutorResults = Lists.newArrayList();

    /**
     * sorted() uses natural ordering, so results must be Comparable, and the stored list keeps its
     * order.
     */
    public  List<TcmRuleCheckResult> getSortedTcmRuleExecutorResults(){
        return tcmRuleExecutorResults.stream().sorted().collect(Collectors.toList());
    }

}

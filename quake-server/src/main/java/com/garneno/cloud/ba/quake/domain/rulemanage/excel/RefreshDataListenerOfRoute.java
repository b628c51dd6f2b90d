/*
 * Reads route mapping rows from a spreadsheet through EasyExcel and rewrites route values in
 * stored rules and in their precondition expressions. EasyExcel calls invoke once per parsed row,
 * which only buffers the row in routeDatas. After the last row it calls doAfterAllAnalysed once,
 * which walks the buffer in read order. For each row it updates route rules by code and value,
 * then runs one condition-expression update for each of eleven rule types, logging every
 * affected-row count. The mappers come from the DataRequest given to the constructor.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.excel;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.RefreshData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

/*读取途径映射数据,并刷新规则及前置规则中的途径*/
@Data
public class RefreshDataListenerOfRoute extends AnalysisEventListener<RefreshData> {

    private  static final Logger log = LoggerFactory.getLogger(RefreshDataListenerOfRoute.class);

    private ConcurrentHashMap dataMap = new ConcurrentHashMap<>();
    private List<RefreshData> routeDatas = new ArrayList<>();//途径数据
    private DataRequest dataRequest;

    public RefreshDataListenerOfRoute(DataRequest dataRequest) {
        this.dataRequest = dataRequest;
    }


    @Override
    public void invoke(RefreshData data, AnalysisContext analysisContext) {
        // Rows are only collected here, and every database update waits until all rows have been
        // read.
        routeDatas.add(data);

    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        // An empty sheet still stores an empty list here, and the loop below then runs no updates.
        dataMap.put("route",routeDatas);
        // One map is reused for every row. Code and value are overwritten on each pass, so a later
        // row never sees an earlier row's code or value.
        HashMap paramMap = new HashMap<>();
        //按每条映射数据更新途径
        for(RefreshData freData:routeDatas){
            paramMap.put("code",freData.getCode());
            paramMap.put("value",freData.getValue());
            //1.根据code更新途径规则
            int i = dataRequest.getRouteMapper().updateRouteRuleByParam(paramMap);
            log.info("规则code为:{}，对应主数据value为：{},更新数量为：{}",freData.getCode(),freData.getValue(),i);
            //2.适应症前置规则
            paramMap.put("ruleType","diagnosis");
            i = dataRequest.getRuleOrganRelationMapper().updateConditionExpressionString(paramMap);
            // Removing ruleType after each call keeps it out of the next row's route-rule update,
            // which would otherwise receive the last type set, hum.
            paramMap.remove("ruleType");
            log.info("适应症清洗前置规则途径数量：{}",i);
            //3.剂量前置规则
            paramMap.put("ruleType","dosage");
            i = dataRequest.getRuleOrganRelationMapper().updateConditionExpressionString(paramMap);
            paramMap.remove("ruleType");
            log.info("剂量清洗前置规则途径数量：{}",i);
            //4.极量前置规则
            paramMap.put("ruleType","extreme");
            i = dataRequest.getRuleOrganRelationMapper().updateConditionExpressionString(paramMap);
            paramMap.remove("ruleType");
            log.info("极量清洗前置规则途径数量：{}",i);
            //5.年龄前置规则
            paramMap.put("ruleType","age");
            i = dataRequest.getRuleOrganRelationMapper().updateConditionExpressionString(paramMap);
            paramMap.remove("ruleType");
            log.info("年龄清洗前置规则途径数量：{}",i);
            //6.过敏前置规则
            paramMap.put("ruleType","allergy");
            i = dataRequest.getRuleOrganRelationMapper().updateConditionExpressionString(paramMap);
            paramMap.remove("ruleType");
            log.info("过敏清洗前置规则途径数量：{}",i);
            //7.禁忌症前置规则
            paramMap.put("ruleType","contraindication");
            i = dataRequest.getRuleOrganRelationMapper().updateConditionExpressionString(paramMap);
            paramMap.remove("ruleType");
            log.info("禁忌症清洗前置规则途径数量：{}",i);
            //8.频次前置规则
            paramMap.put("ruleType","frequency");
            i = dataRequest.getRuleOrganRelationMapper().updateConditionExpressionString(paramMap);
            paramMap.remove("ruleType");
            log.info("频次清洗前置规则途径数量：{}",i);
            //9.性别前置规则
            paramMap.put("ruleType","gender");
            i = dataRequest.getRuleOrganRelationMapper().updateConditionExpressionString(paramMap);
            paramMap.remove("ruleType");
            log.info("性别清洗前置规则途径数量：{}",i);
            //10.治疗用药前置规则
            paramMap.put("ruleType","treatment");
            i = dataRequest.getRuleOrganRelationMapper().updateConditionExpressionString(paramMap);
            paramMap.remove("ruleType");
            log.info("治疗用药清洗前置规则途径数量：{}",i);
            //11.人群前置规则
             paramMap.put("ruleType","hum");
            i = dataRequest.getRuleOrganRelationMapper().updateConditionExpressionString(paramMap);
            paramMap.remove("ruleType");
            log.info("人群清洗前置规则途径数量：{}",i);



        }
    }


}

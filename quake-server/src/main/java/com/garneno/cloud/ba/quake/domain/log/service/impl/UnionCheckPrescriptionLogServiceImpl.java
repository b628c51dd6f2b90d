/*
 * Records and reads audit-log entries for combined prescription-check rules: DDI rules and
 * duplicate-therapy rules. Saving a non-add operation first calls the per-rule read. If the rule
 * has no log yet, that read inserts a backfilled "add" entry dated from the rule's creation time,
 * so that entry is written before the new one. Saving then stamps a fresh "UNION" code, converts
 * the VO with InvokeLogAssembler and inserts it through the inherited MyBatis-Plus save. The read
 * queries the mapper by rule id and type and returns the rows as VOs.
 */
package com.garneno.cloud.ba.quake.domain.log.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.DateUtils;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.application.assembler.InvokeLogAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.OperationType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.log.dao.UnionCheckPrescriptionLogMapper;
import com.garneno.cloud.ba.quake.domain.log.entity.UnionCheckPrescriptionLog;
import com.garneno.cloud.ba.quake.domain.log.service.IUnionCheckPrescriptionLogService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IUnionCheckPrescriptionService;
import com.garneno.cloud.ba.quake.model.request.log.UnionCheckPrescriptionLogVO;
import com.garneno.cloud.ba.quake.model.request.rule.DdiRuleVO;
import com.garneno.cloud.ba.quake.model.request.rule.DuplicatetherapyRuleVO;

import java.beans.Transient;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class UnionCheckPrescriptionLogServiceImpl extends ServiceImpl<UnionCheckPrescriptionLogMapper, UnionCheckPrescriptionLog> implements IUnionCheckPrescriptionLogService {

    private static final Logger log = Logger.getLogger(UnionCheckPrescriptionLogServiceImpl.class);

    /**
     * Used only for the custom list query; inserts go through the inherited save.
     */
    @Autowired
    private UnionCheckPrescriptionLogMapper unionCheckPrescriptionLogMapper;

    /**
     * Consulted only when backfilling, to fetch the rule's creation time.
     */
    @Autowired
    private IUnionCheckPrescriptionService iUnionCheckPrescriptionService;

    @Transient
    @Override
    public Result saveUnionCheckPrescriptionLog(UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO) {
        // Any status other than ADD triggers the backfill check. Its Result is ignored, so a
        // validation failure there (empty id or type) does not stop this save.
        if(!unionCheckPrescriptionLogVO.getOperationStatus().equals(OperationType.ADD.getType())){
            this.getUnionCheckPrescriptionLogByRuleId(unionCheckPrescriptionLogVO.getRuleId(),unionCheckPrescriptionLogVO.getRuleType());
        }
        // Always overwritten, so any code the caller supplied is replaced by a new generated id.
        unionCheckPrescriptionLogVO.setCode(IdGenerator.getNewId("UNION"));
        UnionCheckPrescriptionLog unionCheckPrescriptionLog = InvokeLogAssembler.toUnionPOJO(unionCheckPrescriptionLogVO);
        log.info("保存日志入参：" + unionCheckPrescriptionLog);
        save(unionCheckPrescriptionLog);
        return Result.success();
    }

    @Override
    public Result getUnionCheckPrescriptionLogByRuleId(Long ruleId, String ruleType) {
        // StringUtils.isEmpty(Object) is true for null or ""; for a Long only null can match.
        if(StringUtils.isEmpty(ruleId)){
            return Result.failure("规则id不能为空");
        }
        if(StringUtils.isEmpty(ruleType)){
            return Result.failure("规则类型不能为空");
        }
        // The mapper's query reads these exact keys; note the mixed styles "ruleId" and
        // "rule_type".
        Map<String, Object> map = new HashMap<>();
        map.put("ruleId", ruleId);
        map.put("rule_type",ruleType);
        List<UnionCheckPrescriptionLog> unionCheckPrescriptionLogs = unionCheckPrescriptionLogMapper.getUnionCheckPrescriptionLogList(map);
        if (ObjectUtils.isEmpty(unionCheckPrescriptionLogs)) {
            // No log yet: create an initial "add" entry from the rule's creation time
            UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO = new UnionCheckPrescriptionLogVO();
            // The backfilled entry is attributed to the fixed operator code and name "admin".
            unionCheckPrescriptionLogVO.setOperatonCode("admin");
            unionCheckPrescriptionLogVO.setOperationName("admin");
            unionCheckPrescriptionLogVO.setRuleId(ruleId);
            unionCheckPrescriptionLogVO.setOperationStatus(OperationType.ADD.getType());
            unionCheckPrescriptionLogVO.setRuleType(ruleType);
            String dateTime = "";
            // Only the DDI type takes this branch; every other ruleType, including unrecognised
            // values, is looked up as a duplicate-therapy rule.
            if (RuleItemType.getRuleType(RuleItemType.UNION_DDI).equals(ruleType)) {
                Result result = iUnionCheckPrescriptionService.getDdiRuleInfoById(ruleId.intValue());
                // A lookup code other than 200 ends with an empty success and writes nothing,
                // which looks the same to callers as having no logs.
                if (result.getCode() != 200) {
                    return Result.success();
                }
                DdiRuleVO ddiRuleVO = new DdiRuleVO();
                // The lookup's data is cast directly to the DDI VO type.
                ddiRuleVO = (DdiRuleVO)result.getData();
                dateTime = ddiRuleVO.getCreateTime();
            }else {
                Result result = iUnionCheckPrescriptionService.getDupRuleInfoById(ruleId.intValue());
                if (result.getCode() != 200) {
                    return Result.success();
                }
                DuplicatetherapyRuleVO duplicatetherapyRuleVO = new DuplicatetherapyRuleVO();
                duplicatetherapyRuleVO = (DuplicatetherapyRuleVO)result.getData();
                dateTime = duplicatetherapyRuleVO.getCreateTime();
            }
            // With a creation time, operation, update and create times all take it; without one,
            // only operation time is set to now, and update and create times are left unset.
            if (!StringUtils.isEmpty(dateTime)) {
                unionCheckPrescriptionLogVO.setOperationTime(dateTime);
                unionCheckPrescriptionLogVO.setUpdateTime(dateTime);
                unionCheckPrescriptionLogVO.setCreateTime(dateTime);
            }else {
                unionCheckPrescriptionLogVO.setOperationTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            }
            unionCheckPrescriptionLogVO.setCode(IdGenerator.getNewId("UNION"));
            UnionCheckPrescriptionLog unionCheckPrescriptionLog = InvokeLogAssembler.toUnionPOJO(unionCheckPrescriptionLogVO);
            log.info("保存日志入参：" + unionCheckPrescriptionLog);
            save(unionCheckPrescriptionLog);
            // Re-queries rather than returning the built VO, so the response holds what the mapper
            // reads back after the insert.
            unionCheckPrescriptionLogs = unionCheckPrescriptionLogMapper.getUnionCheckPrescriptionLogList(map);
            // If the re-query still finds nothing, the method returns success with no data.
            if (ObjectUtils.isEmpty(unionCheckPrescriptionLogs)) {
                return Result.success();
            }
            List<UnionCheckPrescriptionLogVO> unionCheckPrescriptionLogVOList = InvokeLogAssembler.toUnionVO(unionCheckPrescriptionLogs);
            return Result.success(unionCheckPrescriptionLogVOList);
        } else {
            // Existing logs are returned as they are; no backfill happens when at least one row
            // exists.
            List<UnionCheckPrescriptionLogVO> unionCheckPrescriptionLogVO = InvokeLogAssembler.toUnionVO(unionCheckPrescriptionLogs);
            return Result.success(unionCheckPrescriptionLogVO);
        }
    }
}

/*
 * Implements the invocation-log service on the MyBatis-Plus base service for InvokeLog. It offers
 * a paged listing through the mapper's custom page query, a single lookup that adds the
 * prescription number from the prescription service, success and failure counts built with one
 * reused query wrapper, a two-level error dictionary built from ErrorLevelEnum, and a lookup by
 * jztClaimNo. Every method wraps its answer in Result except the jztClaimNo lookup, which returns
 * the entity list directly.
 */
package com.garneno.cloud.ba.quake.domain.log.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.log.enums.LogType;
import com.garneno.cloud.ba.quake.application.assembler.InvokeLogAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.InvokeResultEnum;
import com.garneno.cloud.ba.quake.domain.log.dao.InvokeLogMapper;
import com.garneno.cloud.ba.quake.domain.log.entity.InvokeLog;
import com.garneno.cloud.ba.quake.domain.log.service.IInvokeLogService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.model.request.log.InvokeLogVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class InvokeLogServiceImpl extends ServiceImpl<InvokeLogMapper, InvokeLog> implements IInvokeLogService {

    private static final Logger log = LoggerFactory.getLogger(InvokeLogServiceImpl.class);

    /**
     * Used only by getInvokeLogById, to fetch the prescription number for a log's jztClaimNo.
     */
    @Autowired
    private IPrescriptionService prescriptionService;

    /**
     * The body writes nothing and always returns an empty success result; the method carries the
     * InvokeLog annotation with log type INSERT.
     */
    @Override
    @com.garneno.cloud.ba.quake.api.log.annotate.InvokeLog(logType = LogType.INSERT,content = "插入日志")
    public Result saveInvokeLog(InvokeLogVO invokeLog) {
        return Result.success();
    }

    @Override
    public Result<Page<InvokeLogVO>> getInvokeLogs(OperateInfo operateInfo, String code, String businessChannel, String jztClaimNo, String hisEpCode, String prescriptionSource, String preAppName,String departmentCode, String invokeResult, String checkResult, String firstLevelError, String secondLevelError,  String startTime, String endTime, Integer pagesize, Integer pagenum,String hospitalName) {
        Page iPage = new Page();
        if(!ObjectUtils.isEmpty(pagenum)){
            iPage.setCurrent(pagenum);
        }
        if(!ObjectUtils.isEmpty(pagesize)){
            iPage.setSize(pagesize);
        }
        // Every text filter is put in the map even when null or empty; only organCode is left out,
        // when operateInfo or its organ code is missing.
        Map<String, Object> paramMap = new HashMap<>();
        if(!ObjectUtils.isEmpty(operateInfo)&&!ObjectUtils.isEmpty(operateInfo.getOrganCode())){
            paramMap.put("organCode",operateInfo.getOrganCode());
        }
        paramMap.put("code",code);
        paramMap.put("businessChannel",businessChannel);
        paramMap.put("jztClaimNo",jztClaimNo);
        paramMap.put("hisEpCode",hisEpCode);
        paramMap.put("prescriptionSource",prescriptionSource);
        paramMap.put("preAppName",preAppName);
        paramMap.put("departmentCode",departmentCode);
        paramMap.put("invokeResult",invokeResult);
        paramMap.put("checkResult",checkResult);
        paramMap.put("startTime",startTime);
        paramMap.put("endTime",endTime);
        paramMap.put("hospitalName",hospitalName);
        // firstLevels holds the comma-separated firstLevelError codes plus the parent code of each
        // second-level code. Example: firstLevelError "E1" and secondLevelError "E1a,E2a" with
        // parents E1 and E2 give [E1, E1, E2], which is reduced to [E1, E2] below.
        List<String> firstLevels = new ArrayList();
        if(!ObjectUtils.isEmpty(firstLevelError)){
            firstLevels = Stream.of(firstLevelError.split(",")).collect(Collectors.toList());
        }
        if(!ObjectUtils.isEmpty(secondLevelError)){
            String[] secondLevels = secondLevelError.split(",");
            paramMap.put("secondLevelError",secondLevels);
            //二级错误对应一级错误加入
            for (String str : secondLevels){
                // Each second-level code is resolved through ErrorLevelEnum, and the parent code
                // of the matching entry is appended.
                firstLevels.add(ErrorLevelEnum.getFirstLevelErrorEnumByCode(str).getPCode());
            }
        }
        // firstLevelError is put only when the list is non-empty, and duplicates are removed
        // first.
        if(!ObjectUtils.isEmpty(firstLevels)){
            paramMap.put("firstLevelError",firstLevels.stream().distinct().collect(Collectors.toList()));
        }
        // The same Page object goes to the mapper and is returned; its records are then replaced
        // by the VO list, so callers get VOs rather than entities in that Page.
        IPage<InvokeLog> invokeLogVOIPage=baseMapper.getInvokeLogListPage(iPage,paramMap);
        List<InvokeLog> invokeLogs= invokeLogVOIPage.getRecords();
        List<InvokeLogVO> invokeLogVOS = new ArrayList<>();
        invokeLogs.stream().forEach(i -> {
            invokeLogVOS.add(InvokeLogAssembler.toVO(i));
        });
        iPage.setRecords(invokeLogVOS);
        log.info("审方结果列表为：{}",invokeLogVOS);
        return Result.success(iPage);
    }

    @Override
    public Result getInvokeLogById(Long id) {
        // Returns an empty success when no row has this id. Otherwise the entity becomes a VO and
        // gets its prescriptionNo from the prescription looked up by the log's jztClaimNo.
        InvokeLog invokeLog = getById(id);
        if (ObjectUtils.isEmpty(invokeLog)) {
            return Result.success();
        }
        InvokeLogVO invokeLogVO = InvokeLogAssembler.toVO(invokeLog);
        //处方号
        PrescriptionPo prescriptionDetailByJztClaimNo = prescriptionService.getPrescriptionDetailByJztClaimNo(invokeLog.getJztClaimNo());
        invokeLogVO.setPrescriptionNo(prescriptionDetailByJztClaimNo.getPrescriptionNo());
        return Result.success(invokeLogVO);
    }

    @Override
    public Result getInvokeStatistic(OperateInfo operateInfo, String jztClaimNo, String hisEpCode, String prescriptionSource, String departmentCode,String invokeResult, String checkResult, String startTime, String endTime) {
        Map<String,Object> resultMap = new HashMap<>();
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("organ_code",operateInfo.getOrganCode());
        if(!StringUtils.isEmpty(jztClaimNo)){
            queryWrapper.like("jzt_claim_no",jztClaimNo);
        }
        if(!StringUtils.isEmpty(hisEpCode)){
            queryWrapper.like("his_ep_code",hisEpCode);
        }
        if(!StringUtils.isEmpty(prescriptionSource)){
            queryWrapper.eq("prescription_source",prescriptionSource);
        }

        if(!StringUtils.isEmpty(departmentCode)){
            queryWrapper.eq("department_code",departmentCode);
        }
        if(!StringUtils.isEmpty(invokeResult)){
            queryWrapper.eq("invoke_result",invokeResult);
        }
        if(!StringUtils.isEmpty(checkResult)){
            queryWrapper.eq("check_result",checkResult);
        }
        // Dates are compared by whole day: startTime gets " 00:00:00" and endTime gets " 23:59:59"
        // appended, so with this format string both are meant to be yyyy-MM-dd dates. The value is
        // passed through the {0} placeholder of apply rather than joined into the SQL text.
        if(!StringUtils.isEmpty(startTime)){
            queryWrapper.apply("DATE(create_time) >= STR_TO_DATE({0},'%Y-%m-%d %H:%i:%s')",startTime + " 00:00:00");
        }
        if(!StringUtils.isEmpty(endTime)){
            queryWrapper.apply("DATE(create_time) <= STR_TO_DATE({0},'%Y-%m-%d %H:%i:%s')",endTime + " 23:59:59");
        }
        // The total is counted before any result filter is added. The wrapper is reused, and the
        // success condition added next narrows it.
        Integer invokeNums = count(queryWrapper);
        Integer invokeSuccessNums = 0;
        Integer invokeFailNums = 0;
        // With no invokeResult filter, a second count with invoke_result equal to the success type
        // gives the successes, and failures are the remainder: for example, 10 in total and 7
        // successes give 3 failures. With a filter, every counted row has that result, so the
        // whole total goes to successes or to failures; any value other than the success type
        // counts as failure.
        if(StringUtils.isEmpty(invokeResult)){
            queryWrapper.eq("invoke_result",InvokeResultEnum.SCUCCESS.getType());
            invokeSuccessNums = count(queryWrapper);
            invokeFailNums = invokeNums - invokeSuccessNums;
        }else{
            if(invokeResult.equals(InvokeResultEnum.SCUCCESS.getType())){
                invokeSuccessNums = invokeNums;
            }else{
                invokeFailNums = invokeNums;
            }
        }
        resultMap.put("invokeNums",invokeNums);
        resultMap.put("invokeSuccessNums",invokeSuccessNums);
        resultMap.put("invokeFailNums",invokeFailNums);
        return Result.success(resultMap);
    }

    /**
     * Builds a two-level tree from ErrorLevelEnum. Each enum value is first turned into a map of
     * code, name and pCode. Entries with an empty pCode become top-level nodes, in enum
     * declaration order, each with a children list of the entries whose pCode equals its code. An
     * entry whose pCode matches no top-level code appears nowhere.
     */
    @Override
    public Result getInvokeLogLevelDic() {
        List<Map<String,Object>> resultMap = new ArrayList<>();
        for (ErrorLevelEnum firstLevelErrorEnum : ErrorLevelEnum.values()){
            Map<String,Object> dicMap = new HashMap<>();
            dicMap.put("code",firstLevelErrorEnum.getCode());
            dicMap.put("name",firstLevelErrorEnum.getName());
            dicMap.put("pCode",firstLevelErrorEnum.getPCode());
            resultMap.add(dicMap);
        }
        List<Map<String,Object>> finalMap = new ArrayList<>();
        for(Map<String,Object> dicType : resultMap){
            if(StringUtils.isEmpty(dicType.get("pCode"))){
                List<Map<String,Object>> pMap = new ArrayList<>();
                for(Map<String,Object> innerMap : resultMap){
                    if(!StringUtils.isEmpty(dicType.get("pCode"))){
                        continue;
                    }
                    // The children are the same map objects held in resultMap, not copies.
                    if(dicType.get("code").equals(innerMap.get("pCode"))){
                        pMap.add(innerMap);
                    }
                }
                dicType.put("children",pMap);
                finalMap.add(dicType);
            }

        }
        return Result.success(finalMap);
    }

    @Override
    public List<InvokeLog> getInvokeLogByJztClaimNo(String jztClaimNo) {
        // Returns null, not an empty list, for a null or empty jztClaimNo. Otherwise it returns
        // every log with that jztClaimNo, newest create time first.
        if(StringUtils.isEmpty(jztClaimNo)){
            return null;
        }
        return list(new LambdaQueryWrapper<InvokeLog>().eq(InvokeLog::getJztClaimNo,jztClaimNo).orderByDesc(InvokeLog::getCreateTime));
    }
}

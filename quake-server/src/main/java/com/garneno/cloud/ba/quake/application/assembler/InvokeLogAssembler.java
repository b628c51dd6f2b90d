/*
 * Converts invocation and union-check prescription logs between request/response VOs and
 * persistence entities, and builds new invocation log records from prescriptions and check
 * results. Every method is static and keeps no shared state; each call creates its own objects and
 * date formatter, so the methods can be called in any order. Builders stamp a fresh "LOG"-prefixed
 * code and the success result type. The view conversions turn stored codes into display text and
 * dates into "yyyy-MM-dd HH:mm:ss" strings.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.alibaba.fastjson.JSONObject;
import com.google.common.base.Joiner;
import com.imedcloud.common.util.BeanUtils;
import com.imedcloud.common.util.DateUtils;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.domain.common.enums.ErrorLevelEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.InvokeResultEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.PrescriptionSource;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleTipsType;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.log.entity.InvokeLog;
import com.garneno.cloud.ba.quake.domain.log.entity.UnionCheckPrescriptionLog;
import com.garneno.cloud.ba.quake.model.request.log.InvokeLogVO;
import com.garneno.cloud.ba.quake.model.request.log.UnionCheckPrescriptionLogVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.quake.model.response.dic.PrescriptionDTO;
import com.garneno.cloud.ba.quake.model.response.result.CheckResultDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class InvokeLogAssembler {
  

    /**
     * Copies same-named properties from the request VO onto a new entity, with no field
     * conversion.
     */
    public static InvokeLog toPOJO(InvokeLogVO t) {
        InvokeLog invokeLog = new InvokeLog();
        BeanUtils.copyProperties(t, invokeLog);
        return invokeLog;
    }


    public static UnionCheckPrescriptionLog toUnionPOJO(UnionCheckPrescriptionLogVO t) {
        UnionCheckPrescriptionLog invokeLog = new UnionCheckPrescriptionLog();
        BeanUtils.copyProperties(t, invokeLog);
        // The VO carries its time as text, so it is parsed with this pattern before being set on
        // the entity.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // An empty or null createTime skips parsing, so neither time is set by this method.
        if(!StringUtils.isEmpty(t.getCreateTime())){
            try {
                invokeLog.setCreateTime(simpleDateFormat.parse(t.getCreateTime()));
                // The update time is taken from the same createTime string, so a newly converted
                // record shows equal create and update times.
                invokeLog.setUpdateTime(simpleDateFormat.parse(t.getCreateTime()));
            }catch (Exception e){}

        }
        return invokeLog;
    }

    public static InvokeLogVO genPOJOByPx(Prescription prescription, CheckResultDTO checkResult,PrescriptionDTO prescriptionDTO) {
        InvokeLogVO invokeLogVO = new InvokeLogVO();
        invokeLogVO.setCode(IdGenerator.getNewId("LOG"));
        // The whole check result list is serialised to one JSON string, while only the overall
        // level goes into checkResult.
        String collect = JSONObject.toJSONString(checkResult.getCheckResultList());
        invokeLogVO.setCheckResultDetail(collect);
        invokeLogVO.setCheckResult(checkResult.getLevel());
        invokeLogVO.setDepartmentCode(prescription.getDepartmentCode());
        invokeLogVO.setHisEpCode(prescription.getHisEpCode());
        invokeLogVO.setOrganCode(prescription.getHospitalCode());
        invokeLogVO.setJztClaimNo(prescription.getJztClaimNo());
        invokeLogVO.setPreAppCode(prescription.getPreAppCode());
        invokeLogVO.setPreAppName(prescription.getPreAppName());
        // The DTO holds the source as its description, so it is looked up by description and
        // stored as the source code.
        invokeLogVO.setPrescriptionSource(PrescriptionSource.getInstanceByDesc(prescriptionDTO.getPrescriptionSource()).getSource());
        //设置调用状态
        invokeLogVO.setInvokeResult(InvokeResultEnum.SCUCCESS.getType());
        return invokeLogVO;
    }

    /**
     * Builds a log from an incoming prescription request; unlike the entity overload, it sets no
     * claim number but does record the business channel and its id.
     */
    public static InvokeLog getInvoKeLogByPre(PrescriptionVO res) {
        InvokeLog invokeLogVO = new InvokeLog();
        invokeLogVO.setCode(IdGenerator.getNewId("LOG"));

        invokeLogVO.setDepartmentCode(res.getMedicalDepartmentCode());
        // The request's prescription number is stored in the hisEpCode field.
        invokeLogVO.setHisEpCode(res.getPrescriptionNo());
        invokeLogVO.setOrganCode(res.getMedicalInstitutionCode());
        invokeLogVO.setPreAppCode(res.getPreAppCode());
        invokeLogVO.setPreAppName(res.getPreAppName());
        invokeLogVO.setPrescriptionSource(res.getPrescriptionSource());
        invokeLogVO.setBusinesschannel(res.getBusinessChannel());
        invokeLogVO.setBusinesschannelId(res.getBusinessChannelId());

        //设置调用状态
        invokeLogVO.setInvokeResult(InvokeResultEnum.SCUCCESS.getType());
        return invokeLogVO;
    }
    public static InvokeLog getInvoKeLogByPre(Prescription res) {
        InvokeLog invokeLogVO = new InvokeLog();
        invokeLogVO.setCode(IdGenerator.getNewId("LOG"));
        invokeLogVO.setDepartmentCode(res.getDepartmentCode());
        invokeLogVO.setHisEpCode(res.getHisEpCode());
        invokeLogVO.setOrganCode(res.getHospitalCode());
        invokeLogVO.setJztClaimNo(res.getJztClaimNo());
        invokeLogVO.setPreAppCode(res.getPreAppCode());
        invokeLogVO.setPreAppName(res.getPreAppName());
        // The entity holds the source as an enum, so its code is stored.
        invokeLogVO.setPrescriptionSource(res.getPrescriptionSource().getSource());
        //设置调用状态
        invokeLogVO.setInvokeResult(InvokeResultEnum.SCUCCESS.getType());
        return invokeLogVO;
    }

    public static InvokeLogVO toVO(InvokeLog i) {
        InvokeLogVO invokeLogVO = new InvokeLogVO();
        BeanUtils.copyProperties(i,invokeLogVO);
        // Replaces the stored level code with its message; when the code is empty or has no
        // matching entry, the raw code is kept.
        if(!StringUtils.isEmpty(invokeLogVO.getCheckResult()) && !ObjectUtils.isEmpty(RuleTipsType.getInstance(invokeLogVO.getCheckResult()))){
            invokeLogVO.setCheckResult(RuleTipsType.getInstance(invokeLogVO.getCheckResult()).getMsg());
        }
        if(!StringUtils.isEmpty(invokeLogVO.getPrescriptionSource()) && !ObjectUtils.isEmpty(PrescriptionSource.getInstance(invokeLogVO.getPrescriptionSource()))){
            invokeLogVO.setPrescriptionSource(PrescriptionSource.getInstance(invokeLogVO.getPrescriptionSource()).getDesc());
        }
        // The invocation result code becomes its description under the same rule: unknown or empty
        // codes stay unchanged.
        if(!StringUtils.isEmpty(invokeLogVO.getInvokeResult()) && !StringUtils.isEmpty(InvokeResultEnum.getInstance(invokeLogVO.getInvokeResult()))){
            invokeLogVO.setInvokeResult(InvokeResultEnum.getInstance(invokeLogVO.getInvokeResult()).getDesc());
        }
        // A comma-separated code list becomes a comma-separated list of names.
        if(!StringUtils.isEmpty(invokeLogVO.getFirstLevelError())){
            List<String> tempList = new ArrayList<>();
            // Duplicates are dropped and codes with no matching entry are left out, so "A,A,B"
            // with only A known becomes A's name alone. If none match, the field becomes an empty
            // string.
            Stream.of(invokeLogVO.getFirstLevelError().split(",")).distinct().forEach(temp->{
                if(!StringUtils.isEmpty(ErrorLevelEnum.getFirstLevelErrorEnumByCode(temp))){
                    tempList.add(ErrorLevelEnum.getFirstLevelErrorEnumByCode(temp).getName());
                }
            });
            invokeLogVO.setFirstLevelError(Joiner.on(",").join(tempList));
        }
        if(!StringUtils.isEmpty(invokeLogVO.getSecondLevelError())){
            List<String> tempList = new ArrayList<>();
            // Each second-level code goes through the same lookup as the first-level list, with
            // the same de-duplication and dropping of unknown codes.
            Stream.of(invokeLogVO.getSecondLevelError().split(",")).distinct().forEach(temp->{
                if(!StringUtils.isEmpty(ErrorLevelEnum.getFirstLevelErrorEnumByCode(temp))){
                    tempList.add(ErrorLevelEnum.getFirstLevelErrorEnumByCode(temp).getName());
                }
            });
            invokeLogVO.setSecondLevelError(Joiner.on(",").join(tempList));
        }
        // The time fields are set from the entity's dates through DateUtils.parseTime, replacing
        // whatever the property copy put there.
        invokeLogVO.setCreateTime(DateUtils.parseTime(i.getCreateTime()));
        invokeLogVO.setUpdateTime(DateUtils.parseTime(i.getUpdateTime()));
        return invokeLogVO;
    }

    public static List<UnionCheckPrescriptionLogVO> toUnionVO(List<UnionCheckPrescriptionLog> unionCheckPrescriptionLogs) {
        // One formatter serves the whole list, because the loop runs in a single thread within
        // this call.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<UnionCheckPrescriptionLogVO> unionCheckPrescriptionLogList = new ArrayList<>();
        for (UnionCheckPrescriptionLog unionCheckPrescriptionLog : unionCheckPrescriptionLogs) {
            UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO = new UnionCheckPrescriptionLogVO();
            BeanUtils.copyProperties(unionCheckPrescriptionLog, unionCheckPrescriptionLogVO);
            // Both entity dates are formatted to text with the same pattern that toUnionPOJO
            // parses, so the two conversions match.
            unionCheckPrescriptionLogVO.setUpdateTime((simpleDateFormat.format(unionCheckPrescriptionLog.getUpdateTime())));
            unionCheckPrescriptionLogVO.setCreateTime(simpleDateFormat.format(unionCheckPrescriptionLog.getCreateTime()));
            unionCheckPrescriptionLogList.add(unionCheckPrescriptionLogVO);
        }
        return unionCheckPrescriptionLogList;
    }

}

/*
 * Reads pharmacist log rows in two ways: a filtered list for search, and a single row turned into
 * a display DTO. getPharmacistLog builds one MyBatis-Plus query and adds an equality condition
 * only for each filter field that is non-null and non-empty. getPharmacistLogById loads one row by
 * key and copies it into PharmacistLogDTO. It then swaps each stored code for its display name
 * through the matching enum and writes both timestamps as text. Both methods use the inherited
 * baseMapper and keep no state between calls.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.quake.domain.common.enums.CheckResultEnums;
import com.garneno.cloud.ba.quake.domain.common.enums.PharmacistCheckEnums;
import com.garneno.cloud.ba.quake.domain.prescription.dao.PharmacistLogMapper;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PharmacistLogPo;
import com.garneno.cloud.ba.quake.domain.prescription.enums.PharmaceutisHandOutStatusEnum;
import com.garneno.cloud.ba.quake.domain.prescription.enums.PharmaceutisLogEnum;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPharmacistLogService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmaceutistLogVo;
import com.garneno.cloud.ba.quake.model.response.prescription.PharmacistLogDTO;

import java.text.SimpleDateFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class PharmacistLogServiceImpl extends ServiceImpl<PharmacistLogMapper, PharmacistLogPo>
        implements IPharmacistLogService {
    private static final Logger log = LoggerFactory.getLogger(PharmacistLogServiceImpl.class);
    @Autowired
    private IPrescriptionService prescriptionService;

    /**
     * 查询药师审方
     * 支持多参数查询
     *
     * @param pharmaceutistLog
     * @return
     */
    @Override
    public List<PharmacistLogPo> getPharmacistLog(PharmaceutistLogVo pharmaceutistLog) {
        // Starts with no conditions, so if every filter is null or empty the select has no WHERE
        // clause and returns all rows.
        QueryWrapper<PharmacistLogPo> queryWrapper = Wrappers.query();
        // Each filter follows the same rule: a null or empty string is skipped, and any other
        // value adds "column = value" joined by AND. For example, if only hisEpCode and submitType
        // are set, the query becomes his_ep_code = ? AND submit_type = ?.
        if (pharmaceutistLog.getHisEpCode() != null && !pharmaceutistLog.getHisEpCode().isEmpty()) {
            queryWrapper.eq("his_ep_code", pharmaceutistLog.getHisEpCode());
        }
        if (pharmaceutistLog.getJztClaimNo() != null && !pharmaceutistLog.getJztClaimNo().isEmpty()) {
            queryWrapper.eq("jzt_claim_no", pharmaceutistLog.getJztClaimNo());
        }
        if (pharmaceutistLog.getBusinessChannel() != null && !pharmaceutistLog.getBusinessChannel().isEmpty()) {
            queryWrapper.eq("businesschannel", pharmaceutistLog.getBusinessChannel());
        }
        if (pharmaceutistLog.getSubmitType() != null && !pharmaceutistLog.getSubmitType().isEmpty()) {
            queryWrapper.eq("submit_type", pharmaceutistLog.getSubmitType());
        }
        if (pharmaceutistLog.getInvokeResult() != null && !pharmaceutistLog.getInvokeResult().isEmpty()) {
            queryWrapper.eq("invoke_result", pharmaceutistLog.getInvokeResult());
        }
        if (pharmaceutistLog.getPharmacistCheckMode() != null && !pharmaceutistLog.getPharmacistCheckMode().isEmpty()) {
            queryWrapper.eq("pharmacist_check_mode", pharmaceutistLog.getPharmacistCheckMode());
        }
        if (pharmaceutistLog.getHandOutStatus() != null && !pharmaceutistLog.getHandOutStatus().isEmpty()) {
            queryWrapper.eq("hand_out_status", pharmaceutistLog.getHandOutStatus());
        }
        if (pharmaceutistLog.getHandOutStatus() != null && !pharmaceutistLog.getHandOutStatus().isEmpty()) {
            queryWrapper.eq("hand_out_status", pharmaceutistLog.getHandOutStatus());
        }
        // Returns the matching entities as stored, without the enum-name translation that
        // getPharmacistLogById applies.
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public PharmacistLogDTO getPharmacistLogById(String id) {
        // The String id goes to selectById as the primary key value of the mapped table.
        PharmacistLogPo pharmacistLogPo = baseMapper.selectById(id);
        // A missing row gives null to the caller rather than an empty DTO, so callers must check
        // for null.
        if (null == pharmacistLogPo) {
            return null;
        }
        PharmacistLogDTO pharmacistLogDTO = new PharmacistLogDTO();
        // The copy must come first, because the translations below read the raw codes from the
        // DTO's copied fields and overwrite them in place.
        BeanUtils.copyProperties(pharmacistLogPo, pharmacistLogDTO);
        // This formatter is local, so each call gets its own; SimpleDateFormat is not thread-safe,
        // and this bean is a singleton shared by concurrent calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // ObjectUtils.isEmpty is true for null and for an empty string, so an absent code is left
        // as is and not passed to the enum lookup. The same check guards every translation below.
        if (!ObjectUtils.isEmpty(pharmacistLogDTO.getInvokeResult())) {
            pharmacistLogDTO.setInvokeResult(PharmaceutisLogEnum.getNameByIndex(pharmacistLogDTO.getInvokeResult()));
        }
        if (!ObjectUtils.isEmpty(pharmacistLogDTO.getSubmitType())) {
            // submitType is decoded with the same PharmaceutisLogEnum table as invokeResult, not
            // with an enum of its own.
            pharmacistLogDTO.setSubmitType(PharmaceutisLogEnum.getNameByIndex(pharmacistLogDTO.getSubmitType()));
        }
        if (!ObjectUtils.isEmpty(pharmacistLogDTO.getHandOutStatus())) {
            pharmacistLogDTO.setHandOutStatus(PharmaceutisHandOutStatusEnum.getNameByIndex(pharmacistLogDTO.getHandOutStatus()));
        }
        if (!ObjectUtils.isEmpty(pharmacistLogDTO.getCheckResult())) {
            pharmacistLogDTO.setCheckResult(CheckResultEnums.getNameByIndex(pharmacistLogDTO.getCheckResult()));
        }
        if (!ObjectUtils.isEmpty(pharmacistLogDTO.getPharmacistCheckMode())) {
            pharmacistLogDTO.setPharmacistCheckMode(PharmacistCheckEnums.getNameByIndex(pharmacistLogDTO.getPharmacistCheckMode()));
        }

        // 时间
        pharmacistLogDTO.setCreateTime(sdf.format(pharmacistLogPo.getCreateTime()));
        // Both timestamps go out as text in "yyyy-MM-dd HH:mm:ss" form, in the JVM default time
        // zone, because the formatter sets no zone.
        pharmacistLogDTO.setUpdateTime(sdf.format(pharmacistLogPo.getUpdateTime()));
        return pharmacistLogDTO;
    }
}

/*
 * Writes and queries OCR call log rows. saveOcrLog copies a request into a new entity, fills by
 * hand the fields whose names don't line up, stamps the creation time and inserts the row.
 * getOcrLogList turns the non-blank request fields into equality filters, sorts by id descending
 * and copies each row into a view object.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionOcrLog;
import com.garneno.cloud.ba.prescriptionCenter.mapper.PrescriptionOcrLogMapper;
import com.garneno.cloud.ba.prescriptionCenter.model.request.ocr.SaveOcrLogRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionOcrRecordVO;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionOcrLogService;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 处方OCR调用日志. Callers fill the channel through BaseRequestVo's businessChannel(Id); that is the
 * value stored in the bussiness_channel(_id) columns.
 */
@Service
public class PrescriptionOcrLogServiceImpl extends ServiceImpl<PrescriptionOcrLogMapper, PrescriptionOcrLog>
        implements IPrescriptionOcrLogService {

    @Override
    public void saveOcrLog(SaveOcrLogRequest request) {
        PrescriptionOcrLog ocrLog = new PrescriptionOcrLog();
        // Copies only the properties whose names and types match, so the fields set on the
        // following lines are the ones that copy misses.
        BeanUtils.copyProperties(request, ocrLog);
        // The entity's accessor is getPJson, property "PJson", but the request's is getpJson,
        // property "pJson". The names differ, so the property copy skips this field.
        ocrLog.setPJson(request.getpJson());
        // The request spells it businessChannel and the entity spells it bussinessChannel, so
        // these two fields would never be copied by name.
        ocrLog.setBussinessChannel(request.getBusinessChannel());
        ocrLog.setBussinessChannelId(request.getBusinessChannelId());
        // The time is taken from the server clock at save time; any time in the request is
        // overwritten.
        ocrLog.setCreateTime(new Date());
        save(ocrLog);
    }

    @Override
    public List<PrescriptionOcrRecordVO> getOcrLogList(SaveOcrLogRequest request) {
        LambdaQueryWrapper<PrescriptionOcrLog> query = new LambdaQueryWrapper<>();
        // Each eq is added only when its condition holds, so blank strings and a null resultType
        // drop that filter. With every filter empty, the whole table is returned. For example, a
        // serialNo of "A1" and a resultType of 2 give serialNo = 'A1' AND resultType = 2. Ordering
        // by id descending puts the newest rows first.
        query.eq(StringUtils.isNotBlank(request.getSerialNo()), PrescriptionOcrLog::getSerialNo, request.getSerialNo())
                .eq(StringUtils.isNotBlank(request.getPrescriptionNo()), PrescriptionOcrLog::getPrescriptionNo, request.getPrescriptionNo())
                .eq(StringUtils.isNotBlank(request.getImgUrl()), PrescriptionOcrLog::getImgUrl, request.getImgUrl())
                .eq(StringUtils.isNotBlank(request.getBusinessChannelId()), PrescriptionOcrLog::getBussinessChannelId, request.getBusinessChannelId())
                .eq(StringUtils.isNotBlank(request.getChannelId()), PrescriptionOcrLog::getChannelId, request.getChannelId())
                .eq(request.getResultType() != null, PrescriptionOcrLog::getResultType, request.getResultType())
                .orderByDesc(PrescriptionOcrLog::getId);
        // Every matching row is loaded at once with no paging. Each one is copied into a VO by
        // matching property names.
        return list(query).stream().map(e -> {
            PrescriptionOcrRecordVO vo = new PrescriptionOcrRecordVO();
            BeanUtils.copyProperties(e, vo);
            return vo;
        }).collect(Collectors.toList());
    }
}

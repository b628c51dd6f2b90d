/*
 * Records failures of prescription operations as log rows and serves them back as paged lists and
 * single details. Failed calls enter through saveLog(url, args, message), which picks a handler by
 * substrings of the request URL. Each handler copies identifying fields from the typed request
 * into an OperationLogVO and passes it to saveLog(OperationLogVO), which looks up a missing
 * channel, converts the VO to an entity and inserts it. Signature failures go to the picture
 * invoke log service instead. Statistics failures and IOperationLog sources are saved without the
 * channel lookup, and archiveData copies rows for a date string into a named table, then deletes
 * by that date.
 */
package com.garneno.cloud.ba.prescriptionCenter.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.dynamic.datasource.annotation.DS;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.common.ManageRuleAssembler;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.SearchPrescriptionConvert;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.InvokeResultType;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.IsPrescriptionImage;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.OperationType;
import com.garneno.cloud.ba.prescriptionCenter.entity.OperationLog;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionPictureInvokeLog;
import com.garneno.cloud.ba.prescriptionCenter.mapper.OperationLogMapper;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetDetailPageUrlRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.HosPrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.IOperationLog;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionListVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionSignatureVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatBaseVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionStatVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.SaveCmPrescriptionDataRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.response.OperationLogDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.service.IOperationLogService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionInfoService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionPictureInvokeLogService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 操作日志 服务实现类
 * </p>
 */
@Service
public class OperationLogServiceImpl extends ServiceImpl<OperationLogMapper, OperationLog> implements IOperationLogService {
    private static final Logger log = LoggerFactory.getLogger(OperationLogServiceImpl.class);

    @Autowired
    private SearchPrescriptionConvert searchPrescriptionConvert;
    @Autowired
    private OperationLogMapper operationLogMapper;
    /**
     * Injected lazily, so the prescription service is resolved on first use in fillChannel rather
     * than when this bean is built.
     */
    @Autowired
    @Lazy
    private IPrescriptionInfoService iPrescriptionInfoService;
    /**
     * Target for signature failures, which are stored as picture invoke records rather than as
     * operation log rows.
     */
    @Autowired
    private IPrescriptionPictureInvokeLogService prescriptionPictureInvokeLogService;
    /**
     * 根据处方查询查询处方异常日志
     *
     * @param operationLogVO
     * @return
     */
    @Override
    public Result<IPage<OperationLogDTO>> getPrescriptionLogInfo(OperationLogVO operationLogVO) {
        // The page carries the requested page number and size into the mapper's paged query; for
        // example, p=2 and size=20 asks MyBatis-Plus for rows 21 to 40.
        Page pageRst = new Page();
        pageRst.setCurrent(operationLogVO.getP());
        pageRst.setSize(operationLogVO.getSize());
        IPage<OperationLogDTO> operationLogList = operationLogMapper.getOperationLogInfo(pageRst, operationLogVO);
        // Current and size are written back onto the returned page, so the response reports the
        // values the caller asked for whatever the mapper set on it.
        operationLogList.setCurrent(operationLogVO.getP());
        operationLogList.setSize(operationLogVO.getSize());
        return Result.success(operationLogList);
    }

    /**
     * 查看处方异常日志详情
     *
     * @param operationLogDetailsVO
     * @return
     */
    @Override
    public Result<OperationLogDTO> getPrescriptionLogDetails(OperationLogDetailsVO operationLogDetailsVO) {
        // selectById returns null when no row has the id.
        OperationLog operationLog = baseMapper.selectById(operationLogDetailsVO.getId());
        // The isEmpty check treats that null as the failure case instead of handing it to the
        // assembler.
        if (StringUtils.isEmpty(operationLog)) {
            return Result.failure("查询处方异常日志信息为空");
        }
        return Result.success(ManageRuleAssembler.toLogVo(operationLog));
    }

    /**
     * 保存处方异常日志信息
     *
     * @param operationLogVO
     * @return
     */
    @Override
    public Result saveLog(OperationLogVO operationLogVO) {
        // Runs before conversion so a looked-up channel is in the VO when it becomes an entity; if
        // the lookup finds nothing, the channel stays empty and the row is still saved.
        fillChannel(operationLogVO);
        OperationLog operationLog = ManageRuleAssembler.toLogInfo(operationLogVO);
        // save reports a failed insert as false, which becomes a failure result here rather than
        // an exception.
        boolean saveFlag = save(operationLog);
        if (!saveFlag) {
            return Result.failure("保存处方异常日志信息失败");
        }
        return Result.success("保存处方异常日志信息成功");
    }

    /**
     * 保存按天统计的异常日志信息
     *
     * @param message
     * @param prescriptionStatBaseVO
     */
    @Override
    public void savePrescriptionStatDayLog(String message, PrescriptionStatBaseVO prescriptionStatBaseVO) {
        // Builds the VO by hand and converts it directly, skipping fillChannel, so the channel is
        // only what the stat object carries; the image flag is fixed to NO and the error type to
        // STAT.
        OperationLogVO operationLogVO = new OperationLogVO();
        operationLogVO.setBussinessChannelId(prescriptionStatBaseVO.getSourceId());
        operationLogVO.setBussinessChannel(prescriptionStatBaseVO.getSource());
        operationLogVO.setChannel(prescriptionStatBaseVO.getChannel());
        operationLogVO.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
        // Only the PrescriptionStatVO subtype carries a time range; other PrescriptionStatBaseVO
        // instances are logged without start and end times.
        if (prescriptionStatBaseVO instanceof PrescriptionStatVO) {
            PrescriptionStatVO prescriptionStatVO = (PrescriptionStatVO) prescriptionStatBaseVO;
            operationLogVO.setStartTime(prescriptionStatVO.getStartTime());
            operationLogVO.setEndTime(prescriptionStatVO.getEndTime());
        }
        operationLogVO.setErrorType(OperationType.STAT.getType());
        operationLogVO.setErrorMsg(message);
        OperationLog operationLog = ManageRuleAssembler.toLogInfo(operationLogVO);
        // The boolean from save is ignored, so a failed insert here is not reported to the caller.
        save(operationLog);
    }

    /**
     * 归档处方异常信息到临时表中方便清除
     *
     * @param tableName
     */
    @DS("master")
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void archiveData(String tableName, String dateStr) {
        // Runs on the master data source in one transaction that rolls back on any Exception. The
        // target table must exist before rows are copied into it.
        this.operationLogMapper.createTable(tableName);
        log.info("archiveData,tableName={},dateStr={}", tableName, dateStr);
        this.operationLogMapper.saveData(tableName, dateStr);
        // The delete comes after the copy, so rows removed by date already have a copy in the
        // named table; a failure in either statement rolls back this transaction.
        this.operationLogMapper.deleteByTime(dateStr);
    }


    /**
     * Builds the entity straight from an IOperationLog source, skipping both fillChannel and the
     * assembler, so no channel lookup happens and no prescription number is set; the insert result
     * is ignored.
     */
    @Override
    public void saveLog(IOperationLog ioperationLog, String message) {
        OperationLog operationLog = new OperationLog();
        operationLog.setChannel(ioperationLog.getChannelStr());
        operationLog.setIsPrescriptionImage(ioperationLog.getPrescriptionImage());
        operationLog.setBussinessChannel(ioperationLog.getBussinessChannel());
        operationLog.setBussinessChannelId(ioperationLog.getBussinessChannelId());
        operationLog.setErrorMsg(message);
        operationLog.setErrorType(ioperationLog.getErrType());
        operationLog.setJztClaimNo(ioperationLog.getJztClaimNoStr());
        this.save(operationLog);
    }

    /**
     * 提交处方异常信息默认传输渠道没有就去查询渠道
     *
     * @param operationLogVO
     */
    private void fillChannel(OperationLogVO operationLogVO) {
        // Only an empty channel, meaning null or an empty string for StrUtil.isEmpty, triggers the
        // lookup; a channel the caller supplied is kept as is.
        if (StrUtil.isEmpty(operationLogVO.getChannel())) {
            PrescriptionDetailsVO param = new PrescriptionDetailsVO();
            param.setJztClaimNo(operationLogVO.getJztClaimNo());
            param.setPrescriptionNo(operationLogVO.getPrescriptionNo());
            param.setBussinessChannelId(operationLogVO.getBussinessChannelId());
            // The query is keyed by claim number, prescription number and business channel id; any
            // of these the caller left null is passed on as null.
            PrescriptionDetailQueryDto prescriptionDetailQueryDto = searchPrescriptionConvert.toQueryDto(param);
            // Only basic info is requested, since the channel is the single field read from the
            // result.
            prescriptionDetailQueryDto.setFillDataType(PrescriptionDetailQueryDto.FillDataType.BASIC_INFO.code);
            PrescriptionInfoDetailDTO prescriptionInfo = iPrescriptionInfoService.getPrescriptionInfo(prescriptionDetailQueryDto);
            // A null result leaves the channel empty. The VO is changed in place, so the caller's
            // object also holds the filled channel afterwards.
            if (prescriptionInfo != null) {
                operationLogVO.setChannel(prescriptionInfo.getChannel());
            }
        }
    }

    /**
     * 保存日志
     *
     * @param url
     * @param args
     * @param message
     */
    @Override
    public void saveLog(String url, Object args, String message) {
        // One VO is created per call and handed to whichever handler matches; that handler fills
        // it and saves it.
        OperationLogVO operationLog = new OperationLogVO();

        // Branches are tested in order by substring and the first match wins. savePrescriptionList
        // also contains savePrescription, so the first branch excludes it; a URL ending in
        // /savePrescriptionList fails this test and reaches the savePrescriptionList branch
        // further down. A URL matching no branch, or args of a type the handler does not accept,
        // saves nothing.
        if (url.contains("savePrescription") && !url.contains("savePrescriptionList")) {
            handleOfSaveOperation(args, message, operationLog);
        } else if (url.contains("saveHospitalPrescription")) {
            handleOfSaveHospitalOperation(args, message, operationLog);
        } else if (url.contains("updatePrescription")) {
            handleOfUpdateOperation(args, message, operationLog);
        } else if (url.contains("getPrescriptionList")) {
            handleOfSelectListOperation(args, message, operationLog);
        } else if (url.contains("getOnePrescriptionInfo")) {
            handleOfGetOneReqOperation(args, message, operationLog);
        } else if (url.contains("getPrescriptionInfo")) {
            handleOfSelectInfoOperation(args, message, operationLog);
        } else if (url.contains("savePrescriptionList")) {
            handleOfSaveListOperation(args, message, operationLog);
        } else if (url.contains("generatePrescriptionPictures")) {
            handleOfGenPPOperation(args, message, operationLog);
        } else if (url.contains("prescriptionSignature")) {
            // Signature failures take no VO, because they are written to the picture invoke log
            // instead of the operation log.
            handleOfPSOperation(args, message);
        } else if (url.contains("saveCmPrescriptionData")) {
            // The type is checked here because saveCmLog casts its argument without checking.
            if (args instanceof SaveCmPrescriptionDataRequest) {
                this.saveCmLog(args, message, operationLog);
            }
        } else if (url.contains("getDetailPageUrl") && args instanceof GetDetailPageUrlRequest) {
            this.saveGetDetailPageUrlLog(args, message, operationLog);
        }
    }

    /**
     * 获取详情链接返回异常记录异常
     *
     * @param args
     * @param message
     * @param operationLog
     */
    private void saveGetDetailPageUrlLog(Object args, String message, OperationLogVO operationLog) {
        // Repeats the dispatcher's type check. The row carries only the channel fields, with no
        // claim or prescription number, under the SELECT_DETAIL_URL error type.
        if (args instanceof GetDetailPageUrlRequest) {
            GetDetailPageUrlRequest getDetailPageUrlRequest = (GetDetailPageUrlRequest)args;
            operationLog.setChannel(getDetailPageUrlRequest.getChannel());
            operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
            operationLog.setBussinessChannel(getDetailPageUrlRequest.getBussinessChannel());
            operationLog.setBussinessChannelId(getDetailPageUrlRequest.getBussinessChannelId());
            operationLog.setErrorMsg(message);
            operationLog.setErrorType(OperationType.SELECT_DETAIL_URL.getType());
            this.saveLog(operationLog);
        }
    }

    /**
     * 保存cm数据记录异常
     *
     * @param arg
     * @param message
     * @param operationLog
     */
    public void saveCmLog(Object arg, String message, OperationLogVO operationLog) {
        // Casts without a check, so arg must be a SaveCmPrescriptionDataRequest or the cast throws
        // ClassCastException; any caller besides the dispatcher has to ensure this itself.
        SaveCmPrescriptionDataRequest saveCmPrescriptionDataRequest = (SaveCmPrescriptionDataRequest)arg;
        operationLog.setChannel(saveCmPrescriptionDataRequest.getChannel());
        // The image flag is YES whenever the request has an image URL and NO when it is empty; the
        // claim number is not copied.
        if (com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.isEmpty(saveCmPrescriptionDataRequest.getPrescriptionImageUrl())) {
            operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
        } else {
            operationLog.setIsPrescriptionImage(IsPrescriptionImage.YES.getType());
        }
        operationLog.setPrescriptionNo(saveCmPrescriptionDataRequest.getPrescriptionNo());
        operationLog.setBussinessChannel(saveCmPrescriptionDataRequest.getBussinessChannel());
        operationLog.setBussinessChannelId(saveCmPrescriptionDataRequest.getBussinessChannelId());
        operationLog.setErrorMsg(message);
        operationLog.setErrorType(OperationType.SAVE.getType());
        this.saveLog(operationLog);
    }

    /**
     * 记录处方签章调用失败日志
     *
     * @param args
     * @param message
     */
    private void handleOfPSOperation(Object args, String message) {
        if (args instanceof PrescriptionSignatureVO) {
            PrescriptionSignatureVO prescriptionSignatureVO = (PrescriptionSignatureVO) args;
            // The whole request is serialized to JSON with fastjson as the request message, and
            // the failure message is stored as both error and response text, marked INVOKE_FAIL.
            PrescriptionPictureInvokeLog prescriptionPictureInvokeLog = new PrescriptionPictureInvokeLog();
            prescriptionPictureInvokeLog.setJztClaimNo(prescriptionSignatureVO.getJztClaimNo());
            // The service type of the invoke record is taken from the request's signature type.
            prescriptionPictureInvokeLog.setServiceType(prescriptionSignatureVO.getSignatureType());
            prescriptionPictureInvokeLog.setRequestMsg(JSONObject.toJSONString(prescriptionSignatureVO));
            prescriptionPictureInvokeLog.setBussinessChannel(prescriptionSignatureVO.getBusinessChannel());
            prescriptionPictureInvokeLog.setBussinessChannelId(prescriptionSignatureVO.getBusinessChannelId());
            prescriptionPictureInvokeLog.setErrorMsg(message);
            prescriptionPictureInvokeLog.setInvokeResult(InvokeResultType.INVOKE_FAIL.getType());
            prescriptionPictureInvokeLog.setResponseMsg(message);
            prescriptionPictureInvokeLogService.save(prescriptionPictureInvokeLog);
        }
    }

    /**
     * Logs picture generation failures under the SAVE error type with the image flag fixed to NO.
     * Claim and prescription numbers are not copied, so if the channel is empty the fillChannel
     * lookup runs with only the business channel id.
     */
    private void handleOfGenPPOperation(Object args, String message, OperationLogVO operationLog) {
        if (args instanceof PrescriptionDetailInfoVO) {
            PrescriptionDetailInfoVO prescriptionDetailInfoVO = (PrescriptionDetailInfoVO) args;
            operationLog.setChannel(prescriptionDetailInfoVO.getChannel());
            operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
            operationLog.setBussinessChannel(prescriptionDetailInfoVO.getBussinessChannel());
            operationLog.setBussinessChannelId(prescriptionDetailInfoVO.getBussinessChannelId());
            operationLog.setErrorMsg(message);
            operationLog.setErrorType(OperationType.SAVE.getType());
            this.saveLog(operationLog);
        }
    }

    private void handleOfSaveListOperation(Object args, String message, OperationLogVO operationLog) {
        if (args instanceof PrescriptionListVO) {
            PrescriptionListVO prescriptionListVO = (PrescriptionListVO) args;
            // Channel fields come only from the first element of the list, so the list must hold
            // at least one entry; the image flag and both prescription numbers are left unset.
            operationLog.setChannel(prescriptionListVO.getPrescriptionListVo().get(0).getChannel());
            operationLog.setBussinessChannel(prescriptionListVO.getPrescriptionListVo().get(0).getBussinessChannel());
            operationLog.setBussinessChannelId(prescriptionListVO.getPrescriptionListVo().get(0).getBussinessChannelId());
            operationLog.setErrorMsg(message);
            operationLog.setErrorType(OperationType.SAVE.getType());
            this.saveLog(operationLog);
        }
    }

    private void handleOfSelectInfoOperation(Object args, String message, OperationLogVO operationLog) {
        // Query failures keep both the claim number and the prescription number, so the
        // fillChannel lookup, when needed, has every key it uses.
        if (args instanceof PrescriptionDetailsVO) {
            PrescriptionDetailsVO prescriptionDetailsVO = (PrescriptionDetailsVO) args;
            operationLog.setChannel(prescriptionDetailsVO.getChannel());
            operationLog.setBussinessChannelId(prescriptionDetailsVO.getBussinessChannelId());
            operationLog.setBussinessChannel(prescriptionDetailsVO.getBussinessChannel());
            operationLog.setJztClaimNo(prescriptionDetailsVO.getJztClaimNo());
            operationLog.setPrescriptionNo(prescriptionDetailsVO.getPrescriptionNo());
            operationLog.setErrorMsg(message);
            operationLog.setErrorType(OperationType.SELECT.getType());
            this.saveLog(operationLog);
        }
    }

    private void handleOfGetOneReqOperation(Object args, String message, OperationLogVO operationLog) {
        // The request gives no channel, so the channel is always empty here and fillChannel always
        // looks it up. The invoke channel id and name are stored in the business channel fields.
        if (args instanceof GetOnePrescriptionInfoRequest) {
            GetOnePrescriptionInfoRequest request = (GetOnePrescriptionInfoRequest) args;
            operationLog.setBussinessChannelId(request.getInvokeChannelId());
            operationLog.setBussinessChannel(request.getInvokeChannelName());
            operationLog.setJztClaimNo(request.getJztClaimNo());
            operationLog.setPrescriptionNo(request.getPrescriptionNo());
            operationLog.setErrorMsg(message);
            operationLog.setErrorType(OperationType.SELECT.getType());
            this.saveLog(operationLog);
        }
    }

    private void handleOfSelectListOperation(Object args, String message, OperationLogVO operationLog) {
        // A list query failure is stored under the SELECT error type with the query's claim and
        // prescription numbers, leaving the image flag unset.
        if (args instanceof PrescriptionVO) {
            PrescriptionVO prescriptionVO = (PrescriptionVO) args;
            operationLog.setChannel(prescriptionVO.getChannel());
            operationLog.setBussinessChannel(prescriptionVO.getBussinessChannel());
            operationLog.setBussinessChannelId(prescriptionVO.getBussinessChannelId());
            operationLog.setJztClaimNo(prescriptionVO.getJztClaimNo());
            operationLog.setPrescriptionNo(prescriptionVO.getPrescriptionNo());
            operationLog.setErrorMsg(message);
            operationLog.setErrorType(OperationType.SELECT.getType());
            this.saveLog(operationLog);
        }
    }

    private void handleOfUpdateOperation(Object args, String message, OperationLogVO operationLog) {
        // Maps the same fields as a save and also copies the claim number, but tags the row with
        // the UPDATE error type.
        if (args instanceof PrescriptionInfoVO) {
            PrescriptionInfoVO prescriptionInfoVO = (PrescriptionInfoVO) args;
            operationLog.setChannel(prescriptionInfoVO.getChannel());
            if (com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.isEmpty(prescriptionInfoVO.getPrescriptionImageUrl())) {
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
            } else {
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.YES.getType());
            }
            operationLog.setJztClaimNo(prescriptionInfoVO.getJztClaimNo());
            operationLog.setPrescriptionNo(prescriptionInfoVO.getPrescriptionNo());
            operationLog.setBussinessChannel(prescriptionInfoVO.getBussinessChannel());
            operationLog.setBussinessChannelId(prescriptionInfoVO.getBussinessChannelId());
            operationLog.setErrorMsg(message);
            operationLog.setErrorType(OperationType.UPDATE.getType());
            this.saveLog(operationLog);
        }
    }

    private void handleOfSaveHospitalOperation(Object args, String message, OperationLogVO operationLog) {
        // Hospital saves record the prescription number but no claim number, under the SAVE error
        // type.
        if (args instanceof HosPrescriptionInfoVO) {
            HosPrescriptionInfoVO prescriptionInfoVO = (HosPrescriptionInfoVO) args;
            operationLog.setChannel(prescriptionInfoVO.getChannel());
            // The image flag is set from the URL here.
            if (com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.isEmpty(prescriptionInfoVO.getPrescriptionImageUrl())) {
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
            } else {
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.YES.getType());
            }
            operationLog.setPrescriptionNo(prescriptionInfoVO.getPrescriptionNo());
            operationLog.setBussinessChannel(prescriptionInfoVO.getBussinessChannel());
            operationLog.setBussinessChannelId(prescriptionInfoVO.getBussinessChannelId());
            operationLog.setErrorMsg(message);
            operationLog.setErrorType(OperationType.SAVE.getType());
            this.saveLog(operationLog);
        }
    }

    private void handleOfSaveOperation(Object args, String message, OperationLogVO operationLog) {
        // Reached only for savePrescription URLs. The claim number is not copied, so when the
        // channel is empty fillChannel looks up by prescription number and business channel id
        // alone.
        if (args instanceof PrescriptionInfoVO) {
            PrescriptionInfoVO prescriptionInfoVO = (PrescriptionInfoVO) args;
            operationLog.setChannel(prescriptionInfoVO.getChannel());
            if (com.garneno.cloud.ba.prescriptionCenter.util.StringUtils.isEmpty(prescriptionInfoVO.getPrescriptionImageUrl())) {
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
            } else {
                operationLog.setIsPrescriptionImage(IsPrescriptionImage.YES.getType());
            }
            operationLog.setBussinessChannel(prescriptionInfoVO.getBussinessChannel());
            operationLog.setBussinessChannelId(prescriptionInfoVO.getBussinessChannelId());
            operationLog.setPrescriptionNo(prescriptionInfoVO.getPrescriptionNo());
            operationLog.setErrorMsg(message);
            operationLog.setErrorType(OperationType.SAVE.getType());
            this.saveLog(operationLog);
        }
    }
}

/*
 * Exposes the prescription center's client interface over REST by turning incoming request objects
 * into the shapes the prescription service expects and then handing the work to it. Save paths
 * drop any caller-supplied claim number, fill a default hospital code and turn epoch-millisecond
 * times into formatted text before the service checks and stores the record. Lookups and checks
 * first require at least one identifying key, and they turn an empty service result into a failure
 * Result. Picture generation renders a document, saves the prescription and reads it back. Signing
 * looks up the stored detail and always records an invocation log entry, whether signing succeeds
 * or fails.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.TPrescriptionClient;
import com.garneno.cloud.ba.prescriptionCenter.common.ManageRuleAssembler;
import com.garneno.cloud.ba.prescriptionCenter.common.annotation.PrintLog;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.SearchPrescriptionConvert;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.VO2VOConvert;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.PrescriptionServiceType;
import com.garneno.cloud.ba.prescriptionCenter.common.valid.UpdatePrescreptionValid;
import com.garneno.cloud.ba.prescriptionCenter.exception.ErrorCode;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionSaveExtraDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.HosPrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDiagnsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDrugsVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionListVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionSignatureVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionInfoService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionPictureInvokeLogService;
import com.garneno.cloud.ba.prescriptionCenter.service.PrescriptionToPDFService;
import com.garneno.cloud.ba.prescriptionCenter.util.DateUtils;

import io.swagger.annotations.Api;

import java.text.SimpleDateFormat;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 处方信息操作接口控制类
 */
@RestApi
@RestController
@Api(tags = "处方中心处方服务接口")
public class PrescriptionInfoController implements TPrescriptionClient {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionInfoController.class);

    @Autowired
    private VO2VOConvert vo2VOConvert;

    @Autowired
    private SearchPrescriptionConvert searchPrescriptionConvert;

    @Autowired
    private IPrescriptionInfoService iPrescriptionInfoService;

    @Autowired
    private PrescriptionToPDFService prescriptionHtmlToPDF;

    @Autowired
    private IPrescriptionPictureInvokeLogService prescriptionPictureInvokeLogService;

    /**
     * Largest number of prescriptions accepted in one batch save, read from the "length" property;
     * savePrescriptionList rejects any list longer than this.
     */
    @Value("${length}")
    private int length;

    @Override
    public Result<PrescriptionInfoVO> getPrescription(String jztClaimNo, String prescriptionNo) {

        log.info("旧接口准备废弃-getPrescription开始处方请求入参:jztClaimNo====" + jztClaimNo + "===prescriptionNo=====" + prescriptionNo);
        // At least one of the two keys must be non-empty; passing only one is enough. Both keys
        // empty raises ARGS_VALIDATE_FAILED rather than returning a failure Result.
        if (StringUtils.isEmpty(jztClaimNo) && StringUtils.isEmpty(prescriptionNo)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        // The empty third argument fills the channel parameter that checkPrescriptionInfo passes
        // through from its caller.
        PrescriptionInfoVO prescriptionInfoVO = iPrescriptionInfoService.getPrescription(jztClaimNo, prescriptionNo, "");
        // Spring's Object overload of isEmpty is true for null, so a missing record comes back as
        // a failure Result instead of a success with no data.
        if (StringUtils.isEmpty(prescriptionInfoVO)) {
            return Result.failure("获取处方数据为空");
        }
        return Result.success(prescriptionInfoVO);
    }

    @Override
    public Result<PrescriptionInfoDetailDTO> getPrescriptionInfo(PrescriptionDetailsVO prescriptionDetailsVO) {
        log.info("旧接口准备废弃-getPrescriptionInfo开始处方请求入参:jztClaimNo====" + prescriptionDetailsVO.getJztClaimNo()
                + "===prescriptionNo=====" + prescriptionDetailsVO.getPrescriptionNo());
        // Any one of claim number, prescription number or id is enough to identify the record;
        // only all three empty is rejected.
        if (StringUtils.isEmpty(prescriptionDetailsVO.getJztClaimNo())
                && StringUtils.isEmpty(prescriptionDetailsVO.getPrescriptionNo())
                && StringUtils.isEmpty(prescriptionDetailsVO.getId())) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        // A missing business channel id is only logged and the query still runs without it.
        if (StringUtils.isEmpty(prescriptionDetailsVO.getBussinessChannelId())) {
            log.info("旧接口准备废弃-获取处方详情-getPrescriptionInfo，没有传bussinessChannelId,标记一下");
        }
        PrescriptionInfoDetailDTO prescriptionInfoDetailDTO = iPrescriptionInfoService.getPrescriptionInfo(searchPrescriptionConvert.toQueryDto(prescriptionDetailsVO));
        log.info("获取处方信息出参：" + JSONObject.toJSONString(prescriptionInfoDetailDTO));
        if (StringUtils.isEmpty(prescriptionInfoDetailDTO)) {
            log.info("查询处方详情信息为空");
            return Result.failure("获取处方数据为空");
        }
        return Result.success(prescriptionInfoDetailDTO);
    }

    @Override
    public Result saveHospitalPrescription(@Valid HosPrescriptionInfoVO hosPrescriptionInfoVO) {
        // A claim number sent by the caller is cleared, so the service always receives null here.
        if (StrUtil.isNotEmpty(hosPrescriptionInfoVO.getJztClaimNo())){
            hosPrescriptionInfoVO.setJztClaimNo(null);
        }
        // The hospital-side request is mapped into the general PrescriptionInfoVO, and its
        // diagnosis and drug lists are converted separately and attached, so
        // checkAndSavePrescription sees the same shape as savePrescription.
        PrescriptionInfoVO prescriptionInfoVO = ManageRuleAssembler.toHosPInfo(hosPrescriptionInfoVO);
        List<PrescriptionDiagnsVO> prescriptionDiagnsVO = ManageRuleAssembler.toHosDiagnsListVO(hosPrescriptionInfoVO.getPrescriptionDiagnsList());
        List<PrescriptionDrugsVO> prescriptionDrugsVO = ManageRuleAssembler.toHosDrugsListVO(hosPrescriptionInfoVO.getPrescriptionDrugsList());
        prescriptionInfoVO.setPrescriptionDrugsList(prescriptionDrugsVO);
        prescriptionInfoVO.setPrescriptionDiagnsList(prescriptionDiagnsVO);
        log.info("saveHospitalPrescription 开始处方请求入参:" + JSONObject.toJSONString(prescriptionInfoVO));
        // An empty hospital code defaults to "CF" before the save.
        if (StringUtils.isEmpty(prescriptionInfoVO.getHosCode())) {
            prescriptionInfoVO.setHosCode("CF");
        }
        if (!StringUtils.isEmpty(prescriptionInfoVO.getPrescriptionTime())) {
            try {
                // A time with no '-' is taken as epoch milliseconds and formatted in the server's
                // default zone; for example "0" becomes "1970-01-01 00:00:00" on a UTC server. A
                // fresh SimpleDateFormat is built for each call because instances are not
                // thread-safe.
                if (!prescriptionInfoVO.getPrescriptionTime().contains("-")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateString = formatter.format(Long.valueOf(prescriptionInfoVO.getPrescriptionTime()));
                    prescriptionInfoVO.setPrescriptionTime(dateString);
                }
            } catch (Exception e) {
                log.error("time format is error", e);
            }
        }
        return iPrescriptionInfoService.checkAndSavePrescription(prescriptionInfoVO);
    }

    /**
     * <p>Method  : savePrescription</p>
     *
     * @describe : 处方流水信息校验并保存
     */
    @Override
    public Result savePrescription(PrescriptionInfoVO prescriptionInfoVO) {
        long start = System.currentTimeMillis();
        log.info("savePrescription 开始处方请求入参:" + JSONObject.toJSONString(prescriptionInfoVO));
        // Same rules as saveHospitalPrescription: the claim number is cleared, the hospital code
        // defaults to "CF", and millisecond times are reformatted.
        if (StrUtil.isNotEmpty(prescriptionInfoVO.getJztClaimNo())){
            prescriptionInfoVO.setJztClaimNo(null);
        }
        if (StringUtils.isEmpty(prescriptionInfoVO.getHosCode())) {
            prescriptionInfoVO.setHosCode("CF");
        }
        if (!StringUtils.isEmpty(prescriptionInfoVO.getPrescriptionTime())) {
            try {
                if (!prescriptionInfoVO.getPrescriptionTime().contains("-")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateString = formatter.format(Long.valueOf(prescriptionInfoVO.getPrescriptionTime()));
                    prescriptionInfoVO.setPrescriptionTime(dateString);
                }
            } catch (Exception e) {
                log.error("time format is error", e);
            }
        }
        Result result = iPrescriptionInfoService.checkAndSavePrescription(prescriptionInfoVO);
        // Logs the elapsed milliseconds of the whole method, including the conversions above,
        // along with the claim number the VO holds after the service call.
        log.info("savePrescription处方响应-耗时：{} ,jztClaimNo={}", (System.currentTimeMillis() - start), prescriptionInfoVO.getJztClaimNo());
        return result;
    }

    /**
     * <p>Method  : updatePrescription</p>
     *
     * @describe : 处方流水信息修改
     */
    @PrintLog("更新处方信息")
    @Override
    public Result updatePrescription(PrescriptionInfoVO prescriptionInfoVO) {
        //更新参数必填校验
        UpdatePrescreptionValid.validParam(prescriptionInfoVO);
        long start = System.currentTimeMillis();
        // The timer starts after validParam, so the logged time covers only the service update.
        Result result = iPrescriptionInfoService.updatePrescription(prescriptionInfoVO);
        log.info("updatePrescription开始处方响应-耗时：{} ,prescriptionNo ={},jztClainNo={}", (System.currentTimeMillis() - start), prescriptionInfoVO.getPrescriptionNo(), prescriptionInfoVO.getJztClaimNo());
        return result;
    }

    @Override
    public Result checkPrescription(String jztClaimNo, String prescriptionNo) {
        log.info("旧接口准备废弃-checkPrescription开始处方请求入参:jztClaimNo====" + jztClaimNo + "===prescriptionNo=====" + prescriptionNo);
        if (StringUtils.isEmpty(jztClaimNo) && StringUtils.isEmpty(prescriptionNo)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        // Same check as checkPrescriptionInfo, but with an empty channel id.
        return iPrescriptionInfoService.checkPrescription(jztClaimNo, prescriptionNo, "");
    }

    @Override
    public Result savePrescriptionList(PrescriptionListVO prescriptionListVO) {
        log.info("【批量保存处方接口跟踪一下】savePrescriptionList 开始处方请求入参:" + JSONObject.toJSONString(prescriptionListVO.getPrescriptionListVo()));
        // The limit is inclusive: with length 100, a list of 100 is saved and a list of 101 raises
        // PAYLOAD_TOO_LARGE before anything reaches the service.
        if (prescriptionListVO.getPrescriptionListVo().size() > length) {
            throw new BusinessException(ErrorCode.PAYLOAD_TOO_LARGE);
        }
        return iPrescriptionInfoService.savePrescriptionList(prescriptionListVO);
    }

    @Override
    public Result<IPage<PrescriptionInfoDTO>> getPrescriptionList(PrescriptionVO prescriptionVO) {
        // Date-only bounds are widened to whole days, so a start date d becomes "d 00:00:00" and
        // an end date d becomes "d 23:59:59". Records from the entire end day are then included.
        if (StrUtil.isNotEmpty(prescriptionVO.getStartTime())) {
            prescriptionVO.setStartTime(prescriptionVO.getStartTime().concat(" 00:00:00"));
        }
        if (StrUtil.isNotEmpty(prescriptionVO.getEndTime())) {
            prescriptionVO.setEndTime(prescriptionVO.getEndTime().concat(" 23:59:59"));
        }
        return iPrescriptionInfoService.getPrescriptionList(prescriptionVO);
    }

    @Override
    public Result checkPrescriptionInfo(String jztClaimNo, String prescriptionNo, String bussinessChannelId) {
        log.info("旧接口-准备优化-checkPrescription开始处方请求入参:jztClaimNo====" + jztClaimNo + "===prescriptionNo=====" + prescriptionNo);
        if (StringUtils.isEmpty(jztClaimNo) && StringUtils.isEmpty(prescriptionNo)) {
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        // Unlike checkPrescription, the caller's business channel id is passed through to the
        // service.
        return iPrescriptionInfoService.checkPrescription(jztClaimNo, prescriptionNo, bussinessChannelId);

    }

    @PrintLog("生成处方和处方图片")
    @Override
    public Result<PrescriptionInfoDetailDTO> generatePrescriptionPictures(PrescriptionDetailInfoVO prescriptionDetailInfoVO) {
        // Validation groups are applied first, so invalid input fails before any conversion,
        // rendering or saving.
        prescriptionDetailInfoVO.handleValidateGroup();
        PrescriptionInfoVO prescriptionInfoVO = ManageRuleAssembler.toPrePicInfo(prescriptionDetailInfoVO);
        List<PrescriptionDiagnsVO> prescriptionDiagnsVO = vo2VOConvert.toHosDiagnsListVO(prescriptionDetailInfoVO.getPrescriptionDiagnsList());
        List<PrescriptionDrugsVO> prescriptionDrugsVO = vo2VOConvert.toPrePicDrugsListVO(prescriptionDetailInfoVO.getPrescriptionDrugsList());
        prescriptionInfoVO.setPrescriptionDrugsList(prescriptionDrugsVO);
        prescriptionInfoVO.setPrescriptionDiagnsList(prescriptionDiagnsVO);
        PrescriptionDetailsVO prescriptionDetailsVO = new PrescriptionDetailsVO();
        // The query object is filled from the request now, but its claim number is overwritten
        // after the save below, so the read-back uses the saved record's claim number.
        BeanUtils.copyProperties(prescriptionDetailInfoVO, prescriptionDetailsVO);
        // Without a doctor signature image the method returns early, so no document is rendered
        // and nothing is saved.
        if (StringUtils.isEmpty(prescriptionDetailInfoVO.getDoctorImage())) {
            return Result.failure("无医生签名信息图片生成失败");
        }

        // Rendering runs on the assembled VO before the hospital code default and timestamps below
        // are applied.
        prescriptionHtmlToPDF.prescriptionHtmlToPDF(prescriptionInfoVO);
        log.info("generatePrescriptionPictures 开始处方请求入参:" + JSONObject.toJSONString(prescriptionInfoVO));
        if (StringUtils.isEmpty(prescriptionInfoVO.getHosCode())) {
            prescriptionInfoVO.setHosCode("CF");
        }
        prescriptionInfoVO.setCreateTime(DateUtils.getCurrentDate());
        // The prescription time is replaced with the creation time formatted as text, so any time
        // sent in the request is not kept.
        prescriptionInfoVO.setPrescriptionTime(DateUtils.date2String(prescriptionInfoVO.getCreateTime()));
        // Saved with data source 1. The service is called directly, not through
        // checkAndSavePrescription, so the check that the other save paths run is skipped.
        iPrescriptionInfoService.savePrescription(prescriptionInfoVO, PrescriptionSaveExtraDto.builder().prescriptionDataSource(1).build());
        prescriptionDetailsVO.setJztClaimNo(prescriptionInfoVO.getJztClaimNo());
        // The stored record is read back by claim number; an empty result turns into a failure
        // Result even though the save call above returned normally.
        PrescriptionInfoDetailDTO prescriptionInfoDetailDTO = iPrescriptionInfoService.getPrescriptionInfo(searchPrescriptionConvert.toQueryDto(prescriptionDetailsVO));
        if (!ObjectUtils.isEmpty(prescriptionInfoDetailDTO)) {
            return Result.success(prescriptionInfoDetailDTO);
        }
        return Result.failure("生成处方图片并保存处方失败");
    }

    @PrintLog("签名处方")
    @Override
    public Result prescriptionSignature(@Valid PrescriptionSignatureVO prescriptionSignatureVO) {
        PrescriptionDetailsVO prescriptionDetailsVO = new PrescriptionDetailsVO();
        prescriptionDetailsVO.setJztClaimNo(prescriptionSignatureVO.getJztClaimNo());
        Result result = null;
        PrescriptionInfoDetailDTO prescriptionInfoDetailDTO = null;
        // Every signature type except doctor double signature needs a non-blank signer name. The
        // exception is thrown before the try block, so this rejection writes no invocation log.
        if (!PrescriptionServiceType.DOCTOR_DOUBLE_SIGNATURE.getType().equals(prescriptionSignatureVO.getSignatureType())) {
            //其他都要签名
            if (org.apache.commons.lang.StringUtils.isBlank(prescriptionSignatureVO.getSignName())) {
                throw new BusinessException(("当签名类型：" + prescriptionSignatureVO.getSignatureType() + "，签名姓名不能为空 "));
            }
        }

        try {
            // Only the claim number is set on the query, so the detail lookup is keyed on it
            // alone.
            prescriptionInfoDetailDTO = iPrescriptionInfoService.getPrescriptionInfo(searchPrescriptionConvert.toQueryDto(prescriptionDetailsVO));
            result = prescriptionHtmlToPDF.prescriptionSignature(prescriptionSignatureVO, prescriptionInfoDetailDTO);
        } catch (Exception ex) {
            log.error("prescriptionSignature异常：{}", JSONObject.toJSONString(ex));
            // Any failure in the lookup or the signing becomes a generic failure Result. That
            // value is assigned before the finally block runs, so the log records the failure
            // instead of null.
            result = Result.failure("服务内部错误");
            return result;
        } finally {
            // Runs on both success and failure, writing the outcome Result together with the
            // original signature request.
            prescriptionPictureInvokeLogService.savePrescriptionLog(result, prescriptionSignatureVO);
        }
        return result;
    }

    @Override
    public Result encryptHistoryPrescriptionInfo() {
        // Takes no input and delegates the whole operation to the service.
        return iPrescriptionInfoService.encryptHistoryPrescriptionInfo();
    }

}

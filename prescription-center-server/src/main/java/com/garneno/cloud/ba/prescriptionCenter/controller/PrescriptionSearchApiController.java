/*
 * Serves read endpoints for prescriptions: single and batch lookups by claim number or
 * prescription number, building a detail-page URL from encrypted claim numbers, and fetching
 * details from encrypted keys. Each method turns the request into a query DTO, calls
 * IPrescriptionInfoService, and maps the returned PrescriptionInfoDetailDTO objects to responses
 * through SearchPrescriptionConvert. All but getOnePrescriptionInfo catch any exception, write an
 * operation log through IOperationLogService and return Result.failure carrying the exception
 * message. getDetailPageUrl encrypts claim numbers with EncryptUtils, and the two encode-key
 * methods turn a key back into claim numbers with EncryptUtils' decrypt methods.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.core.util.URLUtil;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.openapi.PrescriptionSearchApi;
import com.garneno.cloud.ba.prescriptionCenter.common.annotation.PrintLog;
import com.garneno.cloud.ba.prescriptionCenter.common.assembler.SearchPrescriptionConvert;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.IsPrescriptionImage;
import com.garneno.cloud.ba.prescriptionCenter.common.enums.OperationType;
import com.garneno.cloud.ba.prescriptionCenter.exception.ErrorCode;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailListQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.dto.PrescriptionDetailQueryDto;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetDetailInfoByEncodeKeyRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetDetailPageUrlRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetOnePrescriptionInfoRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.GetPrescriptionInfoListRequest;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.OperationLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetDetailInfoByEncodeKeyResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetDetailPageUrlResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.cloud.ba.prescriptionCenter.service.IOperationLogService;
import com.garneno.cloud.ba.prescriptionCenter.service.IPrescriptionInfoService;
import com.garneno.cloud.ba.prescriptionCenter.util.EncryptUtils;
import com.torrorex.platform.StringUtils;

import io.swagger.annotations.Api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description：查询处方中心处方服务
 */
@RestApi
@RestController
@Api(tags = "处方中心处方服务接口")
public class PrescriptionSearchApiController extends BaseController implements PrescriptionSearchApi {
    private static final Logger log = LoggerFactory.getLogger(PrescriptionSearchApiController.class);
    /**
     * Base of the detail-page link, which can be overridden by configuration. The encoded claim
     * value is concatenated straight onto it, so the configured value must already end with the
     * query parameter name and '='.
     */
    @Value("${detail.url:https://admin-mall.example/prescription-center/prescription/detail?jztClaimNo=}")
    private String detailPageUrl;
    @Autowired
    private IOperationLogService iOperationLogService;
    @Autowired
    private SearchPrescriptionConvert searchPrescriptionConvert;
    @Autowired
    private IPrescriptionInfoService iPrescriptionInfoService;
    /**
     * A second field of the same converter type. The lookup methods build queries with
     * searchPrescriptionConvert and map results to responses with this one.
     */
    @Autowired
    private SearchPrescriptionConvert po2ResponseDtoConvert;

    /**
     * 查询中处方信息-外部接口
     * 如果检索条件是处方号，可根据处方号及三方编码，检索具体的处方。
     * 如果检索条件为处理单号（朱雀处方号），只需要根据处理单号检索处方。如果检索到多条数据，直接取最新的返回。
     * @Param prescriptionDetailsRequest: 外部接口-获取处方信息
     * @return: com.imedcloud.common.protocol.Result<com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse>
     */
    @PrintLog("外部接口-获取处方信息")
    @Override
    public Result<GetOnePrescriptionInfoResponse> getOnePrescriptionInfo(@Valid GetOnePrescriptionInfoRequest prescriptionDetailsRequest) {
        // 检查核心参数
        if (StrUtil.isEmpty(prescriptionDetailsRequest.getJztClaimNo()) && StrUtil.isEmpty(prescriptionDetailsRequest.getPrescriptionNo())) {
            // The request is rejected only when both identifiers are empty. With either one
            // present the lookup goes ahead, and the service decides how to use them.
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        //这里先将bussinessChannel置空
        prescriptionDetailsRequest.setBussinessChannel(null);
        //获取处方信息
        PrescriptionInfoDetailDTO resultInfo = iPrescriptionInfoService.getPrescriptionInfo(searchPrescriptionConvert.req2QueryDto(prescriptionDetailsRequest));
        // The channel was cleared before conversion, so the query DTO carries no channel value. A
        // missing record comes back as a failure Result rather than an exception, and nothing is
        // logged to the operation log.
        if (resultInfo == null) {
            return Result.failure("获取处方数据为空");
        }
        GetOnePrescriptionInfoResponse getOnePrescriptionInfoResponse = po2ResponseDtoConvert.toGetOnePrescreptionInfoResponse(resultInfo);
        return Result.success(getOnePrescriptionInfoResponse);
    }

    /**
     * 获取详情页地址
     *
     * @param request
     * @return
     */
    @Override
    public Result<GetDetailPageUrlResponse> getDetailPageUrl(GetDetailPageUrlRequest request) {
        // Declared outside the try so the catch block can record the first requested claim number
        // in the operation log.
        List<String> jztClaimList = new ArrayList<>();
        try {
            //判断处方号是否是中心生成的
            if (!request.getJztClaimNo().contains("-")) {
                // Only numbers containing '-' are accepted. For a comma list, one '-' anywhere
                // passes this check. A null claim number fails here with a NullPointerException,
                // which the catch below also turns into a logged failure.
                throw new BusinessException("平台处方号不是中心生成的");
            }
            //获取处方详情
            PrescriptionDetailListQueryDto param = new PrescriptionDetailListQueryDto();
            //处理单号
            if (StringUtils.isNotBlank(request.getJztClaimNo()) && request.getJztClaimNo().contains(",")) {
                // A comma-separated value is split without trimming. For example, "A-1,B-2" gives
                // ["A-1", "B-2"], but "A-1, B-2" keeps the leading space in " B-2".
                jztClaimList.addAll(Arrays.asList(request.getJztClaimNo().split(",")));
            } else {
                jztClaimList.add(request.getJztClaimNo());
            }
            param.setJztClaimNo(jztClaimList);
            //只查询基本信息
            param.setFillDataType(PrescriptionDetailQueryDto.FillDataType.BASIC_INFO.code);
            // Only basic info is requested because only claim numbers are read from the result.
            // The URL is built from the claim numbers on the returned records, not from the
            // request.
            List<PrescriptionInfoDetailDTO> prescriptionInfoList = iPrescriptionInfoService.getPrescriptionInfoLists(param);
            if (prescriptionInfoList == null || CollectionUtils.isEmpty(prescriptionInfoList)) {
                // Both a null and an empty result end up in the catch, which logs the message and
                // returns it as a failure.
                throw new BusinessException("平台处方号不存在");
            }
            GetDetailPageUrlResponse getDetailPageUrlResponse = new GetDetailPageUrlResponse();
            List<String> jztClaimNoList = prescriptionInfoList.stream().map(PrescriptionInfoDetailDTO::getJztClaimNo).collect(Collectors.toList());
            String jztClianNo = "";
            if (!CollectionUtils.isEmpty(jztClaimNoList)) {
                List<String> jztClaimNoEncryptList = jztClaimNoList.stream().map(e -> EncryptUtils.encrypt(e)).collect(Collectors.toList());
                // One record gives one encrypted value; several records give each value encrypted
                // and joined with ','. Because the map keeps the list's size and the list is known
                // to be non-empty here, the empty-string default never reaches the URL.
                jztClianNo = jztClaimNoList.size() == 1 ? EncryptUtils.encrypt(jztClaimNoList.get(0)) : String.join(",", jztClaimNoEncryptList);
            }
            //处理单号编码两次
            String resultUrl = detailPageUrl.concat(URLUtil.encodeAll(URLUtil.encodeAll(jztClianNo)));
            // The appended value is encoded twice, so characters escaped in the first pass are
            // escaped again. For example, ',' becomes "%2C" and then "%252C", and the reader of
            // the link must decode twice.
            getDetailPageUrlResponse.setDetailUrl(resultUrl);
            return Result.success(getDetailPageUrlResponse);
        } catch (Exception e) {
            // Catches BusinessException and every other exception alike, so validation failures
            // are also logged at error level with a stack trace.
            log.error("getDetailPageUrl error.", e);
            //保存异常日志
            OperationLogVO entity = new OperationLogVO();
            entity.setIsPrescriptionImage(IsPrescriptionImage.NO.getType());
            // If the exception came before the list was filled, such as the '-' check, the log
            // entry has no claim number.
            if (!CollectionUtils.isEmpty(jztClaimList)) {
                entity.setJztClaimNo(jztClaimList.get(0));
            }
            entity.setBussinessChannelId(request.getBussinessChannelId());
            entity.setBussinessChannel(request.getBussinessChannel());
            entity.setErrorMsg(e.getMessage());
            // Marks the log entry as coming from the detail-URL lookup, which separates it from
            // other logged failures.
            entity.setErrorType(OperationType.SELECT_DETAIL_URL.getType());
            iOperationLogService.saveLog(entity);
            // The raw exception message, including any unexpected one, is returned to the caller
            // after the prefix.
            return Result.failure("获取异常:" + e.getMessage());
        }
    }

    /**
     * @param request
     * @Description 根据加密处方号获取处方详情
     * @return com.imedcloud.common.protocol.Result<com.garneno.cloud.ba.prescriptionCenter.model.response.GetDetailInfoByEncodeKeyResponse>
     */
    @PrintLog("根据加密处方号查询处方详情")
    @Override
    public Result<GetDetailInfoByEncodeKeyResponse> getDetailInfoByEncodeKey(GetDetailInfoByEncodeKeyRequest request) {
        // Declared outside the inner try so the decrypted value can be used after decryption
        // succeeds.
        String jztClaimNo = null;
        try {
            // Any decryption failure is replaced with a generic "invalid number"
            // BusinessException. The original exception is not passed to the logger, so its cause
            // is not kept.
            try {
                //获取处方号
                jztClaimNo = EncryptUtils.checkAndDecrypt(request.getJztClaimNo());
            } catch (Exception e) {
                log.error("getDetailInfoByEncodeKey-解密失败");
                throw new BusinessException("处方号不合法");
            }
            // Overwriting the request means the operation log in the outer catch records the plain
            // claim number. If decryption failed, the request still holds the encrypted value.
            request.setJztClaimNo(jztClaimNo);
            //获取处方详情
            PrescriptionDetailQueryDto param = new PrescriptionDetailQueryDto();
            param.setJztClaimNo(jztClaimNo);
            // A single-record lookup by the decrypted claim number only. No channel or
            // prescription number is set on the query.
            PrescriptionInfoDetailDTO prescriptionInfo = iPrescriptionInfoService.getPrescriptionInfo(param);
            if (prescriptionInfo == null) {
                throw new BusinessException("平台处方号不存在");
            }
            GetDetailInfoByEncodeKeyResponse response = po2ResponseDtoConvert.toGetDetailInfoByEncodeResponse(prescriptionInfo);
            return Result.success(response);
        } catch (Exception e) {
            log.error("getDetailInfoByEncodeKey error.", e);
            // Logs the whole request together with the message, so the recorded claim number
            // depends on whether the request was overwritten above.
            iOperationLogService.saveLog(request, e.getMessage());
            return Result.failure("获取异常:" + e.getMessage());
        }
    }

    @PrintLog("根据批量加密处方号查询处方详情")
    @Override
    public Result<List<GetDetailInfoByEncodeKeyResponse>> getDetailInfoListByEncodeKey(@RequestBody GetDetailInfoByEncodeKeyRequest request) {
        List<String> jztClaimNo = null;
        try {
            try {
                //获取处方号
                jztClaimNo = EncryptUtils.checkAndDecryptToList(request.getJztClaimNo());
            } catch (Exception e) {
                e.printStackTrace();
                log.error("getDetailInfoByEncodeKey-解密失败");
                throw new BusinessException("处方号不合法");
            }
            // Checked separately from decryption, so an input that decrypts to no numbers gets its
            // own error message.
            if (CollectionUtil.isEmpty(jztClaimNo)) {
                throw new BusinessException("处方号不能为空");
            }
            //获取处方详情
            PrescriptionDetailListQueryDto param = new PrescriptionDetailListQueryDto();
            param.setJztClaimNo(jztClaimNo);
            List<PrescriptionInfoDetailDTO> prescriptionInfo = iPrescriptionInfoService.getPrescriptionInfoLists(param);
            // Only null is rejected here. An empty list goes on to the converter, and its result
            // is returned as a success.
            if (prescriptionInfo == null) {
                throw new BusinessException("平台处方号不存在");
            }
            List<GetDetailInfoByEncodeKeyResponse> response = po2ResponseDtoConvert.toGetDetailInfoListByEncodeResponse(prescriptionInfo);
            return Result.success(response);
        } catch (Exception e) {
            log.error("getDetailInfoByEncodeKey error.", e);
            // Unlike the single-key method, the request is never overwritten here, so the log
            // records the encrypted input.
            iOperationLogService.saveLog(request, e.getMessage());
            return Result.failure("获取异常:" + e.getMessage());
        }
    }


    /**
     * 批量查询处方详情-外部接口
     * @Param prescriptionDetailsRequest: 外部接口-批量获取处方详情
     * @return: com.imedcloud.common.protocol.Result<java.util.List<com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse>>
     */
    @PrintLog("外部接口-批量获取处方详情")
    @Override
    public Result<List<GetOnePrescriptionInfoResponse>> getPrescriptionInfoLists(GetPrescriptionInfoListRequest prescriptionDetailsRequest) {
        try {
            // 检查核心参数
            if (CollectionUtils.isEmpty(prescriptionDetailsRequest.getJztClaimNo()) && CollectionUtils.isEmpty(prescriptionDetailsRequest.getPrescriptionNo())) {
                // Rejected only when both lists are empty. The BusinessException is caught below,
                // so this also produces an operation log entry.
                throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
            }
            //这里先将bussinessChannel置空
            prescriptionDetailsRequest.setBussinessChannel(null);
            //获取处方信息
            List<PrescriptionInfoDetailDTO> resultInfo = iPrescriptionInfoService.getPrescriptionInfoLists(searchPrescriptionConvert.req2QueryDtoList(prescriptionDetailsRequest));
            if (CollectionUtil.isEmpty(resultInfo)) {
                // An empty result returns a failure directly without throwing, so no operation log
                // is written for it.
                return Result.failure("获取处方数据为空");
            }
            List<GetOnePrescriptionInfoResponse> getPrescriptionInfoListResponse = po2ResponseDtoConvert.toGetPrescreptionInfoListResponse(resultInfo);
            return Result.success(getPrescriptionInfoListResponse);
        } catch (Exception e) {
            log.error("getDetailInfoByEncodeKey error.", e);
            // Any exception from conversion or lookup is logged with the whole request, after the
            // channel may already have been cleared.
            iOperationLogService.saveLog(prescriptionDetailsRequest, e.getMessage());
            return Result.failure("获取异常:" + e.getMessage());
        }
    }
}

/*
 * Serves the prescription management endpoints. Most methods hand the request straight to
 * IPrescriptionService or PrescriptionSelectService and return that service's Result. The two
 * snapshot methods check four request fields and load the prescription detail by claim number.
 * They then load one log record by id and return the records together only when that log's claim
 * number equals the requested one. The task list picks a bean-validation group from the task
 * status before paging. The detail-by-claim lookup converts the stored entity through
 * PrescriptionConvertAssembler.
 */
package com.garneno.cloud.ba.quake.application.prescription;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionManagerClient;
import com.garneno.cloud.ba.quake.application.assembler.PrescriptionConvertAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.ValidEnum;
import com.garneno.cloud.ba.quake.domain.log.service.IInvokeLogService;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPharmacistLogService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.domain.prescription.service.PrescriptionSelectService;
import com.garneno.cloud.ba.quake.model.request.log.InvokeLogVO;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugTaskListVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionLockReq;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionPharmacistsSignVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionSnapshotVo;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionStatusVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PharmacyPrescriptionDTO;
import com.garneno.cloud.ba.quake.model.request.prescription.valid.TaskListForAudit;
import com.garneno.cloud.ba.quake.model.request.prescription.valid.TaskListForNotAudit;
import com.garneno.cloud.ba.quake.model.response.prescription.PharmacistLogDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionDTO;

import io.swagger.annotations.Api;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.ValidatorFactory;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

@RestApi
@Api(tags = "审方标准化接口")
@RestController
public class PrescriptionManagerController implements PrescriptionManagerClient {
    private static final Logger log = LogManager.getLogger(PrescriptionManagerController.class);

    @Autowired
    private PrescriptionSelectService prescriptionSelectService;
    @Autowired
    private IPrescriptionService prescriptionService;
    @Autowired
    private IInvokeLogService iInvokeLogService;

    @Autowired
    private IPharmacistLogService pharmacistLogService;
    @Autowired
    private PrescriptionConvertAssembler prescriptionConvertAssembler;

    /**
     * The detail map is wrapped in a success result as returned, so an unknown claim number still
     * gives success, with whatever the select service returned as data.
     */
    @Override
    public Result getPrescriptionDetail(String jztClaimNo) {

        return Result.success(prescriptionSelectService.getPrescriptionDetail(jztClaimNo));
    }

    @Override
    public Result<PharmacyPrescriptionDTO> submitPharmacyPrescription(PharmacyPrescriptionVO pharmacyPrescriptionVO) {
        log.info("开始请求药师审方入参：" + JSONObject.toJSONString(pharmacyPrescriptionVO));
        return prescriptionService.submitPharmacyPrescription(pharmacyPrescriptionVO);
    }

    /**
     * Builds the snapshot of one audit call as a map with three entries: the invoke log, the
     * prescription detail and the action detail, all tied to one claim number.
     */
    @Override
    public Result getPrescriptionSnapshot(PrescriptionSnapshotVo prescriptionSnapshotVo) {
        log.info("获取处方快照详情请求入参:" + JSONObject.toJSONString(prescriptionSnapshotVo));
        // The four checks run in this order and the first blank field returns its own failure
        // message, so a request missing both id and claim number only reports the id.
        if (StringUtils.isBlank(prescriptionSnapshotVo.getId())) {
            return Result.failure("入参id不能为空");
        }
        if (StringUtils.isBlank(prescriptionSnapshotVo.getBusinessChannel())) {
            return Result.failure("内部来源名称不能为空");
        }
        if (StringUtils.isBlank(prescriptionSnapshotVo.getBusinessChannelId())) {
            return Result.failure("内部来源编码不能为空");
        }
        if (StringUtils.isBlank(prescriptionSnapshotVo.getJztClaimNo())) {
            return Result.failure("入参任务编号不能为空");
        }
        // 处方详情
        Map<String, Object> prescriptionDetail =
            prescriptionSelectService.getPrescriptionDetail(prescriptionSnapshotVo.getJztClaimNo());
        // A missing prescription detail gives an empty success, not a failure, so callers cannot
        // tell "not found" from "found nothing" by the result type.
        if (null == prescriptionDetail) {
            return Result.success();
        }
        // 调用入参日志详情
        Result invokeLogById = iInvokeLogService.getInvokeLogById(Long.valueOf(prescriptionSnapshotVo.getId()));
        InvokeLogVO invokeLogVO = (InvokeLogVO)invokeLogById.getData();
        // A null log passes through, and the map then holds a null invokeLog. A log whose claim
        // number differs from the request gives an empty success, so one claim's log is never
        // returned beside another claim's detail.
        if (null != invokeLogVO && !invokeLogVO.getJztClaimNo().equals(prescriptionSnapshotVo.getJztClaimNo())) {
            return Result.success();
        }
        // 行动详情
        Map<String, Object> actionDetail = prescriptionService.getActionDetail(prescriptionSnapshotVo.getJztClaimNo());
        Map<String, Object> map = new HashMap<>();
        map.put("invokeLog", invokeLogVO);
        map.put("prescriptionDetail", prescriptionDetail);
        map.put("actionDetail", actionDetail);
        return Result.success(map);
    }

    /**
     * Pharmacist variant of the snapshot. The id is passed to the pharmacist log service as a
     * string, and no action detail is loaded. The result map has two entries.
     */
    @Override
    public Result getPharmacistPrescriptionSnapshot(PrescriptionSnapshotVo prescriptionSnapshotVo) {
        log.info("获取处方快照详情请求入参:" + JSONObject.toJSONString(prescriptionSnapshotVo));
        if (StringUtils.isBlank(prescriptionSnapshotVo.getId())) {
            return Result.failure("入参id不能为空");
        }
        if (StringUtils.isBlank(prescriptionSnapshotVo.getBusinessChannel())) {
            return Result.failure("内部来源名称不能为空");
        }
        if (StringUtils.isBlank(prescriptionSnapshotVo.getBusinessChannelId())) {
            return Result.failure("内部来源编码不能为空");
        }
        if (StringUtils.isBlank(prescriptionSnapshotVo.getJztClaimNo())) {
            return Result.failure("入参任务编号不能为空");
        }
        // 处方详情
        Map<String, Object> prescriptionDetail =
            prescriptionSelectService.getPrescriptionDetail(prescriptionSnapshotVo.getJztClaimNo());
        if (null == prescriptionDetail) {
            return Result.success();
        }
        // 根据Id查询
        PharmacistLogDTO pharmacistLogDTO = pharmacistLogService.getPharmacistLogById(prescriptionSnapshotVo.getId());
        // prescriptionDetail is known to be non-null at this point, so the isEmpty check only
        // catches an empty map. Either case gives a success result built from the not-found text.
        if (null == pharmacistLogDTO || CollectionUtils.isEmpty(prescriptionDetail)) {
            return Result.success("未找到数据");
        }
        if (!pharmacistLogDTO.getJztClaimNo().equals(prescriptionSnapshotVo.getJztClaimNo())) {
            return Result.success();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pharmacistLogDTO", pharmacistLogDTO);
        map.put("prescriptionDetail", prescriptionDetail);
        return Result.success(map);
    }

    @Override
    public Result lockOrUnlockPrescription(PrescriptionLockReq prescriptionLockReq) {
        return prescriptionService.lockOrUnlockPrescription(prescriptionLockReq);
    }

    /**
     * The status must be non-null, because toString() is called on it. When it matches the HAS_DO
     * key, the TaskListForNotAudit group is checked. Any other status uses TaskListForAudit, so a
     * different set of fields is required in each case.
     */
    @Override
    public Result<Page<PrescriptionDTO>> listPresciption(DrugTaskListVO drugTaskListVO) {
        ValidatorFactory factory = Validation.buildDefaultValidatorFactory();
        Validator validator = factory.getValidator();
        Set<ConstraintViolation<DrugTaskListVO>> set;
        if (ValidEnum.PrescriptionTaskStatus.HAS_DO.getKey().equals(drugTaskListVO.getStatus().toString())) {
            set = validator.validate(drugTaskListVO, TaskListForNotAudit.class);
        } else {
            set = validator.validate(drugTaskListVO, TaskListForAudit.class);
        }
        // The loop throws on its first pass, so only one violation message reaches the caller even
        // when several constraints fail.
        if (!CollectionUtils.isEmpty(set)) {
            for (ConstraintViolation cv : set) {
                throw new BusinessException(cv.getMessage());
            }
        }
        return Result.success(prescriptionService.listPage(drugTaskListVO));
    }

    @Override
    public Result modifyPrescriptionStatus(PrescriptionStatusVO prescriptionStatusVO) {
        return prescriptionService.modifyPrescriptionStatus(prescriptionStatusVO);
    }

    @Override
    public Result updatePharmacistsSignStatus(PrescriptionPharmacistsSignVO prescriptionPharmacistsSignVO) {
        return prescriptionService.modifyPrescriptionPharmacistsSignStatus(prescriptionPharmacistsSignVO);
    }

    /**
     * Lookup failures are caught and turned into a "query failed" failure result, so exceptions
     * from the service or the assembler never propagate.
     */
    @Override
    public Result<PrescriptionDTO> GetPrescriptionDetailByJztClaimNo(String jztClaimNo) {
        PrescriptionDTO prescription= new PrescriptionDTO();
        try{
            PrescriptionPo prescriptionPo = prescriptionService.getPrescriptionDetailByJztClaimNo(jztClaimNo);
            // When no entity matches, the freshly built empty PrescriptionDTO is returned as a
            // success rather than null or a failure.
            if(prescriptionPo!=null){
               prescription = prescriptionConvertAssembler.toPrescriptionDTO(prescriptionPo);
            }

        }catch (Exception e){
            log.error("prescription is error{}",e);
            return  Result.failure("查询失败");
        }

        return Result.success(prescription);
    }

}

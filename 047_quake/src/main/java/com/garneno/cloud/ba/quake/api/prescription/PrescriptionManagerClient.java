/*
 * Declares a Feign client that sends prescription review requests to the quake service: patient
 * detail lookup, pharmacist review, review snapshots, and listing, locking and status changes of
 * prescriptions. Each method is a stand-alone HTTP call with no shared state and no required call
 * order. The last three reuse the /api/PhramsManage paths that PhramsManageFeign sends to the
 * prescription service instead.
 */
package com.garneno.cloud.ba.quake.api.prescription;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugTaskListVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionLockReq;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionSnapshotVo;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionStatusVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PharmacyPrescriptionDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 审方详情有关接口
 */
@Api(tags = "审方详情有关接口", description = "审方详情有关接口")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionManagerClient {

    /**
     * The claim number travels as the jztClaimNo query parameter of a GET. The raw Result type
     * leaves the payload's shape unfixed, so callers must convert its data themselves.
     */
    @ApiOperation("获取患者处方详情")
    @GetMapping("/getPrescriptionDetail")
    @ApiVersion(group = "V2.8.0")
    @ResponseBody
    Result getPrescriptionDetail(@RequestParam(value = "jztClaimNo") String jztClaimNo);

    /**
     * 开启药师审方服务
     */
    @ApiOperation("开启药师审方服务")
    @PostMapping("/pharmacyPrescriptionDetail")
    @ApiVersion(group = "V2.8.0")
    @ResponseBody
    Result<PharmacyPrescriptionDTO> pharmacyPrescriptionDetail(@RequestBody PharmacyPrescriptionVO pharmacyPrescriptionVO);

    /**
     * 智能审方结果
     */
    @ApiOperation("智能审方记录快照服务")
    @PostMapping("/getPrescriptionSnapshot")
    @ApiVersion(group = "V2.8.0")
    @ResponseBody
    Result getPrescriptionSnapshot(@RequestBody PrescriptionSnapshotVo prescriptionSnapshotVo);

    /**
     * 药师审方记录快照服务
     */
    @ApiOperation("药师审方记录快照服务")
    @PostMapping("/getPharmacistPrescriptionSnapshot")
    @ApiVersion(group = "V2.8.0")
    @ResponseBody
    Result getPharmacistPrescriptionSnapshot(@RequestBody PrescriptionSnapshotVo prescriptionSnapshotVo);

    /**
     * One endpoint both locks and unlocks, so the direction can only come from fields of
     * PrescriptionLockReq. Like the two calls after it, it carries no ApiVersion group.
     */
    @PostMapping("/api/PhramsManage/lockOrUnlockPrescription")
    @ApiOperation("解锁/锁定处方")
    Result lockOrUnlockPrescription(@RequestBody @Valid PrescriptionLockReq prescriptionLockReq);

    /**
     * The reply wraps a MyBatis-Plus Page of PrescriptionDTO. The body is the only input, so any
     * filter or paging criteria must sit in DrugTaskListVO.
     */
    @PostMapping("/api/PhramsManage/listPresciption")
    Result<Page<PrescriptionDTO>> listPresciption(@RequestBody @Valid DrugTaskListVO drugTaskListVO);

    /**
     * 变更处方状态
     *
     * @param prescriptionStatusVO 入参
     */
    @PostMapping("/api/PhramsManage/modifyPrescriptionStatus")
    @ApiOperation("变更处方状态")
    Result modifyPrescriptionStatus(@RequestBody @Valid PrescriptionStatusVO prescriptionStatusVO);
}

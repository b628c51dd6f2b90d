/*
 * Declares a Spring Cloud OpenFeign client for the service registered as "quake", so callers reach
 * prescription review operations through plain method calls that become HTTP requests. Two groups
 * of paths are used: root-level ones for detail, starting pharmacist review and snapshots, and
 * ones under /api/PhramsManage for locking, paging, status changes and lookup by task number.
 * Remote failures are handed to the fallback factory named on the annotation.
 */
package com.garneno.cloud.ba.quake.api.prescription;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.constant.ApiVersion;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugTaskListVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionLockReq;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionPharmacistsSignVO;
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
 * 审方详情有关接口
 *
 */
@Api(tags = "审方详情有关接口", description = "审方详情有关接口")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionManagerClient {


    /**
     * The claim number is sent as the jztClaimNo query parameter, and the raw Result leaves the
     * payload untyped, unlike the typed lookup at the end of this interface.
     */
    @ApiOperation("获取患者处方详情")
    @GetMapping(value = "/getPrescriptionDetail")
    @ApiVersion(group = "V2.8.0")
    @ResponseBody
    Result getPrescriptionDetail(@RequestParam(value = "jztClaimNo") String jztClaimNo);


    /**
     * The whole request object is sent as the body, and the reply's data is read as a
     * PharmacyPrescriptionDTO.
     */
    @ApiOperation("开启药师审方服务")
    @PostMapping(value = "/submitPharmacyPrescription")
    @ApiVersion(group = "V2.8.0")
    @ResponseBody
    Result<PharmacyPrescriptionDTO> submitPharmacyPrescription(@RequestBody PharmacyPrescriptionVO pharmacyPrescriptionVO);

    @ApiOperation("智能审方记录快照服务")
    @PostMapping(value = "/getPrescriptionSnapshot")
    @ApiVersion(group = "V2.8.0")
    @ResponseBody
    Result getPrescriptionSnapshot(@RequestBody PrescriptionSnapshotVo prescriptionSnapshotVo);

    /**
     * Takes the same request type as the smart review snapshot above and differs only in path, so
     * a change to that request shape affects both calls.
     */
    @ApiOperation("药师审方记录快照服务")
    @PostMapping(value = "/getPharmacistPrescriptionSnapshot")
    @ApiVersion(group = "V2.8.0")
    @ResponseBody
    Result getPharmacistPrescriptionSnapshot(@RequestBody PrescriptionSnapshotVo prescriptionSnapshotVo);

    /**
     * One endpoint serves both locking and unlocking, so the request sent in the body has to say
     * which one is wanted.
     */
    @PostMapping("/api/PhramsManage/lockOrUnlockPrescription")
    @ApiOperation("解锁/锁定处方")
    Result lockOrUnlockPrescription(@RequestBody @Valid PrescriptionLockReq prescriptionLockReq);


    /**
     * Path strings here must match the server mapping character for character, and results come
     * back as a MyBatis-Plus Page that carries paging fields along with the records.
     */
    @PostMapping(value = "/api/PhramsManage/listPresciption")
    Result<Page<PrescriptionDTO>> listPresciption(@RequestBody @Valid DrugTaskListVO drugTaskListVO);

    @PostMapping(value = "/api/PhramsManage/modifyPrescriptionStatus")
    @ApiOperation("变更处方状态")
    Result modifyPrescriptionStatus(@RequestBody @Valid PrescriptionStatusVO prescriptionStatusVO);

    @PostMapping(value = "/api/PhramsManage/updatePharmacistsSignStatus")
    @ApiVersion(group = "V2.11.2")
    @ApiOperation("变更药师真实的审方状态")
    Result updatePharmacistsSignStatus(@RequestBody @Valid PrescriptionPharmacistsSignVO prescriptionPharmacistsSignVO);

    /**
     * Uses the same jztClaimNo query parameter as the first lookup, but under the
     * /api/PhramsManage prefix and with the data typed as a PrescriptionDTO.
     */
    @GetMapping(value = "/api/PhramsManage/GetPrescriptionDetailByJztClaimNo")
    @ApiOperation("根据审方任务编号查询审方任务记录")
    @ApiVersion(group = "V2.11.2")
    Result<PrescriptionDTO> GetPrescriptionDetailByJztClaimNo(@RequestParam(value = "jztClaimNo") String jztClaimNo);

}

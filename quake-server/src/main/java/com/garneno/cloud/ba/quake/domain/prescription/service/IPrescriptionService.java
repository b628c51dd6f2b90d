/*
 * Service contract for prescription header records on the prescription data source, combining
 * MyBatis-Plus CRUD for PrescriptionPo with lookup by claim number, pharmacist submission and its
 * organisation check, paged listing, locking and status changes. Operations that report an outcome
 * return the protocol Result type, some typed and some raw.
 */
package com.garneno.cloud.ba.quake.domain.prescription.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugTaskListVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionLockReq;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionPharmacistsSignVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionStatusVO;
import com.garneno.cloud.ba.quake.model.request.prescription.dto.PharmacyPrescriptionDTO;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionStatusDTO;
import com.torrorex.dynamic.datasource.annotation.DataSource;

import java.util.Map;

/**
 * 处方信息服务类
 */

@DataSource("prescription")
public interface IPrescriptionService extends IService<PrescriptionPo> {

    /**
     * 根据平台跟踪号获取处方详情
     *
     * @param jztClaimNo 平台跟踪号
     * @return 处方详情
     */
    PrescriptionPo getPrescriptionDetailByJztClaimNo(String jztClaimNo);

    /**
     * 执业药师推送处方审方信息接口
     *
     * @param pharmacyPrescriptionVO 执业药师处方信息
     * @return PharmacyPrescriptionDTO
     */
    Result<PharmacyPrescriptionDTO> submitPharmacyPrescription(PharmacyPrescriptionVO pharmacyPrescriptionVO);

    /**
     * 推送执业药师要检测两个点
     * 1.检测执业药师对应医院和当前处方机构对应是否相同
     * 2.处理后的处方只能已审核的（合理、不合理、存疑）才能通过
     *
     * @param prescription
     * @param pharmacyPrescriptionVO
     * @return
     */
    Map<String, Object> checkOrgsByPreTeamInfo(PrescriptionPo prescription, PharmacyPrescriptionVO pharmacyPrescriptionVO);

    /**
     * Takes an engine code and returns an untyped map whose keys and values are set by the
     * implementation.
     */
    Map<String, Object> getActionDetail(String engineCode);

    /**
     * Returns a raw Result, so callers get no typed payload from a lock or unlock request.
     */
    Result lockOrUnlockPrescription(PrescriptionLockReq prescriptionLockReq);

    /**
     * Returns a MyBatis-Plus page of PrescriptionPo built from the DrugTaskListVO query.
     */
    IPage<PrescriptionPo> listPage(DrugTaskListVO drugTaskListVO);

    /**
     * Unlike the sign-status change below, this status change returns a typed
     * PrescriptionStatusDTO inside the Result.
     */
    Result<PrescriptionStatusDTO> modifyPrescriptionStatus(PrescriptionStatusVO prescriptionStatusVO);

    Result modifyPrescriptionPharmacistsSignStatus(PrescriptionPharmacistsSignVO prescriptionPharmacistsSignVO);
}

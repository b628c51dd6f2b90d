package com.garneno.cloud.ba.quake.api.prescription;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugTaskListVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionLockReq;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionStatusVO;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionDTO;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 间接调用prescription module接口
 */
@FeignClient(name = "prescription", fallbackFactory = JustThrowFallbackFactory.class)
public interface PhramsManageFeign {
    /**
     * 获取处方列表
     *
     * @param drugTaskListVO 请求参数
     * @return 返回参数
     */
    @PostMapping("/api/PhramsManage/listPresciption")
    Result<Page<PrescriptionDTO>> listPresciption(@RequestBody @Valid DrugTaskListVO drugTaskListVO);

    /**
     * 解锁/锁定处方
     *
     * @param prescriptionLockReq 请求参数
     * @return 返回参数
     */
    @PostMapping("/api/PhramsManage/lockOrUnlockPrescription")
    Result lockOrUnlockPrescription(PrescriptionLockReq prescriptionLockReq);

    /**
     * 变更处方状态
     *
     * @param prescriptionStatusVO 请求参数
     * @return 返回参数
     */
    @PostMapping("/api/PhramsManage/modifyPrescriptionStatus")
    Result modifyPrescriptionStatus(@RequestBody @Valid PrescriptionStatusVO prescriptionStatusVO);

}

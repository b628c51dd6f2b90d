package com.garneno.cloud.ba.prescriptionaggcenter.service;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeUpdateVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionDetailInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionInfoVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.GetOnePrescriptionInfoResponse;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PrescriptionInfoDetailDTO;
import com.garneno.jk.common.error.BusinessException;

import java.util.Optional;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * 处方业务接口类
 *
 */
public interface IPrescriptionService {
	
	/**
	 * 获取处方详情业务
	 * @param orgCode 机构码
	 * @param patientPrescriptNo   his 处方号
	 * @param hisWorkNumber   his 医生工号
	 * @return
	 */
	public Optional<GetOnePrescriptionInfoResponse> getPrescriptionDetail(String orgCode, String patientPrescriptNo ,String hisWorkNumber) throws BusinessException;

	/**
	 * 处方审方结果更新
	 * @param prescriptionInfoVO
	 * @return
	 */
	Boolean updatePrescriptionAuditResult(PrescriptionInfoVO prescriptionInfoVO);

	/**
	 * 更新中台触发
	 * @param request
	 * @return
	 */
	Boolean saveOrUpdatePictureInvoke(@RequestBody @Valid PictureInvokeUpdateVO request);

	/**
	 * 处方生成图片
	 * @param request
	 * @return
	 */
	Result<PrescriptionInfoDetailDTO> generatePrescriptionPictures(@RequestBody PrescriptionDetailInfoVO request);
}

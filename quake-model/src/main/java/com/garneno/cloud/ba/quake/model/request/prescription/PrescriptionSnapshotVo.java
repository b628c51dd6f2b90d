package com.garneno.cloud.ba.quake.model.request.prescription;

import com.garneno.cloud.ba.quake.model.request.common.BaseRequestVO;

import lombok.Data;

/**
 * 审方记录保存实体类
 *
 */
@Data
public class PrescriptionSnapshotVo extends BaseRequestVO {
	// Fields    

	/**
	 * id
	 */
	private String id;
	/**
	 * 原始处方号
	 */
	private String jztClaimNo;
	 

}

/*
 * Service for prescription picture invocation-count records, extending MyBatis-Plus IService for
 * generic CRUD on PrescriptionPictureInvokeLog. It declares a paged list and a per-record detail
 * lookup, both wrapped in Result. It also declares saving a log from a signature call's Result
 * together with its request, listing records by purchase order, and an insert-or-update.
 */
package com.garneno.cloud.ba.prescriptionCenter.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.prescriptionCenter.entity.PrescriptionPictureInvokeLog;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeLogVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeUpdateVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PictureInvokeVO;
import com.garneno.cloud.ba.prescriptionCenter.model.request.prescription.PrescriptionSignatureVO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDTO;
import com.garneno.cloud.ba.prescriptionCenter.model.response.PictureInvokeLogDetailDTO;

import java.util.List;

/**
 * 草稿箱调用次数流水表 服务类
 *
 */
public interface IPrescriptionPictureInvokeLogService extends IService<PrescriptionPictureInvokeLog> {
    /**
     * 获取调用次数列表
     * @param pictureInvokeLogVO
     * @return
     */
    Result<IPage<PictureInvokeLogDTO>> getPictureInvokeLogList(PictureInvokeLogVO pictureInvokeLogVO);

    /**
     * Looks up the detail of one log record by its invoke id string and returns it wrapped in
     * Result.
     */
    Result<PictureInvokeLogDetailDTO> getPictureLogDetails(String invokeId);

    /**
     * 保存处方流水日志、以及生成草稿箱
     * @param result
     * @param prescriptionSignatureVO
     */
    void savePrescriptionLog(Result result, PrescriptionSignatureVO prescriptionSignatureVO);

    /**
     * 根据采购单id, 获取调用次数
     * @param pictureInvokeVO
     * @return
     */
    List<PrescriptionPictureInvokeLog> getPictureInvokes(PictureInvokeVO pictureInvokeVO);

    /**
     * Saves or updates a record from the given update request and returns the resulting entity
     * instead of a success flag.
     */
    PrescriptionPictureInvokeLog saveOrUpdatePictureInvoke(PictureInvokeUpdateVO pictureInvokeUpdateVO);
}

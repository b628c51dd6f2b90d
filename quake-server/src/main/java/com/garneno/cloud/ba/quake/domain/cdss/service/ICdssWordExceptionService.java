/*
 * Service contract for CDSS word exception records, inheriting MyBatis-Plus IService CRUD over the
 * entity and adding a batch save that takes DTOs.
 */
package com.garneno.cloud.ba.quake.domain.cdss.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.cdss.entity.CdssWordException;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordExceptionPageSearchRequest;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordExceptionDTO;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordExceptionPageSearchResponse;

import java.util.List;

public interface ICdssWordExceptionService extends IService<CdssWordException> {
    void batchSave(List<CdssWordExceptionDTO> exceptions);

    /**
     * Paged search whose response is wrapped in a Result.
     */
    Result<CdssWordExceptionPageSearchResponse> pageCdssWordExceptions(CdssWordExceptionPageSearchRequest request);
}

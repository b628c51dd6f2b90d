package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ReviewLogPo;
import com.garneno.cloud.ba.idic.model.response.ReviewLogDTO;

import java.util.List;

/**
 * 药品映射复核流程日志维护
 *
 **/
public interface IReviewLogService extends IService<ReviewLogPo> {

    /**
     * 分页查询
     * @param reviewLogDTO
     * @return
     */
    List<ReviewLogDTO> pageByCondition(ReviewLogDTO reviewLogDTO);

    /**
     * 保存
     * @param reviewLogDTO
     * @return
     */
    int save(ReviewLogDTO reviewLogDTO);
}

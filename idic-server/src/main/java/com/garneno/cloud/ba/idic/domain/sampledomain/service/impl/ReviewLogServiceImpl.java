/*
 * Turns a review-log DTO into a persistence object with ReviewLogAssembler and hands it to
 * ReviewLogMapper, either to query matching rows or to insert one. The query writes its input and
 * its result to the log as JSON.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.ReviewLogAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.ReviewLogMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.ReviewLogPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IReviewLogService;
import com.garneno.cloud.ba.idic.model.response.ReviewLogDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service that reads and writes review log entries.
 */
@Service
public class ReviewLogServiceImpl extends ServiceImpl<ReviewLogMapper, ReviewLogPo> implements IReviewLogService {
    private static final Logger log = LoggerFactory.getLogger(ReviewLogServiceImpl.class);
    @Autowired
    private ReviewLogMapper reviewLogMapper;

    /**
     * Returns a plain list. No Page is passed, so any limit is up to the mapper query.
     */
    @Override
    public List<ReviewLogDTO> pageByCondition(ReviewLogDTO dto) {
        // The whole DTO is serialised to JSON for this log line, so a large condition object costs
        // a full serialisation on every call.
        log.info("分页查询平台药品剂型信息传参:{}", JsonUtil.toJSON(dto));
        ReviewLogPo reviewLogPo = ReviewLogAssembler.toPo(dto);
        // The mapper fills ReviewLogDTO rows itself, so no conversion back from the persistence
        // object is needed.
        List<ReviewLogDTO> page = reviewLogMapper.pageByCondition(reviewLogPo);
        // Every returned row is written to the log, so the size of this line grows with the
        // result.
        log.info("分页查询平台药品剂型信息结果:{}", JsonUtil.toJSON(page));
        return page;
    }

    /**
     * Returns the inserted row count, 1 on success.
     */
    @Override
    public int save(ReviewLogDTO dto) {
        ReviewLogPo po = ReviewLogAssembler.toPo(dto);
        // The count is passed straight back. Nothing here checks it, so the caller must decide
        // what a 0 means.
        return reviewLogMapper.insert(po);
    }
}

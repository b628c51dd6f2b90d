/*
 * Serves review log entries over REST for ReviewLogClient. Both endpoints convert the request with
 * ReviewLogAssembler, log the raw request as JSON and delegate to IReviewLogService.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.api.ReviewLogClient;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IReviewLogService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.ReviewLogAssembler;
import com.garneno.cloud.ba.idic.model.request.ReviewLogVo;
import com.garneno.cloud.ba.idic.model.response.ReviewLogDTO;

import io.swagger.annotations.Api;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "配码审核日志表（对接：李四）")
public class ReviewLogController implements ReviewLogClient {

    private static final Logger log = LoggerFactory.getLogger(ReviewLogController.class);

    @Autowired
    private IReviewLogService reviewLogService;


    @Override
    public Result<List<ReviewLogDTO>> getPageByCondition(@RequestBody ReviewLogVo vo) {
        ReviewLogDTO dto = ReviewLogAssembler.toDTO(vo);
        log.info("分页查询平台药品剂型信息-不带参:{}",JsonUtil.toJSON(vo));
        // The service's list becomes the success body, and the return type is a plain List rather
        // than a Page.
        return Result.success(reviewLogService.pageByCondition(dto));
    }

    @Override
    public Result<ReviewLogDTO> insert(@RequestBody ReviewLogVo vo) {
        ReviewLogDTO dto = ReviewLogAssembler.toDTO(vo);
        // A positive save count gives a success with no body. Zero or a negative count gives
        // INTERNAL_SERVER_ERROR.
        log.info("分页查询平台药品剂型信息-不带参:{}",JsonUtil.toJSON(vo));        return reviewLogService.save(dto) > 0 ? Result.success()
                : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }
}

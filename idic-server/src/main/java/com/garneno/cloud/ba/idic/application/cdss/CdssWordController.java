/*
 * Exposes the CDSS word endpoints of CdssWordClient as a REST controller, and each handler
 * forwards its arguments to the injected ICdssWordService. Query results from paging, lookup by
 * id, ICD version lookup and word suggestion are wrapped in a success Result unchanged. save
 * attaches the current operator taken from UserThreadLocal and returns the service's own Result.
 * The update and upload handlers turn a false return or a thrown exception into a failure Result.
 * downloadTemplated only logs its errors.
 */
package com.garneno.cloud.ba.idic.application.cdss;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.api.cdss.CdssWordClient;
import com.garneno.cloud.ba.idic.domain.cdss.service.ICdssWordService;
import com.garneno.cloud.ba.idic.domain.cdss.service.impl.CdssWordServiceImpl;
import com.garneno.cloud.ba.idic.domain.common.util.UserThreadLocal;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordQueryVo;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordVo;
import com.garneno.cloud.ba.idic.model.request.userInfo.OperateInfo;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "cdss数据同步入口")
@RestController
public class CdssWordController implements CdssWordClient {

    private static final Logger log = LoggerFactory.getLogger(CdssWordController.class);

    /**
     * Named after the service implementation class, so errors written by downloadTemplated appear
     * under that class's logger category and not this controller's.
     */
    private static final Logger logger = LoggerFactory.getLogger(CdssWordServiceImpl.class);
    @Autowired
    private ICdssWordService iCdssWordService;


    @Override
    public Result<IPage> queryPage(CdssWordQueryVo vo){
    return Result.success(iCdssWordService.queryPage(vo));
    }

    @Override
    public Result<CdssWordVo> get(long id) {
        return Result.success(iCdssWordService.get(id));
    }

    @Override
    public Result save(CdssWordVo vo) throws Exception {
        // The operator is not a request parameter: it is read from UserThreadLocal for the calling
        // thread and handed to the service together with the VO.
        OperateInfo operateInfo = UserThreadLocal.get();
        return iCdssWordService.save(operateInfo, vo);
    }

    @Override
    public Result updateCdssWordByIcdCode(CdssWordVo cdssWordVo){
        boolean b = iCdssWordService.updateCdssWordByIcdCode(cdssWordVo);
        // A false return from the service becomes a failure with a fixed message; true gives an
        // empty success Result.
        if (!b){
            return Result.failure("更新失败!");
        }
        return Result.success();
    }


    @Override
    public Result upload(MultipartFile file) {
        Result result;
        // Any exception from the service is caught and its message appended to the prefix, so a
        // message "x" yields the failure text "导入失败x" instead of an error propagating to the
        // caller.
        try {
            result = iCdssWordService.upload(file);
        } catch (Exception e) {
            result = Result.failure("导入失败" + e.getMessage());
        }
        return result;
    }



    /**
     * This handler is not part of the client interface and returns nothing, so a failed template
     * export is visible only in the log.
     */
    public void downloadTemplated() {
        try {
            iCdssWordService.downloadTemplated();
        } catch (Exception e) {
            logger.error("导出模板失败------------+ " + e.getMessage());
        }

    }


    @Override
    public Result queryIcdVersion(String channelCode) {
        return Result.success(iCdssWordService.queryIcdVersion(channelCode));
    }

    @Override
    public Result querySuggestWord(String keyWord, Integer page, Integer size) {
        return Result.success(iCdssWordService.querySuggestWord(keyWord, page, size));


    }
}

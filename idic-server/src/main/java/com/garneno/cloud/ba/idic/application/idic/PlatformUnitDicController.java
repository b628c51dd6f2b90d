/*
 * Serves the platform unit dictionary endpoints of PlatformUnitDicClient. Requests are converted
 * to PlatformUnitDicDTO by PlatformUnitDicAssembler and passed to IPlatformUnitDicService, with
 * each answer wrapped in a Result. Paging is a direct pass-through. Save and update run through
 * ServiceTemplate with a callback whose check() validates the name (presence, clashes, length) and
 * whose executeService() does the write; update also requires an id.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.IMatchApiService;
import com.garneno.cloud.ba.idic.api.PlatformUnitDicClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformUnitDicService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformUnitDicAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformUnitDicVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitDicDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "平台单位字典表（对接：张三）")
public class PlatformUnitDicController implements PlatformUnitDicClient {
    private static final Logger log = LoggerFactory.getLogger(PlatformUnitDicController.class);
    @Autowired
    private IPlatformUnitDicService platformUnitDicService;
    @Autowired
    private ServiceTemplate serviceTemplate;
    @Resource
    private IMatchApiService iMatchApiService;


    /**
     * 分页查询平台单位字典表
     *
     * @param infoVo 请求参数
     * @return 结果
     */
    @ApiOperation(value = "获取平台单位字典表,获取平台单位转换信息）", notes = "获取平台单位转换信息")
    public Result<Page<PlatformUnitDicDTO>> getPageByCondition(PlatformUnitDicVo infoVo) {
        // The DTO is assembled before logging, so the log records the incoming request object, not
        // the DTO.
        PlatformUnitDicDTO dto = PlatformUnitDicAssembler.toDTO(infoVo);
        log.info("分页平台单位字典信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformUnitDicService.pageByCondition(dto));
    }

    /**
     * 新增平台单位字典
     *
     * @return 结果
     */
    @ApiOperation(value = "新增平台单位字典表,新增平台单位转换信息）", notes = "新增平台单位转换信息")
    @Trimmed
    public Result save(PlatformUnitDicVo infoVo) {
        log.info("新增平台单位字典：{}", JsonUtil.toJSON(infoVo));
        // Both callback methods close over the same infoVo, so what check() validates is what
        // executeService() converts and saves.
        return serviceTemplate.execute(new ServiceCallback<Result>() {

            public void check() {
                //非空校验
                AssertUtil.isBlank(infoVo.getName());
                //重复校验
                List<PlatformUnitDicDTO> list = platformUnitDicService.isExistName(infoVo.getName());
                AssertUtil.isNotBlankCollection(list);
                //字段长度判断
                AssertUtil.isTooLong(infoVo.getName());
                log.info("新增平台单位字典：{}", list);
            }

            @Override
            public Result executeService() {
                PlatformUnitDicDTO dto = PlatformUnitDicAssembler.toDTO(infoVo);
                PlatformUnitDicDTO dicDTO = platformUnitDicService.save( dto);
                // A null result from save counts as empty under lang3 ObjectUtils.isEmpty and
                // becomes BUSINESS_OPERATE_EXCEPTION; otherwise the saved DTO is returned.
                return ObjectUtils.isEmpty(dicDTO) ? Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION) : Result.success(dicDTO);
            }
        });

    }

    @ApiOperation(value = "修改平台单位字典表,修改平台单位转换信息）", notes = "修改平台单位转换信息")
    @Trimmed
    public Result update(PlatformUnitDicVo infoVo) {
        log.info("修改平台单位字典：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {

            public void check() {
                //非空校验
                AssertUtil.isBlankObject(infoVo.getId());
                AssertUtil.isBlank(infoVo.getName());
                PlatformUnitDicDTO dto = PlatformUnitDicAssembler.toDTO(infoVo);
                // The duplicate lookup gets the assembled DTO with its id, and executeService
                // assembles a second DTO from the same infoVo for the write.
                List<PlatformUnitDicDTO> list = platformUnitDicService.isExistNameByEdit(dto);
                //重复校验
                AssertUtil.isNotBlankCollection(list);
                // As in save, the length check runs after the clash lookup.
                AssertUtil.isTooLong(infoVo.getName());
                log.info("编辑平台单位字典：{}", list);
            }

            @Override
            public Result executeService() {
                PlatformUnitDicDTO dto = PlatformUnitDicAssembler.toDTO(infoVo);
                // update returns a count: 1 or more gives a bare success, and 0 or less gives
                // NOT_FOUND.
                return platformUnitDicService.update( dto)>0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
            }
        });

    }



}

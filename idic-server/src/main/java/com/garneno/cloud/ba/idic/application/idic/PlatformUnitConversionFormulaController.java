/*
 * Exposes the unit conversion formula endpoints of PlatformUnitConversionFormulaClient as a REST
 * controller. Each handler turns the incoming request object into a DTO with
 * PlatformUnitConversionFormulaAssembler, hands it to IPlatformUnitConversionFormulaService and
 * wraps the answer in a Result. The add and edit handlers go through ServiceTemplate with a
 * callback. Its check() validates the name, looks up name clashes and checks the formula list, and
 * its executeService() does the write. formulaListInfo is the shape check both write paths share;
 * the read handlers do no validation.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.IMatchApiService;
import com.garneno.cloud.ba.idic.api.PlatformUnitConversionFormulaClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformUnitConversionFormulaService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.PlatformUnitConversionFormulaAssembler;
import com.garneno.cloud.ba.idic.model.request.PlatformUnitConversionFormulaVo;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitConversionFormulaDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "平台单位转换表（对接：张三）")
public class PlatformUnitConversionFormulaController implements PlatformUnitConversionFormulaClient {
    private static final Logger log = LoggerFactory.getLogger(PlatformUnitConversionFormulaController.class);
    @Autowired
    private IPlatformUnitConversionFormulaService platformUnitConversionFormulaService;
    @Autowired
    private ServiceTemplate serviceTemplate;
    @Resource
    private IMatchApiService iMatchApiService;


    /**
     * 分页查询平台单位转换表
     *
     * @param infoVo 请求参数
     * @return 结果
     */
    @ApiOperation(value = "获取平台单位转换表,获取平台单位转换信息）", notes = "获取平台单位转换信息")
    public Result<Page<PlatformUnitConversionFormulaDTO>> getPageByCondition(PlatformUnitConversionFormulaVo infoVo) throws JsonProcessingException {
        // The DTO is assembled before logging, so the log line records the incoming request
        // object, not the assembled DTO.
        PlatformUnitConversionFormulaDTO dto = PlatformUnitConversionFormulaAssembler.toDTO(infoVo);
        log.info("分页平台单位字典信息-前带参:{}", JsonUtil.toJSON(infoVo));
        return Result.success(platformUnitConversionFormulaService.pageByCondition(dto));
    }

    @ApiOperation(value = "获取平台单位转换表,获取平台单位转换信息）", notes = "获取平台单位转换信息")
    public Result<List<PlatformUnitConversionFormulaDTO>> list(PlatformUnitConversionFormulaVo vo) throws JsonProcessingException {
        PlatformUnitConversionFormulaDTO dto = PlatformUnitConversionFormulaAssembler.toDTO(vo);
        // Same conversion as getPageByCondition, but it asks the service for a plain list instead
        // of a page and writes no log line.
        return Result.success(platformUnitConversionFormulaService.list(dto));
    }
    /**
     * 新增平台单位转换表
     *
     * @return 结果
     */
    @ApiOperation(value = "新增平台单位转换表,新增平台单位转换信息）", notes = "新增平台单位转换信息")
    @Trimmed
    public Result addFormulaInfo(PlatformUnitConversionFormulaVo infoVo) {
        log.info("新增平台单位字典：{}", JsonUtil.toJSON(infoVo));
        // The anonymous callback is built per request, so check() and executeService() both read
        // the same infoVo captured from this call.
        return serviceTemplate.execute(new ServiceCallback<Result>() {

            public void check() {
                //非空校验
                AssertUtil.isBlank(infoVo.getUcfName());
                //重复校验
                List<PlatformUnitConversionFormulaDTO> list = platformUnitConversionFormulaService.isExistName(infoVo.getUcfName());
                // The add path looks up clashes by the name alone, while the edit path passes the
                // whole assembled DTO, id included.
                AssertUtil.isNotBlankCollection(list);
                AssertUtil.isBlankList(infoVo.getFormulaList());
                //字段长度判断
                AssertUtil.isTooLong(infoVo.getUcfName());
                // The formula list is written to JSON and parsed back, so formulaListInfo can
                // inspect each entry as a generic map whatever type the list holds.
                formulaListInfo(JsonUtil.toJSON(infoVo.getFormulaList()));
                log.info("新增平台单位字典：{}", list);
            }

            @Override
            public Result executeService() {
                PlatformUnitConversionFormulaDTO dto = PlatformUnitConversionFormulaAssembler.toDTO(infoVo);
                PlatformUnitConversionFormulaDTO unitConversionFormulaDTO = platformUnitConversionFormulaService.addFormulaInfo(dto);
                // lang3 ObjectUtils.isEmpty is true for a null DTO, which maps to
                // BUSINESS_OPERATE_EXCEPTION; a returned DTO is sent back inside the success
                // result.
                return ObjectUtils.isEmpty(unitConversionFormulaDTO) ? Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION) : Result.success(unitConversionFormulaDTO);
            }
        });

    }

    @ApiOperation(value = "修改平台单位转换表,修改平台单位转换信息）", notes = "修改平台单位转换信息")
    @Trimmed
    public Result editFormulaInfo(PlatformUnitConversionFormulaVo infoVo) {
        log.info("修改平台单位字典：{}", JsonUtil.toJSON(infoVo));
        return serviceTemplate.execute(new ServiceCallback<Result>() {

            public void check() {
                //非空校验
                AssertUtil.isBlankObject(infoVo.getId());
                AssertUtil.isBlank(infoVo.getUcfName());
                // Unlike the add path, an id is required here, and the duplicate lookup gets the
                // full assembled DTO rather than only the name.
                PlatformUnitConversionFormulaDTO dto = PlatformUnitConversionFormulaAssembler.toDTO(infoVo);
                List<PlatformUnitConversionFormulaDTO> list = platformUnitConversionFormulaService.isExistNameByEdit(dto);
                //重复校验
                AssertUtil.isNotBlankCollection(list);
                // The length and formula-list checks run in the reverse order from addFormulaInfo.
                AssertUtil.isTooLong(infoVo.getUcfName());
                AssertUtil.isBlankList(infoVo.getFormulaList());
                formulaListInfo(JsonUtil.toJSON(infoVo.getFormulaList()));
                log.info("编辑平台单位字典：{}", list);
            }

            @Override
            public Result executeService() {
                PlatformUnitConversionFormulaDTO dto = PlatformUnitConversionFormulaAssembler.toDTO(infoVo);
                // The service returns a count: 1 or more gives a bare success with no data, and 0
                // or less gives NOT_FOUND.
                return platformUnitConversionFormulaService.editFormulaInfo(dto)>0 ? Result.success() : Result.failure(ErrorCode.NOT_FOUND);
            }
        });
    }

    /**
     *字典
     *
     * @param ucfName 单位转换名称
     * @return 结果
     */
    public Result<List<PlatformUnitConversionFormulaDTO>> listDic(String ucfName) {
        log.info("获取dic入参：{}", JsonUtil.toJSON(ucfName));
        // Only ucfName is set on the query DTO and every other field keeps its default, so a null
        // ucfName is passed on to listDic as null.
        PlatformUnitConversionFormulaDTO dto=new PlatformUnitConversionFormulaDTO();
        dto.setUcfName(ucfName);
        return Result.success(platformUnitConversionFormulaService.listDic(dto));
    }
    // 每条转换公式至少需要两个字段，否则抛出业务异常
    public void formulaListInfo(String formulaJson){
        // fastjson parses the JSON into a list whose elements are cast, unchecked, to string maps.
        // Example: [{"a":"1","b":"2"},{"a":"3"}] passes the first entry and throws on the second,
        // whose size is 1.
        List<Map<String,String>> formulaMaps= (List<Map<String, String>>) JSONArray.parse(formulaJson);
        for(Map<String,String> formulaMap :formulaMaps){
            // An empty entry {} has size 0 and is rejected as well; the loop stops at the first
            // entry that fails.
            if(formulaMap.size()<2){
                throw new BusinessException(ErrorCode.DUPLICATE_COLLECTION_CONTAIN);
            }
        }
    }

}

/*
 * Maintains unit conversion formulas, whose formula column holds a JSON array of steps. Writes
 * serialize the DTO's formulaList into that column with JsonUtil. Reads turn it back in one of two
 * ways: list parses it into FormulaDTO objects with fastjson, and paged results go through
 * changeList, which uses Jackson to produce nested maps. Dictionary listing, insert, edit and the
 * duplicate-name checks pass the converted Po straight to custom mapper queries.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformUnitConversionFormulaAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformUnitConversionFormulaMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUnitConversionFormulaPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformUnitConversionFormulaService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.FormulaDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformUnitConversionFormulaDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 单位转换表 服务实现类
 * </p>
 */
@Service
public class PlatformUnitConversionFormulaServiceImpl extends ServiceImpl<PlatformUnitConversionFormulaMapper, PlatformUnitConversionFormulaPo> implements IPlatformUnitConversionFormulaService {

    private static final Logger log = LoggerFactory.getLogger(PlatformUnitConversionFormulaServiceImpl.class);

    /**
     * Custom mapper that supplies the paging, dictionary, insert, edit and name-check queries on
     * top of the inherited base methods.
     */
    @Autowired
    private PlatformUnitConversionFormulaMapper platformUnitConversionFormulaMapper;

    /**
     * 分页查询单位换算表信息
     *
     * @param platformUnitConversionFormulaDTO 单位转换DTO
     * @return Page
     */
    @Override
    public Page<PlatformUnitConversionFormulaDTO> pageByCondition(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO) throws JsonProcessingException{
        log.info("分页查询平台单位转换表信息传参:{}", JsonUtil.toJSON(platformUnitConversionFormulaDTO));
        Page page = new Page();
        // As in the other services, current and size override the Page defaults only when present
        // in the DTO.
        if (!ObjectUtils.isEmpty(platformUnitConversionFormulaDTO.getCurrent())) {
            page.setCurrent(platformUnitConversionFormulaDTO.getCurrent());
        }
        if (!ObjectUtils.isEmpty(platformUnitConversionFormulaDTO.getSize())) {
            page.setSize(platformUnitConversionFormulaDTO.getSize());
        }
        PlatformUnitConversionFormulaPo platformUnitConversionFormulaPo = PlatformUnitConversionFormulaAssembler.toPo(platformUnitConversionFormulaDTO);
        Page<PlatformUnitConversionFormulaDTO> pages = platformUnitConversionFormulaMapper.pageByCondition(page, platformUnitConversionFormulaPo);
        // The records of the page handed to the mapper are copied into a new list and converted to
        // maps. The result is set as the records of the returned page, so each record's formula
        // reaches the caller as a parsed list instead of a JSON string.
        List<PlatformUnitConversionFormulaDTO> list = new ArrayList<PlatformUnitConversionFormulaDTO>(page.getRecords());
        pages.setRecords(changeList(list));
        log.info("分页查询平台过敏信息信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public List<Map> listDic(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO){
        // The returned maps hold whatever columns the mapper query selects; no conversion is done
        // here.
        PlatformUnitConversionFormulaPo platformUnitConversionFormulaPo = PlatformUnitConversionFormulaAssembler.toPo(platformUnitConversionFormulaDTO);
        return platformUnitConversionFormulaMapper.listDic(platformUnitConversionFormulaPo);
    }

    /**
     * 获取列表的换算关系
     *
     * @param platformUnitConversionFormulaDTO 单位转换DTO
     * @return List<PlatformUnitConversionFormulaDTO>
     */
    @Override
    public List<PlatformUnitConversionFormulaDTO> list(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO){

        // An empty QueryWrapper adds no condition, so every row of the table is loaded.
        List<PlatformUnitConversionFormulaPo> pos = platformUnitConversionFormulaMapper.selectList(new QueryWrapper<>());
        // Stays null when the table has no rows, so callers get null rather than an empty list.
        List<PlatformUnitConversionFormulaDTO> result = null;
        if (!CollectionUtils.isEmpty(pos)) {
            result = new ArrayList<>();
            for (PlatformUnitConversionFormulaPo record : pos) {
                PlatformUnitConversionFormulaDTO formulaDTO = PlatformUnitConversionFormulaAssembler.toDTO(record);
                // Rows with a null or empty formula keep formulaList unset. Otherwise the text
                // must be a JSON array: "[{...}]" gives a one-element list, and malformed text
                // makes fastjson throw.
                if(!StringUtils.isEmpty(record.getFormula())){
                    List<FormulaDTO> array = JSON.parseArray(formulaDTO.getFormula(), FormulaDTO.class);
                    formulaDTO.setFormulaList(array);
                }
                result.add(formulaDTO);
            }
        }
        return result;
    }

    /**
     * 增加单位转换信息信息
     *
     * @param platformUnitConversionFormulaDTO 单位转换DTO
     * @return PlatformUnitConversionFormulaDTO
     */
    @Override
    public PlatformUnitConversionFormulaDTO addFormulaInfo(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO){
        PlatformUnitConversionFormulaPo platformUnitConversionFormulaPo = PlatformUnitConversionFormulaAssembler.toPo(platformUnitConversionFormulaDTO);
        // A new ucfNo is generated on every add and overrides any value carried by the DTO.
        platformUnitConversionFormulaPo.setUcfNo(IdGenerator.getNewId(GeneralCodeTypeEnum.U.code()));
        log.info("分页查询平台过敏信息信息结果:{}", platformUnitConversionFormulaDTO.getFormulaList());
        // A null or empty formulaList leaves the formula on the Po as the assembler set it, so
        // "[]" is never written here.
        if(!CollectionUtils.isEmpty(platformUnitConversionFormulaDTO.getFormulaList())){
            platformUnitConversionFormulaPo.setFormula(JsonUtil.toJSON(platformUnitConversionFormulaDTO.getFormulaList()));
        }
        log.info("分页查询平台过敏信息信息结果:{}", platformUnitConversionFormulaPo);
        int result = platformUnitConversionFormulaMapper.addFormulaInfo(platformUnitConversionFormulaPo);
        // The id filled by the insert and the generated ucfNo are copied back. Null means no row
        // was inserted.
        if (result > 0) {
            platformUnitConversionFormulaDTO.setId(platformUnitConversionFormulaPo.getId());
            platformUnitConversionFormulaDTO.setUcfNo(platformUnitConversionFormulaPo.getUcfNo());
            return platformUnitConversionFormulaDTO;
        }
        return null;
    }

    /**
     * 更新数据
     *
     * @param platformUnitConversionFormulaDTO 单位转换DTO
     * @return Integer
     */
    @Override
    public Integer editFormulaInfo(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO) {
        PlatformUnitConversionFormulaPo platformUnitConversionFormulaPo = PlatformUnitConversionFormulaAssembler.toPo(platformUnitConversionFormulaDTO);
        // Same rule on edit: only a non-empty formulaList replaces the formula; otherwise the Po
        // keeps what the assembler copied.
        if(!CollectionUtils.isEmpty(platformUnitConversionFormulaDTO.getFormulaList())){
            platformUnitConversionFormulaPo.setFormula(JsonUtil.toJSON(platformUnitConversionFormulaDTO.getFormulaList()));
        }
        // Returns the count reported by the custom edit statement.
        return platformUnitConversionFormulaMapper.editFormulaInfo(platformUnitConversionFormulaPo);
    }

    /**
     * 查询名称是否存在
     *
     * @param sourceName 名称
     * @return List
     */
    @Override
    public List<PlatformUnitConversionFormulaDTO> isExistName(String sourceName){
        // A non-empty result means the name is already in use.
        return platformUnitConversionFormulaMapper.isExistName(sourceName);
    }

    /**
     * 修改查询名称是否存在
     *
     * @param platformUnitConversionFormulaDTO 单位转换DTO
     * @return List
     */
    @Override
    public List<PlatformUnitConversionFormulaDTO> isExistNameByEdit(PlatformUnitConversionFormulaDTO platformUnitConversionFormulaDTO){
        // Unlike isExistName, the whole DTO is converted and passed on, so the query receives
        // every field of the record being edited.
        PlatformUnitConversionFormulaPo platformUnitConversionFormulaPo = PlatformUnitConversionFormulaAssembler.toPo(platformUnitConversionFormulaDTO);
        return platformUnitConversionFormulaMapper.isExistNameByEdit(platformUnitConversionFormulaPo);
    }

    /**
     * Round-trips the DTOs through Jackson JSON to get one map per record, then replaces each
     * non-null formula string with the list it encodes. For example, a formula of "[{\"x\":1}]"
     * becomes a list holding one map {x=1}. Text that is not a JSON array throws
     * JsonProcessingException, which propagates out of pageByCondition. The raw List return type
     * lets these maps stand in for DTO records.
     */
    private List changeList(List<PlatformUnitConversionFormulaDTO> list) throws JsonProcessingException{
        ObjectMapper objectMapper = new ObjectMapper();
        String json = objectMapper.writeValueAsString(list);
        List<Map> convertList = objectMapper.readValue(json, new TypeReference<List<Map>>() {});
        for (Map map : convertList) {
            // Records whose formula is absent or null keep a null entry and are not parsed.
            if (map.get("formula") != null){
                List<Map> formulaListMap = objectMapper.readValue(map.get("formula").toString(), new TypeReference<List<Map>>() {});
                map.put("formula", formulaListMap);
            }
        }
        return convertList;
    }
}

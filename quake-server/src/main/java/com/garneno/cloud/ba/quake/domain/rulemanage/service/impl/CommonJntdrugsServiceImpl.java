/*
 * Answers contraindicated-combination and dosage queries by delegating to the remote platform drug
 * client and converting its replies through PlatDrugBaseInfoAssembler. The local mapper only
 * translates an organisation's own drug coding into a platform code. Every remote reply must pass
 * the same gate: it is non-null, its code's string form equals the success code, and its data is
 * usable. Otherwise an empty list or an empty-data JSON is returned. getCommonJntdrugByParam
 * chooses one input form in priority order and serialises a single dosage DTO under the key
 * "Data".
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.BaseErrorCode;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.quake.application.assembler.PlatDrugBaseInfoAssembler;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.CommonJntdrugsMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonJntdrugsPo;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonJntdrugsService;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntDrugForDosageDTO;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntdrugsDTO;
import com.garneno.cloud.ba.quake.model.response.dic.DrugInfoDTO;
import com.torrorex.platform.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 服务实现类
 * </p>
 */
@Service
public class CommonJntdrugsServiceImpl extends ServiceImpl<CommonJntdrugsMapper, CommonJntdrugsPo>
        implements ICommonJntdrugsService {

    private static final Logger log = LogManager.getLogger(CommonJntdrugsServiceImpl.class);

    /**
     * Used only by getCommonJntdrugByParam to resolve an organisation code plus drug coding to a
     * platform drug code.
     */
    @Autowired
    private CommonJntdrugsMapper commonJntdrugsMapper;

    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;

    @Autowired
    private PlatDrugBaseInfoAssembler platDrugBaseInfoAssembler;

    /**
     * 云端作为服务提供方根据药品的标准引擎编码搜索常见联用禁忌药品
     *
     * @param drugStandardCodes
     * @return
     */
    @Override
    public List<CommonJntdrugsDTO> getCommonJntdrugs(List<String> drugStandardCodes){
        // Starts empty so that a failed or empty remote call yields an empty list rather than
        // null.
        List<CommonJntdrugsDTO> commonJntdrugsDTOList = new ArrayList<>();

        Result<List<PlatDrugBaseInfoDTO>> result = platDrugBaseInfoClient.getCommonJntdrugs(drugStandardCodes);
        // Success is judged by comparing the code's string form with BaseErrorCode.SUCCESS, and an
        // empty data list is treated the same as a failure.
        if (result != null && result.getCode().toString().equals(BaseErrorCode.SUCCESS.code())
                && CollectionUtils.isNotEmpty(result.getData())) {
            commonJntdrugsDTOList = platDrugBaseInfoAssembler.toCommonJntDrug(result.getData());
        }

        return commonJntdrugsDTOList;
    }

    /**
     * 获取常见联用禁忌药品
     *
     * @param pramaMap
     * @return
     */
    @Override
    public List<CommonJntdrugsPo> getCommonJntdrugByMap(Map<String, List<String>> pramaMap) {
        return new ArrayList<>();
    }

    /**
     * 根据药品id 获取常见联用禁忌药品
     *
     * @param paramMap
     * @return
     */
    @Override
    public List<CommonJntdrugsPo> listByDrugScsCode(Map<String, List<String>> paramMap) {
        List<CommonJntdrugsPo> commonJntdrugsPos = new ArrayList<>();
        // The map is forwarded unchanged; getCommonJntdrugByParam builds such maps with the single
        // key "skuId".
        Result<List<PlatDrugBaseInfoDTO>> result = platDrugBaseInfoClient.listByDrugScsCode(paramMap);
        // Unlike getCommonJntdrugs, only null data is rejected here; an empty list simply produces
        // no entities.
        if (result != null && result.getCode().toString().equals(BaseErrorCode.SUCCESS.code())
                && result.getData() != null) {
            // Each platform record maps to exactly one entity, keeping the remote order.
            for ( PlatDrugBaseInfoDTO platDrugBaseInfoDTO : result.getData()){
                CommonJntdrugsPo commonJntdrugsPo = platDrugBaseInfoAssembler.toCommonJntdrugsPo(platDrugBaseInfoDTO);
                commonJntdrugsPos.add(commonJntdrugsPo);
            }

        }
        return commonJntdrugsPos;
    }

    /**
     * 获取常见联用禁忌药品
     *
     * @param drugInfoDto
     * @return
     */
    @Override
    public String getCommonJntdrugByParam(DrugInfoDTO drugInfoDto) {
        // Response envelope; every return path serialises it as {"Data": dto}, with an empty DTO
        // when nothing was found.
        Map<String, Object> resultMap = new HashMap<>();
        //入参为机构编码+医药编码
        if (StringUtils.isNotBlank(drugInfoDto.getOrganCode())&&StringUtils.isNotBlank(drugInfoDto.getDrugCoding())){
            // Translates the organisation's drug coding into a platform code; a blank result skips
            // the remote call.
            String platDrugCode = commonJntdrugsMapper.getPlatformDrugCode(drugInfoDto);
            if (StringUtils.isNotBlank(platDrugCode)){
                Map<String, List<String>> map = new HashMap<>();
                List<String> skuId = new ArrayList<>(1);
                skuId.add(platDrugCode);
                // The platform code is sent as a one-element skuId list, the same request shape
                // the skuIds branch builds.
                map.put("skuId",skuId);
                Result<List<PlatDrugBaseInfoDTO>> result = platDrugBaseInfoClient.listByDrugScsCode(map);
                if (result != null && result.getCode().toString().equals(BaseErrorCode.SUCCESS.code())
                        && CollectionUtils.isNotEmpty(result.getData())) {
                    log.info("getCommonJntdrugByParam 返回值:" + JSONObject.toJSONString(result));
                    // Only the first returned record is used, so any further matches are ignored.
                    CommonJntDrugForDosageDTO commonJntDrugForDosageDTO = platDrugBaseInfoAssembler.toCommonJntDrugForDosageDTO(result.getData().get(0));
                    resultMap.put("Data", commonJntDrugForDosageDTO);
                    return JSONObject.toJSONString(resultMap);
                }
            }
            // Reached when no platform code is found or the remote call fails; skuIds and spuId
            // are not tried.
            resultMap.put("Data", new CommonJntDrugForDosageDTO());
            return JSONObject.toJSONString(resultMap);
        }
        //入参为skuId
        if (CollectionUtils.isNotEmpty(drugInfoDto.getSkuIds())) {
            Map<String, List<String>> map = new HashMap<>();
            // Each id becomes text via String.valueOf. For example, skuIds [101, 102] become
            // {"skuId": ["101", "102"]}, and only the first record in the reply is converted.
            map.put("skuId", drugInfoDto.getSkuIds().stream().map(String::valueOf).collect(Collectors.toList()));
            Result<List<PlatDrugBaseInfoDTO>> result = platDrugBaseInfoClient.listByDrugScsCode(map);
            if (result != null && result.getCode().toString().equals(BaseErrorCode.SUCCESS.code())
                    && CollectionUtils.isNotEmpty(result.getData())) {
                log.info("getCommonJntdrugByParam 返回值:" + JSONObject.toJSONString(result));
                CommonJntDrugForDosageDTO commonJntDrugForDosageDTO = platDrugBaseInfoAssembler.toCommonJntDrugForDosageDTO(result.getData().get(0));
                resultMap.put("Data", commonJntDrugForDosageDTO);
                return JSONObject.toJSONString(resultMap);
            }
        } else if (StringUtils.isNotBlank(drugInfoDto.getSpuId())){//入参为spuId,sku为null取spu拆分字段
            Result<Map<String, Object>> result = platDrugBaseInfoClient.getDrugInfoBySpuId(drugInfoDto.getSpuId());
            // Logged before the success check, so failed replies are recorded too.
            log.info("platDrugBaseInfoClient.getDrugInfoBySpuId 返回值:" + JSONObject.toJSONString(result));
            if (result != null && result.getCode().toString().equals(BaseErrorCode.SUCCESS.code())
                    && result.getData() != null) {
                // The spuId reply is a raw map, so the DTO is filled field by field. Missing doses
                // default to "0" and missing units default to "".
                CommonJntDrugForDosageDTO commonJntDrugForDosageDTO = new CommonJntDrugForDosageDTO();
                if (ObjectUtil.isNull(result.getData().get("base_dose"))){
                    commonJntDrugForDosageDTO.setBaseDose("0");
                }else {
                    // base_dose is cast to String, so it must arrive as text, whereas
                    // total_packaging_dose uses toString and accepts any value type.
                    commonJntDrugForDosageDTO.setBaseDose((String) result.getData().get("base_dose"));
                }
                if (ObjectUtil.isNull(result.getData().get("dose_unit"))){
                    commonJntDrugForDosageDTO.setDoseUnit("");
                }else {
                    commonJntDrugForDosageDTO.setDoseUnit((String) result.getData().get("dose_unit"));
                }
                if (ObjectUtil.isNull(result.getData().get("min_unit"))){
                    commonJntDrugForDosageDTO.setMinUnit("");
                }else {
                    commonJntDrugForDosageDTO.setMinUnit((String) result.getData().get("min_unit"));
                }
                if (ObjectUtil.isNull(result.getData().get("package_unit"))){
                    commonJntDrugForDosageDTO.setPackUnit("");
                }else {
                    commonJntDrugForDosageDTO.setPackUnit((String) result.getData().get("package_unit"));
                }
                if (ObjectUtil.isNull(result.getData().get("total_packaging_dose"))){
                    commonJntDrugForDosageDTO.setTotalPackagingDose("0");
                }else {
                    commonJntDrugForDosageDTO.setTotalPackagingDose(result.getData().get("total_packaging_dose").toString());
                }
                // id gets no default and is cast straight to Integer.
                commonJntDrugForDosageDTO.setId((Integer) result.getData().get("id"));
                resultMap.put("Data",commonJntDrugForDosageDTO);
                return JSONObject.toJSONString(resultMap);
            }
        }
        // Common fallback when no usable input was given or when the skuIds or spuId call failed.
        resultMap.put("Data", new CommonJntDrugForDosageDTO());
        return JSONObject.toJSONString(resultMap);
    }
}

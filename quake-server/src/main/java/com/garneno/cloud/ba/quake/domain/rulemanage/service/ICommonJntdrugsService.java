/*
 * Declares the service contract for common contraindicated drug combinations on top of
 * MyBatis-Plus IService, so implementations also inherit generic CRUD for CommonJntdrugsPo.
 * Lookups come in three forms: standard engine codes returning DTOs, a map of code lists returning
 * entities, and a single drug-info query returning a String.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonJntdrugsPo;
import com.garneno.cloud.ba.quake.model.response.dic.CommonJntdrugsDTO;
import com.garneno.cloud.ba.quake.model.response.dic.DrugInfoDTO;

import java.util.List;
import java.util.Map;

public interface ICommonJntdrugsService extends IService<CommonJntdrugsPo> {
    /**
     * 云端作为服务提供方根据药品的标准引擎编码搜索常见联用禁忌药品
     *
     * @param drugStandardCodes
     * @return
     */
    public List<CommonJntdrugsDTO> getCommonJntdrugs(List<String> drugStandardCodes);

    /**
     * 获取常见联用禁忌药品
     *
     * @param pramaMap
     * @return
     */
    public List<CommonJntdrugsPo> getCommonJntdrugByMap(Map<String, List<String>> pramaMap);

    /**
     * 根据药品id 获取常见联用禁忌药品
     *
     * @param paramMap
     * @return
     */
    public List<CommonJntdrugsPo> listByDrugScsCode(Map<String, List<String>> paramMap);

    /**
     * 获取常见联用禁忌药品
     *
     * @param drugInfoDto
     * @return
     */
    public String getCommonJntdrugByParam(DrugInfoDTO drugInfoDto);
}

/*
 * Standard allergy-source service contract on IService CRUD for PlatformAllergyInfoPo. It offers
 * paged queries, save and update, name-existence checks, and lookups by one code or many codes.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformAllergyInfoPo;
import com.garneno.cloud.ba.idic.model.response.PlatformAllergyInfoDTO;

import java.util.List;

/**
 * 标准过敏源服务类
 **/
public interface IPlatformAllergyInfoService extends IService<PlatformAllergyInfoPo> {

    /**
     * 分页查询
     * @param platformAllergyInfoVO
     * @return
     */
    Page<PlatformAllergyInfoDTO> pageByCondition(PlatformAllergyInfoDTO platformAllergyInfoVO);

    /**
     * 新增接口
     * @return
     */
    PlatformAllergyInfoDTO save(PlatformAllergyInfoDTO dto);
    /**
     * 修改接口
     */
    int update(PlatformAllergyInfoDTO dto);
    /**
     * 是否存在
     * @param allergyName
     * @return
     */
    List<PlatformAllergyInfoDTO> isExistName(String allergyName);
    /**
     * The edit-time name check takes the whole DTO, whereas isExistName takes only a name; both
     * return a list of matches rather than a boolean.
     */
    List<PlatformAllergyInfoDTO> isExistNameByEdit(PlatformAllergyInfoDTO vo);
    /**
     * 前端分页
     * @param platformAllergyInfo
     * @return
     */
    Page<PlatformAllergyInfoDTO> listPlatformAllergyInfo(PlatformAllergyInfoDTO platformAllergyInfo);

    /**
     * 根据allergyCode获取数据
     * @param code
     * @return
     */
    PlatformAllergyInfoDTO getByCode(String code);

    /**
     * 根据多个 code 获取DTO
     *
     * @param codeList
     * @return
     */
    List<PlatformAllergyInfoDTO> getByCodes(List<String> codeList);
}

/*
 * Declares ingredient maintenance over IService for PlatformDrugIngredientPo. Paging and getById
 * return PlatformDrugInfoPageDTO drug rows rather than ingredient DTOs, while update takes the
 * ingredient DTO. Other methods initialize ingredient codes, map drug standard codes to ingredient
 * codes, and resolve chemical compositions and parent codes from UnionPreCheckVO lists.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugIngredientPo;
import com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugIngredientDTO;

import java.util.List;
import java.util.Map;

/**
 * 成分维护
 *
 **/
public interface IPlatformDrugIngredientService extends IService<PlatformDrugIngredientPo> {

    /**
     * 分页查询
     * @param platformDrugIngredientDTO
     * @return
     */
    Page<PlatformDrugInfoPageDTO> page (PlatformDrugIngredientDTO platformDrugIngredientDTO);

    /**
     * 单笔查询
     * @param id
     * @return
     */
    PlatformDrugInfoPageDTO getById(Long id);

    /**
     * 更新
     * @param platformDrugIngredientDTO
     * @return
     */
    int update(PlatformDrugIngredientDTO platformDrugIngredientDTO);

    /**
     * 初始化成分编码
     */
    void initIngredientCode();

    /**
     * 获取未匹配的成分编码 key-drugStandardCode value-ingredientCode
     * @param drugStandardCodeList
     * @return
     */
    Map<String, String> listByDrugStandardCode(List<String> drugStandardCodeList);

    /**
     * Resolves one code to a list of chemical composition DTOs, the same type the composition
     * service returns.
     */
    List<PlatformDrugChemicalCompositionDTO> listDrugIngredients(String code);

    /**
     * Returns a raw List, so the element type is unchecked and callers must cast each element
     * themselves.
     */
    List drugRefChemicalListByDrugStandardCode(List<UnionPreCheckVO> unionPreCheckVOList);

    /**
     * Input and output are both UnionPreCheckVO lists, so the types allow the result to be passed
     * straight to drugRefChemicalListByDrugStandardCode.
     */
    List<UnionPreCheckVO> getAllParantCodesByActCode(List<UnionPreCheckVO> unionPreCheckVOList);
}

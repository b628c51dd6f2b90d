/*
 * Declares lookups of drug ingredient and chemical-composition data on top of MyBatis-Plus
 * IService<PlatformDrugIngredientPo>. The same kind of answer is offered by several keys: drug
 * standard code, drug CSC code, sku id and spu id. Single-key methods return lists of
 * PlatformDrugChemicalCompositionDTO. Batch methods return maps from the key to a name string.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatformDrugIngredientPo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.CompInofsForDrugCscCodeDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IPlatDrugIngredientService extends IService<PlatformDrugIngredientPo> {
    /**
     * description: <p>根据标准药品编码获取平台药品配伍类别名称</p>
     * @param drugStandardCode:
     * @return: List<PlatformDrugChemicalCompositionDTO>
     */
    List<PlatformDrugChemicalCompositionDTO> listDrugIngredients(String drugStandardCode);

    /**
     * description: <p>根据标准编码查询平台药品成份</p>
     * @param drugStandardCodes:
     * @return: Map<String, String>
     */
    Map<String, String> listByDrugStandardCode(List<String> drugStandardCodes);



    /**
     * Returns a raw List, so the element type is not fixed by this signature and callers must
     * cast.
     */
    public List drugRefChemicalListByDrugStandardCode(List<UnionPreCheckVO> unionPreCheckVOS);

    /**
     * Takes and returns UnionPreCheckVO lists, so its output has the type that
     * drugRefChemicalListByDrugStandardCode accepts.
     */
    List<UnionPreCheckVO> getAllParantCodesByActCode(List<UnionPreCheckVO> unionPreCheckVOS);

    /**
     * 根据74码查询分子式（单方制剂/复方制剂皆适用）
     * @param drugCscCodes
     * @return
     */
    public List<CompInofsForDrugCscCodeDTO> getCompInfosByDrugCscCode(List<String> drugCscCodes);

    /**
     * 根据标准库skuId获取药品成分
     */
    List<PlatformDrugChemicalCompositionDTO> listDrugIngredientsBySkuId(String skuId);

    /**
     * 根据skuId获取成分名称（多个以;分隔），key 为 skuId
     */
    Map<String, String> listBySkuIds(List<String> skuIds);

    /**
     * 根据spuId获取药品成分
     */
    List<PlatformDrugChemicalCompositionDTO> listDrugIngredientsBySpuId(String spuId);
}

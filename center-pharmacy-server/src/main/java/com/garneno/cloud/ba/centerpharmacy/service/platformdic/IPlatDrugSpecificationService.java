/*
 * Declares searches over drug specification rows on top of MyBatis-Plus
 * IService<PlatDrugSpecification>. Sku ids are Long here, while IPlatDrugIngredientService takes
 * them as String.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugSpecification;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDrugSpecificationVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpecificationDTO;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IPlatDrugSpecificationService extends IService<PlatDrugSpecification> {
    /**
     * description: <p>查询商品规格表信息</p>
     * @param vo:
     * @return: List<PlatDrugSpecificationDTO>
     */
    List<PlatDrugSpecificationDTO> search(PlatDrugSpecificationVo vo);

    /**
     * description: <p>根据SKUID集合查询商品规格表信息</p>
     * @param skuIds:
     * @return: List<PlatDrugSpecification>
     */
    List<PlatDrugSpecification> findBySkuIds(List<Long> skuIds);


    /**
     * Takes two plain string filters instead of a VO as search does.
     */
    List<PlatDrugSpecification> findByGenericNames(String genericName, String nameOfEnterprise);
}

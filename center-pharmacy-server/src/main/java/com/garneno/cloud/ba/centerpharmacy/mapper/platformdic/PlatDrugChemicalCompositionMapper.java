/*
 * MyBatis-Plus mapper for plat_drug_chemical_composition. It offers BaseMapper CRUD and one
 * map-driven query that returns DTOs directly. That query reads its map entries by key name, so
 * the keys must match what the statement references.
 */
package com.garneno.cloud.ba.centerpharmacy.mapper.platformdic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugChemicalCompositionPo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;
import java.util.List;
import java.util.Map;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlatDrugChemicalCompositionMapper extends BaseMapper<PlatDrugChemicalCompositionPo> {

    /**
     * key components: 成分编码集合
     */
    List<PlatformDrugChemicalCompositionDTO> listAllByMap(Map<String, Object> map);
}

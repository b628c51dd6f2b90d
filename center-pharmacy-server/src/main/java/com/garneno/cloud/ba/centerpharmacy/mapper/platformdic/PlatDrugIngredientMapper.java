/*
 * Declares a MyBatis mapper that adds one custom ingredient query to the generic operations
 * inherited from BaseMapper.
 */
package com.garneno.cloud.ba.centerpharmacy.mapper.platformdic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatformDrugIngredientPo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugIngredientDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Typed on PlatformDrugIngredientPo, so the inherited BaseMapper methods act on the ingredient table.
 */
@Mapper
public interface PlatDrugIngredientMapper extends BaseMapper<PlatformDrugIngredientPo> {

	/**
	 * The arguments are bound under the names skuId and drugStandardCode, which the mapped
	 * statement must use, and rows come back as ingredient DTOs rather than as the Po entity.
	 */
	List<PlatDrugIngredientDTO> selectPlatDrugIngredient(@Param("skuId") String skuId,
			@Param("drugStandardCode") String drugStandardCode);
}

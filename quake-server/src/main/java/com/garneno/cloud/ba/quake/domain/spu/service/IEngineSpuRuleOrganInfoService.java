/*
 * Data service for EngineSpuRuleOrganInfo entities with the standard MyBatis-Plus operations, plus
 * a paged search that turns SpuRuleSearchVO criteria into a page of PlatDrugSpuInfoDTO.
 */
package com.garneno.cloud.ba.quake.domain.spu.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.spu.entity.EngineSpuRuleOrganInfo;
import com.garneno.cloud.ba.quake.model.request.spu.SpuRuleSearchVO;
import com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO;

public interface IEngineSpuRuleOrganInfoService extends IService<EngineSpuRuleOrganInfo> {

	IPage<PlatDrugSpuInfoDTO> list(SpuRuleSearchVO spuRuleSearchVO);
}

/*
 * Data service for SpuRuleRelation rows with the MyBatis-Plus operations. It adds SPU base listing
 * and SPU detail lookup driven by SpuRuleSearchVO, and dictionary entries looked up by code.
 */
package com.garneno.cloud.ba.quake.domain.spu.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.AbstractRelation;
import com.garneno.cloud.ba.quake.domain.spu.entity.SpuRuleRelation;
import com.garneno.cloud.ba.quake.model.request.spu.SpuRuleSearchVO;
import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;
import com.garneno.cloud.ba.quake.model.response.spu.DictEnumDTO;
import com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuBaseInfoDTO;
import com.garneno.cloud.ba.quake.model.response.spu.SpuRuleDetailDTO;

import java.util.List;
import java.util.Map;

public interface ISpuRuleRelationService extends IService<SpuRuleRelation> {


	List<PlatDrugSpuBaseInfoDTO> spuBaseList(SpuRuleSearchVO spuRuleSearchVO);

	SpuRuleDetailDTO spuDetail(SpuRuleSearchVO spuRuleSearchVO);

	List<DictEnumDTO> getRuleDic(String code);

    /**
     * Turns relations grouped under String keys into Rule lists grouped under String keys.
     */
    Map<String, List<Rule>> buildRuleItem(Map<String, List<AbstractRelation>> result);
}

/*
 * Service over plat_dict_detail serving four dictionaries. The page methods return rows as
 * column-keyed maps, the by-codes methods return typed DTOs, and getUnitInfoByParam returns unit
 * rows matched by name.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDictDetail;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformAllergyInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformCrowdClassificationDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformProductTypeDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformUnitDicDTO;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDictDetailVO;
import java.util.List;
import java.util.Map;

/**
 * 平台字典明细：过敏信息、人群分类、产品类型、单位
 */
public interface IPlatDictDetailService extends IService<PlatDictDetail> {

    /**
     * Returns Maps, not DTOs: each record holds raw column names such as value and lable, so
     * callers read those keys.
     */
    Page<Map<String, Object>> pagePlatformAllergyInfoByCondition(PlatformAllergyInfoDTO dto);

    /**
     * Returns only active rows whose value is in codes. An empty or null list yields an empty
     * list.
     */
    List<PlatformAllergyInfoDTO> getPlatformAllergyInfoByCodes(List<String> codes);

    Page<Map<String, Object>> pagePlatformCrowdClassificationByCondition(PlatformCrowdClassificationDTO dto);

    List<PlatformCrowdClassificationDTO> getPlatformCrowdClassificationByCodes(List<String> codes);

    Page<Map<String, Object>> pagePlatformProductTypeByCondition(PlatformProductTypeDTO dto);

    Page<Map<String, Object>> pagePlatUnitDicByCondition(PlatformUnitDicDTO dto);

    /**
     * A blank name returns every active unit row.
     */
    List<PlatDictDetailVO> getUnitInfoByParam(String name);
}

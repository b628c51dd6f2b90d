/*
 * Answers dictionary queries for allergy, crowd classification, product type and unit, all from
 * the single plat_dict_detail table. Each public method picks a MainDictTypeEnum and delegates to
 * pageByDict for paged map results or to listByCodes for typed lists. Both helpers always add
 * delete_status = 0 and the type's dict_id. A row's value and lable become the DTO's code and
 * name, and the service keeps no state between calls.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.centerpharmacy.common.enums.MainDictTypeEnum;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDictDetail;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDictDetailMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDictDetailService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDictDetailVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformAllergyInfoDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformCrowdClassificationDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformProductTypeDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformUnitDicDTO;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 各字典为 plat_dict_detail 中对应 dict_id 的有效行：value 为编码，lable 为名称
 */
@Service
public class PlatDictDetailServiceImpl extends ServiceImpl<PlatDictDetailMapper, PlatDictDetail> implements IPlatDictDetailService {

    @Override
    public Page<Map<String, Object>> pagePlatformAllergyInfoByCondition(PlatformAllergyInfoDTO dto) {
        // Reads paging, code, name and the update_time range from the DTO. For example, current 2,
        // size 20 and name "pen" return the second 20 active allergy rows whose lable contains
        // pen.
        return pageByDict(MainDictTypeEnum.ALLERGY, dto.getCurrent(), dto.getSize(), dto.getCode(), dto.getName(), dto.getBeginTime(), dto.getEndTime());
    }

    @Override
    public List<PlatformAllergyInfoDTO> getPlatformAllergyInfoByCodes(List<String> codes) {
        // Each matching row becomes one DTO with id, code from value and name from lable. Codes
        // with no active row are missing from the result, and the order follows the database, not
        // the input.
        return listByCodes(MainDictTypeEnum.ALLERGY, codes).stream().map(d -> {
            PlatformAllergyInfoDTO dto = new PlatformAllergyInfoDTO();
            dto.setId(d.getId());
            dto.setCode(d.getValue());
            dto.setName(d.getLable());
            return dto;
        }).collect(Collectors.toList());
    }

    @Override
    public Page<Map<String, Object>> pagePlatformCrowdClassificationByCondition(PlatformCrowdClassificationDTO dto) {
        return pageByDict(MainDictTypeEnum.CROWD_CLASSIFICATION, dto.getCurrent(), dto.getSize(), dto.getCode(), dto.getName(), dto.getBeginTime(), dto.getEndTime());
    }

    @Override
    public List<PlatformCrowdClassificationDTO> getPlatformCrowdClassificationByCodes(List<String> codes) {
        return listByCodes(MainDictTypeEnum.CROWD_CLASSIFICATION, codes).stream().map(d -> {
            PlatformCrowdClassificationDTO dto = new PlatformCrowdClassificationDTO();
            dto.setId(d.getId());
            dto.setCode(d.getValue());
            dto.setName(d.getLable());
            return dto;
        }).collect(Collectors.toList());
    }

    @Override
    public Page<Map<String, Object>> pagePlatformProductTypeByCondition(PlatformProductTypeDTO dto) {
        return pageByDict(MainDictTypeEnum.PRODUCT_TYPE, dto.getCurrent(), dto.getSize(), dto.getCode(), dto.getName(), dto.getBeginTime(), dto.getEndTime());
    }

    @Override
    public Page<Map<String, Object>> pagePlatUnitDicByCondition(PlatformUnitDicDTO dto) {
        // Passes null for both time bounds, so unit paging filters only by code and name and never
        // by update_time.
        return pageByDict(MainDictTypeEnum.UNIT, dto.getCurrent(), dto.getSize(), dto.getCode(), dto.getName(), null, null);
    }

    @Override
    public List<PlatDictDetailVO> getUnitInfoByParam(String name) {
        // Unpaged. Returns every active unit row whose lable contains name, or all active unit
        // rows when name is null or blank. Each row is copied field for field into a
        // PlatDictDetailVO.
        return list(new QueryWrapper<PlatDictDetail>()
                .eq("delete_status", 0)
                .eq("dict_id", MainDictTypeEnum.UNIT.getId())
                .like(StringUtils.isNotBlank(name), "lable", name))
                .stream().map(d -> {
                    PlatDictDetailVO vo = new PlatDictDetailVO();
                    vo.setId(d.getId());
                    vo.setValue(d.getValue());
                    vo.setLable(d.getLable());
                    return vo;
                }).collect(Collectors.toList());
    }

    /**
     * Shared paging query. Each condition is added only when its argument is non-blank: code
     * matches value exactly, name matches lable as a substring, and the time bounds on update_time
     * are inclusive. Results come newest first.
     */
    private Page<Map<String, Object>> pageByDict(MainDictTypeEnum type, Integer current, Integer size, String code,
                                                 String name, String beginTime, String endTime) {
        // Null paging inputs default to page 1 and size 10. For example, current null and size 50
        // give the first 50 rows.
        Page<Map<String, Object>> page = new Page<>(current == null ? 1 : current, size == null ? 10 : size);
        // pageMaps returns rows as column-keyed maps rather than PlatDictDetail objects, which is
        // why callers receive Map records.
        return pageMaps(page, new QueryWrapper<PlatDictDetail>()
                .eq("delete_status", 0)
                .eq("dict_id", type.getId())
                .eq(StringUtils.isNotBlank(code), "value", code)
                .like(StringUtils.isNotBlank(name), "lable", name)
                .ge(StringUtils.isNotBlank(beginTime), "update_time", beginTime)
                .le(StringUtils.isNotBlank(endTime), "update_time", endTime)
                .orderByDesc("update_time"));
    }

    private List<PlatDictDetail> listByCodes(MainDictTypeEnum type, List<String> codes) {
        // A null or empty codes list returns an empty list without running a query.
        if (CollectionUtils.isEmpty(codes)) {
            return Collections.emptyList();
        }
        // Duplicate codes add nothing, because IN matches each row only once.
        return list(new QueryWrapper<PlatDictDetail>()
                .eq("delete_status", 0)
                .eq("dict_id", type.getId())
                .in("value", codes));
    }
}

/*
 * Serves a paged search over SPU rule-organ records and adds drug standard codes from a remote
 * client to each result. The public list method runs the private page query, converts the page's
 * raw records to DTOs, and fetches codes for all spuIds on the page in one remote call. It then
 * puts the DTOs back into the same page object, so the totals and paging values come from the
 * database query.
 */
package com.garneno.cloud.ba.quake.domain.spu.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugBaseInfoClient;
import com.garneno.cloud.ba.quake.application.spu.assembler.SpuConvertor;
import com.garneno.cloud.ba.quake.domain.spu.dao.EngineSpuRuleOrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.spu.entity.EngineSpuRuleOrganInfo;
import com.garneno.cloud.ba.quake.domain.spu.service.IEngineSpuRuleOrganInfoService;
import com.garneno.cloud.ba.quake.model.request.spu.SpuRuleSearchVO;
import com.garneno.cloud.ba.quake.model.response.spu.PlatDrugSpuInfoDTO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 引擎的spu规则机构关系 服务实现类
 * </p>
 *
 */
@Service
public class EngineSpuRuleOrganRelationServiceImpl extends ServiceImpl<EngineSpuRuleOrganRelationMapper, EngineSpuRuleOrganInfo> implements IEngineSpuRuleOrganInfoService {

    @Autowired
    private SpuConvertor spuConvertor;

    @Autowired
    private PlatDrugBaseInfoClient platDrugBaseInfoClient;

    @Override
    public IPage<PlatDrugSpuInfoDTO> list(SpuRuleSearchVO vo){
        // 原始类型：记录在转换后替换为 DTO
        IPage page = page(vo);

        List<PlatDrugSpuInfoDTO> drugSpuInfoDTOS = spuConvertor.toPlatDrugSpuInfoDTO(page.getRecords());
        if(CollectionUtils.isNotEmpty(drugSpuInfoDTOS)){
            // The returned map is looked up by spuId for each DTO.
            Result<Map<String, List<String>>> drugStandardCodeBySpuId = platDrugBaseInfoClient.getDrugStandardCodeBySpuId(drugSpuInfoDTOS.stream().map(x -> x.getSpuId()).collect(Collectors.toList()));
            // Codes are added only when the call reports 200 with data; otherwise the DTOs are
            // returned without codes and no error is raised.
            if(drugStandardCodeBySpuId.getCode().equals(200) && null != drugStandardCodeBySpuId.getData()){
                drugSpuInfoDTOS.forEach(e->{
                    // A spuId with no codes leaves its DTO fields untouched; codes [A, B] give a
                    // count of 2 and the string "A,B".
                    if(CollectionUtils.isNotEmpty(drugStandardCodeBySpuId.getData().get(e.getSpuId()))){
                        e.setDrugStandardNum(drugStandardCodeBySpuId.getData().get(e.getSpuId()).size());
                        e.setDrugStandardCode(drugStandardCodeBySpuId.getData().get(e.getSpuId()).stream().collect(Collectors.joining(",")));
                    }
                });

            }
        }

        // Replacing the records keeps total, current and size from the query while the record type
        // becomes the DTO.
        page.setRecords(drugSpuInfoDTOS);
        return page;
    }

    private IPage<EngineSpuRuleOrganInfo> page(SpuRuleSearchVO vo) {
        // This changes the caller's request object: spuId is appended to spuIdList, so an empty
        // list is created first when none exists.
        if(CollectionUtils.isEmpty(vo.getSpuIdList())){
            vo.setSpuIdList(Lists.newArrayList());
        }

        if(StringUtils.isNotBlank(vo.getSpuId())){
            vo.getSpuIdList().add(vo.getSpuId());
        }
        // Each condition applies only when its value is present, and an empty spuIdList adds no IN
        // clause. A request with no filters therefore pages over all records, newest update first.
        return this.page(new Page<>(vo.getCurrent().intValue(), vo.getSize().intValue()), new LambdaQueryWrapper<EngineSpuRuleOrganInfo>().in(CollectionUtils.isNotEmpty(vo.getSpuIdList()), EngineSpuRuleOrganInfo::getSpuId, vo.getSpuIdList()).like(StringUtils.isNotBlank(vo.getDrugName()), EngineSpuRuleOrganInfo::getDrugName, vo.getDrugName()).like(StringUtils.isNotBlank(vo.getDrugSpecifications()), EngineSpuRuleOrganInfo::getDrugSpecifications, vo.getDrugSpecifications()).orderByDesc(EngineSpuRuleOrganInfo::getUpdateTime));
    }


}

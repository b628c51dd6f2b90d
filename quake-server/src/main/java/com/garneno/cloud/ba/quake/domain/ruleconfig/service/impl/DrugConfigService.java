/*
 * Stores and serves drug-review rule configurations made of one header row (DurgConfig, through
 * durgConfigMapper) and detail rows (DurgConfigDetail, through the inherited baseMapper), linked
 * by the header's code. Add, update, sort and delete run inside transactions and write an operator
 * log through reviewLogService after their database writes. Details are either common schemes or
 * priority schemes, and priority schemes are ordered by a sort counter. getDrugPrescription loads
 * a header with its details in sort order, getDrugPrescriptionForDrugs narrows that result to one
 * detail for the given drug codes, and pageDrugPrescription lists headers page by page.
 */
package com.garneno.cloud.ba.quake.domain.ruleconfig.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.quake.application.assembler.RuleConfigAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.FunctionalModuleEnum;
import com.garneno.cloud.ba.quake.domain.log.service.IReviewLogService;
import com.garneno.cloud.ba.quake.domain.ruleconfig.builder.DurgConfigBuilder;
import com.garneno.cloud.ba.quake.domain.ruleconfig.dao.DurgConfigDetailMapper;
import com.garneno.cloud.ba.quake.domain.ruleconfig.dao.DurgConfigMapper;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.DurgConfig;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.DurgConfigDetail;
import com.garneno.cloud.ba.quake.domain.ruleconfig.service.IDrugConfigSevice;
import com.garneno.cloud.ba.quake.model.enums.ValidEnum;
import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DrugConfigSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigDetailSortVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigVO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DrugConfigInfoDto;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DrugConfigResponse;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DurgConfigDTO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DurgConfigDetailDTO;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 规则引擎 - 通用规则
 */
@Service
public class DrugConfigService extends ServiceImpl<DurgConfigDetailMapper, DurgConfigDetail> implements IDrugConfigSevice {

    /**
     * Mapper for the header table; detail rows go through the inherited baseMapper and the
     * ServiceImpl helpers.
     */
    @Autowired
    private DurgConfigMapper durgConfigMapper;

    /**
     * Converts header and detail entities into the DTOs returned by the query methods.
     */
    @Autowired
    private RuleConfigAssembler ruleConfigAssembler;

    /**
     * Records an operator log entry after each add, update, sort and delete.
     */
    @Autowired
    private IReviewLogService reviewLogService;

    /**
     * Either inserts a new header or attaches the new details to an existing one, then
     * batch-inserts all details; any exception rolls back every insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String addDrugPrescription(DurgConfigVO drugConfigVO) {

        // The builder splits the request into one header entity and its detail entities.
        DurgConfigBuilder durgConfigBuilder = DurgConfigBuilder.buildRuleConfig(drugConfigVO);

        DurgConfig durgConfig = durgConfigBuilder.getDurgConfig();
        List<DurgConfigDetail> durgConfigDetails = durgConfigBuilder.getDurgConfigDetails();

        // Counts common-scheme details in this request alone; for example two such details are
        // rejected before anything is written.
        int size = durgConfigDetails.stream().filter(e -> ValidEnum.SchemeTypeEnum.COMMON_SCHEME.getKey().equals(e.getSchemeType())).collect(Collectors.toList()).size();
        if (size > 1) {
            throw new BusinessException("通用方案最多只有有一个");
        }
        DurgConfig queryDurgConfig = null;
        // The existing header is looked up only when an organ code or code is given; otherwise
        // queryDurgConfig stays null and a new header is always inserted.
        if (StringUtils.isNotBlank(drugConfigVO.getOrganCode()) || StringUtils.isNotBlank(drugConfigVO.getCode())) {
            LambdaQueryWrapper<DurgConfig> queryWrapper = new LambdaQueryWrapper<>();
            // The business channel id is always part of the filter, while organ code and code are
            // added only when not blank.
            queryWrapper.eq(DurgConfig::getBussinessChannelId, drugConfigVO.getBussinessChannelId());
            queryWrapper.eq(StringUtils.isNotBlank(drugConfigVO.getOrganCode()), DurgConfig::getOrganCode, drugConfigVO.getOrganCode());
            queryWrapper.eq(StringUtils.isNotBlank(drugConfigVO.getCode()), DurgConfig::getCode, drugConfigVO.getCode());
            queryDurgConfig = durgConfigMapper.selectOne(queryWrapper);
        }
        // With no matching header, the details are saved exactly as the builder produced them.
        if (queryDurgConfig == null) {
            //查询不到数据插入一次头表信息
            durgConfigMapper.insert(durgConfig);
        } else if (StringUtils.isNotBlank(queryDurgConfig.getCode())) {
            // Reusing the stored header makes the details and the returned code point at the
            // existing record instead of the builder's one.
            durgConfig = queryDurgConfig;
            //查询是否已经存在通用方案了
            int m =Optional.ofNullable(baseMapper.selectByCodeAndSchemeType2(durgConfig.getCode())).orElse(0);
            // The stored count plus this request's count may not exceed one; for example m = 1 and
            // size = 1 gives 2 and is rejected.
            if (m + size > 1) {
                throw new BusinessException("已经存在通用方案，不能再添加通用方案");
            }

            //在原有明细表添加
            int i =Optional.ofNullable( baseMapper.getMaxSort(durgConfig.getCode())).orElse(0);
            for (DurgConfigDetail durgConfigDetail : durgConfigDetails) {
                if (ValidEnum.SchemeTypeEnum.PRIORITY_SCHEME.getKey().equals(durgConfigDetail.getSchemeType())) {
                    durgConfigDetail.setSort(++i);
                }
                // Each detail takes the client and code of the header it is attached to.
                durgConfigDetail.setClientId(durgConfig.getOrganCode());
                durgConfigDetail.setClientName(durgConfig.getOrganName());
                durgConfigDetail.setCode(durgConfig.getCode());
            }
        }

        //然后插入多个明细表信息
        saveBatch(durgConfigDetails);

        //新增日志记录
        reviewLogService.saveEngineOperatorLogs(drugConfigVO, FunctionalModuleEnum.COMMON_RULE_DURG_CONFIG_SAVE);

        // Returns the code of the header the details were saved under, whether newly inserted or
        // already stored.
        return durgConfig.getCode();
    }


    /**
     * Updates the header, then each detail by id, and returns the number of details in the
     * request; a missing header or detail throws, and the transaction rolls back all earlier
     * updates.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateDrugPrescription(DurgConfigVO drugConfigVO) {
        // The "update" mode of the builder produces the entities used for this update.
        DurgConfigBuilder durgConfigBuilder = DurgConfigBuilder.buildRuleConfig(drugConfigVO,"update");

        DurgConfig durgConfig = durgConfigBuilder.getDurgConfig();

        LambdaQueryWrapper<DurgConfig> queryWrapper = new LambdaQueryWrapper<>();
        // The filter values are taken when eq is called, so setNullforUpdate below can change the
        // entity without changing which row matches.
        queryWrapper.eq(DurgConfig::getBussinessChannelId, durgConfig.getBussinessChannelId());
        queryWrapper.eq(StringUtils.isNotBlank(durgConfig.getCode()), DurgConfig::getCode, durgConfig.getCode());
        queryWrapper.eq(StringUtils.isNotBlank(durgConfig.getOrganCode()), DurgConfig::getOrganCode, durgConfig.getOrganCode());
        durgConfig.setNullforUpdate();
        int update =durgConfigMapper.update(durgConfig,queryWrapper);

        // Zero updated rows means no header matches the channel, code and organ code, so the
        // request fails.
        if (update < 1) {
            throw new BusinessException("更新失敗，药事审方规则不存在" + "code:"+durgConfig.getCode()+" " + "bussinessChannelId:"+drugConfigVO.getBussinessChannelId() + " " + "organCode:"+drugConfigVO.getOrganCode());
        }

        List<DurgConfigDetail> durgConfigDetails = durgConfigBuilder.getDurgConfigDetails();

        // The header is read again with the same filter to get its stored code, since the request
        // may have matched it by organ code alone.
        DurgConfig queryDurgConfig=durgConfigMapper.selectOne(queryWrapper);

        // Each detail must match both its id and the header's code, so a detail of another header
        // is reported as missing instead of being changed.
        durgConfigDetails.forEach(e -> {
            LambdaQueryWrapper<DurgConfigDetail> queryWrapperDetail = new LambdaQueryWrapper<>();
            queryWrapperDetail.eq(DurgConfigDetail::getCode, queryDurgConfig.getCode());
            queryWrapperDetail.eq(DurgConfigDetail::getId, e.getId());
            e.setNullforUpdate();
            int update1 = baseMapper.update(e, queryWrapperDetail);
            if (update1 < 1) {
                throw new BusinessException("更新失敗，药事审方规则明细不存在" + " code:"+queryDurgConfig.getCode()+" " +"明细Id:"+ e.getId());
            }
        });

        //更新日志记录
        reviewLogService.saveEngineOperatorLogs(drugConfigVO, FunctionalModuleEnum.COMMON_RULE_DURG_CONFIG_UPDATE);

        // Every counted detail has matched at least one row, because a miss would have thrown
        // above.
        return durgConfigDetails.size();
    }

    /**
     * Returns the header matching the non-blank filters with all its details in ascending sort
     * order, or null when no header matches.
     */
    @Override
    public DurgConfigDTO getDrugPrescription(BaseSearchVO baseSearchVO) {
        LambdaQueryWrapper<DurgConfig> queryWrapper = new LambdaQueryWrapper<>();
        // Blank filters are skipped, so a request with every field blank queries the header table
        // without conditions.
        queryWrapper.eq(StringUtils.isNotBlank(baseSearchVO.getCode()), DurgConfig::getCode, baseSearchVO.getCode());
        queryWrapper.eq(StringUtils.isNotBlank(baseSearchVO.getBussinessChannelId()), DurgConfig::getBussinessChannelId, baseSearchVO.getBussinessChannelId());
        queryWrapper.eq(StringUtils.isNotBlank(baseSearchVO.getOrganCode()), DurgConfig::getOrganCode, baseSearchVO.getOrganCode());

        DurgConfig durgConfig = durgConfigMapper.selectOne(queryWrapper);
        if (durgConfig == null) {
            return null;
        }

        LambdaQueryWrapper<DurgConfigDetail> queryWrapperDetail = new LambdaQueryWrapper<>();
        queryWrapperDetail.eq(DurgConfigDetail::getCode, durgConfig.getCode());
        queryWrapperDetail.orderByAsc(DurgConfigDetail::getSort);

        List<DurgConfigDetail> durgConfigDetails = this.getBaseMapper().selectList(queryWrapperDetail);

        DurgConfigDTO durgConfigDTO = ruleConfigAssembler.toDurgConfigDTO(durgConfig);

        durgConfigDTO.setDurgConfigDetailDTOList(durgConfigDetails.stream().map(e -> {
            DurgConfigDetailDTO durgConfigDetailDTO = ruleConfigAssembler.toDurgConfigDetailDTO(e);
            // Comma-separated text becomes a list, for example "A,B" becomes [A, B]; blank text
            // leaves the list as the assembler set it.
            if (StringUtils.isNotBlank(e.getAuditorTeamInfo())) {
                durgConfigDetailDTO.setAuditorTeamInfoList(Arrays.asList(e.getAuditorTeamInfo().split(",")));
            }
            if (StringUtils.isNotBlank(e.getDrugInfo())) {
                durgConfigDetailDTO.setDrugInfoList(Arrays.asList(e.getDrugInfo().split(",")));
            }

            return durgConfigDetailDTO;
        }).collect(Collectors.toList()));

        return durgConfigDTO;
    }

    /**
     * Renumbers all priority details of one header from 1 in the order of the given ids; any
     * failure rolls back every new sort.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void sortDrugPrescription(DurgConfigDetailSortVO durgConfigDetailSortVO) {
        LambdaQueryWrapper<DurgConfig> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(StringUtils.isNotBlank(durgConfigDetailSortVO.getCode()), DurgConfig::getCode, durgConfigDetailSortVO.getCode());
        queryWrapper.eq(StringUtils.isNotBlank(durgConfigDetailSortVO.getBussinessChannelId()), DurgConfig::getBussinessChannelId, durgConfigDetailSortVO.getBussinessChannelId());
        queryWrapper.eq(StringUtils.isNotBlank(durgConfigDetailSortVO.getOrganCode()), DurgConfig::getOrganCode, durgConfigDetailSortVO.getOrganCode());
        DurgConfig durgConfig = durgConfigMapper.selectOne(queryWrapper);

        if (durgConfig == null) {
            throw new BusinessException("排序失败：药师审方规则基本信息不存在");
        }

        //查看数量是否一致
        LambdaQueryWrapper<DurgConfigDetail> queryWrapperDetail = new LambdaQueryWrapper<>();
        queryWrapperDetail.eq(DurgConfigDetail::getCode, durgConfig.getCode());
        // Only priority details are counted, so common details never take part in the renumbering.
        queryWrapperDetail.eq(DurgConfigDetail::getSchemeType, ValidEnum.SchemeTypeEnum.PRIORITY_SCHEME.getKey());

        List<DurgConfigDetail> durgConfigDetails = this.getBaseMapper().selectList(queryWrapperDetail);
        // The id list must be as long as the stored priority list; for example 3 stored rows and 2
        // ids are rejected.
        if (durgConfigDetails.size() != durgConfigDetailSortVO.getIds().size()) {
            throw new BusinessException("排序失败：优先方案数量为：" + durgConfigDetails.size() + "　排序方案数量：" + durgConfigDetailSortVO.getIds().size() + " 不相等");
        }

        // The counter gives the nth id sort n; an AtomicInteger is used because the lambda below
        // cannot reassign a local variable.
        AtomicInteger sort = new AtomicInteger(1);

        durgConfigDetailSortVO.getIds().forEach(e -> {
            LambdaUpdateWrapper<DurgConfigDetail> wrapperDetail = new LambdaUpdateWrapper<>();
            wrapperDetail.eq(DurgConfigDetail::getCode, durgConfig.getCode());
            wrapperDetail.eq(DurgConfigDetail::getSchemeType, ValidEnum.SchemeTypeEnum.PRIORITY_SCHEME.getKey());
            wrapperDetail.eq(DurgConfigDetail::getId, e);
            wrapperDetail.set(DurgConfigDetail::getSort, sort.getAndIncrement());

            // update returns false when no priority detail of this header has the id, and the
            // exception then undoes the earlier sorts.
            boolean update = update(wrapperDetail);
            if(!update){
                throw new BusinessException("排序失败：药师优先审方规则详情id:"+e+" 不存在");
            }
        });

        //新增日志记录
        reviewLogService.saveEngineOperatorLogs(durgConfigDetailSortVO, FunctionalModuleEnum.COMMON_RULE_DURG_CONFIG_UPDATE);

    }

    /**
     * Deletes the listed details of one header, each of which must exist, under the
     * dynamic-datasource transaction; sorts of the remaining priority details are not renumbered.
     */
    @Override
    @DSTransactional
    public void delDrugPrescription(DurgConfigDetailSortVO durgConfigDetailSortVO) {
        LambdaQueryWrapper<DurgConfig> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(StringUtils.isNotBlank(durgConfigDetailSortVO.getCode()), DurgConfig::getCode, durgConfigDetailSortVO.getCode());
        queryWrapper.eq(StringUtils.isNotBlank(durgConfigDetailSortVO.getBussinessChannelId()), DurgConfig::getBussinessChannelId, durgConfigDetailSortVO.getBussinessChannelId());
        queryWrapper.eq(StringUtils.isNotBlank(durgConfigDetailSortVO.getOrganCode()), DurgConfig::getOrganCode, durgConfigDetailSortVO.getOrganCode());
        DurgConfig durgConfig = durgConfigMapper.selectOne(queryWrapper);

        if (durgConfig == null) {
            throw new BusinessException("删除失败：药师审方规则基本信息不存在");
        }

        // Each id is removed only together with the header's code, so an id that belongs to
        // another header counts as not found.
        durgConfigDetailSortVO.getIds().forEach(e -> {
            LambdaQueryWrapper<DurgConfigDetail> queryWrapperDetail = new LambdaQueryWrapper<>();
            queryWrapperDetail.eq(DurgConfigDetail::getCode, durgConfig.getCode());
            queryWrapperDetail.eq(DurgConfigDetail::getId, e);


           boolean remove= remove(queryWrapperDetail);
           if(!remove){
               throw new BusinessException("删除失败：药师审方规则不存在"+"id:"+e);
           }
        });

        //新增日志记录

        reviewLogService.saveEngineOperatorLogs(durgConfigDetailSortVO, FunctionalModuleEnum.COMMON_RULE_DURG_CONFIG_UPDATE);

    }

    /**
     * 针对具体药品查询通用方案and优先
     *
     * @param baseSearchVO
     * @param drugCodes
     * @return
     */
    @Override
    public Optional<DurgConfigDTO> getDrugPrescriptionForDrugs(BaseSearchVO baseSearchVO, List<String> drugCodes) {

        // No drug codes means no lookup at all and an empty result.
        if (CollectionUtils.isEmpty(drugCodes)) {
            return Optional.empty();
        }
        DurgConfigDetailDTO resultConfig = null;
        Optional<DurgConfigDTO> drugPrescription = Optional.ofNullable(this.getDrugPrescription(baseSearchVO));
        if (drugPrescription.isPresent() && !CollectionUtils.isEmpty(drugPrescription.get().getDurgConfigDetailDTOList())) {
            // Only priority details are scanned first, in the ascending sort order set by
            // getDrugPrescription.
            List<DurgConfigDetailDTO> customList = drugPrescription.get().getDurgConfigDetailDTOList().stream().filter(drugConfigDetailDTO -> ValidEnum.SchemeTypeEnum.PRIORITY_SCHEME.getKey().equals(drugConfigDetailDTO.getSchemeType())).collect(Collectors.toList());
            for (DurgConfigDetailDTO durgConfigDetailDTO : customList) {
                // A detail matches when any of its drug entries equals one of the requested codes;
                // later matches replace earlier ones, so of matches at sort 1 and 2 the one at
                // sort 2 is kept.
                List<String> config = durgConfigDetailDTO.getDrugInfoList().stream().filter(c -> drugCodes.stream().anyMatch(code -> Objects.equals(code, c))).collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(config)) {
                    resultConfig = durgConfigDetailDTO;
                }
            }
            // When no priority detail names any of the drugs, the first common-scheme detail, if
            // any, is used instead.
            if (resultConfig == null) {
                resultConfig = drugPrescription.get().getDurgConfigDetailDTOList().stream().filter(e -> ValidEnum.SchemeTypeEnum.COMMON_SCHEME.getKey().equals(e.getSchemeType())).findFirst().orElse(null);
            }
            // The result carries at most one detail: the chosen priority scheme or the common
            // scheme.
            drugPrescription.get().setDurgConfigDetailDTOList(resultConfig == null ? Collections.emptyList() : Arrays.asList(resultConfig));

        }
        // Empty when no header matches; a header without details is returned unchanged.
        return drugPrescription;
    }


    /**
     * Returns one page of headers, newest update_time first, with the total row count.
     */
    @Override
    public DrugConfigResponse pageDrugPrescription(DrugConfigSearchVO drugConfigSearchVO) {
        DrugConfigResponse response = new DrugConfigResponse();
        Page page = new Page<>();
        // Page number and page size are taken from the request, so both must be set.
        page.setCurrent(drugConfigSearchVO.getCurrent().intValue());
        page.setSize(drugConfigSearchVO.getSize().intValue());
        page.setOrders(Collections.singletonList(OrderItem.desc("update_time")));
        Page<DrugConfigInfoDto> result = durgConfigMapper.pageDrugPrescription(page, drugConfigSearchVO);
        // Comma-separated team names are made readable, for example "A,B" becomes "A; B"; blank
        // names are left as they are.
        result.getRecords().stream().filter(e -> StrUtil.isNotBlank(e.getTeamName())).forEach(e -> e.setTeamName(e.getTeamName().replaceAll(",","; ")));

        response.setList(result.getRecords());
        response.setTotal(result.getTotal());
        return response;
    }
}

/*
 * Manages rule-check configuration schemes. Each scheme is a RuleConfig master row, identified by
 * business channel, organ code and cfgType, with RuleConfigDetail rows linked to it through
 * baseConfigId. The create paths build entities with RuleConfigBuilder and reject duplicates
 * through exRuleConfig. They then insert the master, read it back by code and cfgType to get its
 * generated id, and batch-save the details carrying that id. Update finds the existing master,
 * overwrites it and sets detail statuses in groups; reads attach details to masters in memory.
 * Every write ends with an operation log through reviewLogService.
 */
package com.garneno.cloud.ba.quake.domain.ruleconfig.service.impl;

import com.baomidou.dynamic.datasource.annotation.DSTransactional;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.quake.application.assembler.RuleConfigAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.FunctionalModuleEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckBasicConfigEnum;
import com.garneno.cloud.ba.quake.domain.log.service.IReviewLogService;
import com.garneno.cloud.ba.quake.domain.ruleconfig.builder.RuleConfigBuilder;
import com.garneno.cloud.ba.quake.domain.ruleconfig.dao.RuleConfigDetailMapper;
import com.garneno.cloud.ba.quake.domain.ruleconfig.dao.RuleConfigMapper;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.RuleConfig;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.RuleConfigDetail;
import com.garneno.cloud.ba.quake.domain.ruleconfig.service.IRuleConfigService;
import com.garneno.cloud.ba.quake.model.request.base.BaseRequestVO;
import com.garneno.cloud.ba.quake.model.request.base.BaseSearchVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.RuleConfigVO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.RuleConfigDTO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.RuleConfigDetailDTO;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @Description 智能审方方案配置
 */
@Service
public class RuleConfigService extends ServiceImpl<RuleConfigDetailMapper, RuleConfigDetail> implements IRuleConfigService {

    /**
     * Mapper for the master table; the inherited baseMapper, saveBatch and super.update all work
     * on the detail table instead.
     */
    @Autowired
    private RuleConfigMapper ruleConfigMapper;

    @Autowired
    private RuleConfigAssembler ruleConfigAssembler;

    @Autowired
    private IReviewLogService reviewLogService;

    /**
     * 初始化智能审方方案
     *
     * @param baseRequestVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<RuleConfigDTO> initSmartPrescription(BaseRequestVO baseRequestVO) {
        // One builder call yields both the drug and the management master with their details, all
        // derived from the same request.
        RuleConfigBuilder ruleConfigBuilder = RuleConfigBuilder.buildRuleConfig(baseRequestVO);

        // 1.初始化药品基础审查配置
        RuleConfig durgRuleConfig = ruleConfigBuilder.getDurgRuleConfig();
        // Both duplicate checks run before any insert, so an existing management config stops the
        // drug insert as well.
        exRuleConfig(durgRuleConfig);
        exRuleConfig(ruleConfigBuilder.getManageRuleConfig());
        ruleConfigMapper.insert(durgRuleConfig);
        // 查询code
        LambdaQueryWrapper<RuleConfig> queryWrapperRule = new LambdaQueryWrapper<>();
        // The master is read back by code and cfgType to get its database id; selectOne expects
        // exactly one matching row.
        queryWrapperRule.eq(RuleConfig::getCode, durgRuleConfig.getCode());
        queryWrapperRule.eq(RuleConfig::getCfgType, RuleCheckBasicConfigEnum.DRUGBASICCHECK.getType());
        RuleConfig saveDurgRuleConfig = ruleConfigMapper.selectOne(queryWrapperRule);

        List<RuleConfigDetail> durgRuleConfigDetails = ruleConfigBuilder.getDurgRuleConfigDetails();
        // setBaseConfigId returns the entity itself, so map keeps the same detail objects, now
        // pointing at the saved master.
        durgRuleConfigDetails = durgRuleConfigDetails.stream().map(e -> e.setBaseConfigId(saveDurgRuleConfig.getId())).collect(Collectors.toList());
        saveBatch(durgRuleConfigDetails);

        // 2.初始化管理基础审查配置
        RuleConfig manageRuleConfig = ruleConfigBuilder.getManageRuleConfig();
        ruleConfigMapper.insert(manageRuleConfig);
        // 查询code
        LambdaQueryWrapper<RuleConfig> queryWrapperDurg = new LambdaQueryWrapper<>();
        queryWrapperDurg.eq(RuleConfig::getCode, manageRuleConfig.getCode());
        queryWrapperDurg.eq(RuleConfig::getCfgType, RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getType());
        RuleConfig saveManageRuleConfig = ruleConfigMapper.selectOne(queryWrapperDurg);

        List<RuleConfigDetail> manageRuleConfigDetails = ruleConfigBuilder.getManageRuleConfigDetails();
        // Mutates the details in place; this has the same effect as the map used for the drug
        // details.
        manageRuleConfigDetails.forEach(e -> e.setBaseConfigId(saveManageRuleConfig.getId()));
        saveBatch(manageRuleConfigDetails);

        // 3.返回组装数据
        BaseSearchVO baseSearchVO = new BaseSearchVO();
        baseSearchVO.setBussinessChannelId(baseRequestVO.getBussinessChannelId());
        // Code is left unset, so the read below returns every config for this channel and organ,
        // including both rows just inserted.
        baseSearchVO.setOrganCode(durgRuleConfig.getOrganCode());
        // 操作记录日志
        reviewLogService.saveEngineOperatorLogs(baseRequestVO, FunctionalModuleEnum.COMMON_RULE_CONFIG_SAVE);

        // The response is read back from the database rather than built from the in-memory
        // entities.
        return getSmartPrescription(baseSearchVO);
    }

    /**
     * 保存智能审方方案
     *
     * @param ruleConfigVO 智能审方方案配置
     * @return 方案code
     */
    @Override
    @DSTransactional
    public String saveSmartPrescription(RuleConfigVO ruleConfigVO) {
        // Single-argument builder call, unlike the "update" variant used in
        // updateSmartPrescription.
        RuleConfigBuilder ruleConfigBuilder = RuleConfigBuilder.buildRuleConfig(ruleConfigVO);
        RuleConfig durgRuleConfig;
        List<RuleConfigDetail> durgRuleConfigDetails;
        // Any cfgType other than the management type, including null, falls through to the drug
        // branch.
        if (RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getType().equals(ruleConfigVO.getCfgType())) {
            durgRuleConfig = ruleConfigBuilder.getManageRuleConfig();
            durgRuleConfigDetails = ruleConfigBuilder.getManageRuleConfigDetails();
        } else {
            durgRuleConfig = ruleConfigBuilder.getDurgRuleConfig();
            durgRuleConfigDetails = ruleConfigBuilder.getDurgRuleConfigDetails();
        }
        // 判重
        exRuleConfig(durgRuleConfig);
        // Inside @DSTransactional, so a failure in the re-query, saveBatch or logging undoes this
        // insert.
        ruleConfigMapper.insert(durgRuleConfig);

        LambdaQueryWrapper<RuleConfig> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(RuleConfig::getCode, durgRuleConfig.getCode());
        // Filters on the builder's cfgType, which matches the branch chosen above.
        queryWrapper.eq(RuleConfig::getCfgType, durgRuleConfig.getCfgType());
        RuleConfig ruleConfig = ruleConfigMapper.selectOne(queryWrapper);

        durgRuleConfigDetails = durgRuleConfigDetails.stream().map(e -> e.setBaseConfigId(ruleConfig.getId())).collect(Collectors.toList());
        saveBatch(durgRuleConfigDetails);
        // 操作记录日志
        reviewLogService.saveEngineOperatorLogs(ruleConfigVO, FunctionalModuleEnum.COMMON_RULE_CONFIG_SAVE);
        // The returned code is the one the builder assigned before the insert.
        return durgRuleConfig.getCode();
    }

    /**
     * 更新智能审方方案
     *
     * @param ruleConfigVO 智能审方方案配置
     */
    @Override
    @DSTransactional
    public void updateSmartPrescription(RuleConfigVO ruleConfigVO) {
        // 判断主表存在否
        LambdaQueryWrapper<RuleConfig> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(RuleConfig::getBussinessChannelId, ruleConfigVO.getBussinessChannelId());
        queryWrapper.eq(RuleConfig::getCfgType, ruleConfigVO.getCfgType());
        // Blank code or organCode drops that condition, so matching falls back to channel and
        // cfgType; selectOne then expects one row.
        queryWrapper.eq(StringUtils.isNotBlank(ruleConfigVO.getCode()), RuleConfig::getCode, ruleConfigVO.getCode());
        queryWrapper.eq(StringUtils.isNotBlank(ruleConfigVO.getOrganCode()), RuleConfig::getOrganCode, ruleConfigVO.getOrganCode());
        RuleConfig ruleConfig = ruleConfigMapper.selectOne(queryWrapper);
        // 不存在，抛出业务异常
        if (ruleConfig == null) {
            // The error message lists only the filters that were actually supplied.
            StringBuffer stringBuffer = new StringBuffer();
            if (StringUtils.isNotBlank(ruleConfigVO.getCode())) {
                stringBuffer.append(" code:").append(ruleConfigVO.getCode());
            }
            if (StringUtils.isNotBlank(ruleConfigVO.getOrganCode())) {
                stringBuffer.append(" organCode:").append(ruleConfigVO.getOrganCode());
            }
            if (StringUtils.isNotBlank(ruleConfigVO.getCfgType())) {
                stringBuffer.append(" cfgType:").append(ruleConfigVO.getCfgType());
            }
            throw new BusinessException("更新失败，智能审方方案配置信息不存在businessChannelId:"
                    + ruleConfigVO.getBussinessChannelId() + stringBuffer.toString());
        }
        RuleConfigBuilder ruleConfigBuilder = RuleConfigBuilder.buildRuleConfig(ruleConfigVO, "update");
        RuleConfig ruleConfigUpdate;
        List<RuleConfigDetail> ruleConfigDetails;
        // 判断配置项类型
        if (RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getType().equals(ruleConfigVO.getCfgType())) {
            // 1.更新管理基础审查配置信息
            ruleConfigUpdate = ruleConfigBuilder.getManageRuleConfig();
            ruleConfigDetails = ruleConfigBuilder.getManageRuleConfigDetails();
        } else {
            // 2.更新药品基础审查配置信息
            ruleConfigUpdate = ruleConfigBuilder.getDurgRuleConfig();
            ruleConfigDetails = ruleConfigBuilder.getDurgRuleConfigDetails();
        }
        // 更新主表
        LambdaUpdateWrapper<RuleConfig> mUpdateWrapper = new LambdaUpdateWrapper<>();
        // The master update is keyed by the found row's code and cfgType, not by its id.
        mUpdateWrapper.eq(RuleConfig::getCode, ruleConfig.getCode());
        mUpdateWrapper.eq(RuleConfig::getCfgType, ruleConfig.getCfgType());
        ruleConfigUpdate.setNullforUpdate();
        ruleConfigMapper.update(ruleConfigUpdate, mUpdateWrapper);
        // 根据状态分组更新
        Map<String, List<RuleConfigDetail>> collect = ruleConfigDetails.stream().collect(Collectors.groupingBy(RuleConfigDetail::getStatus));
        collect.forEach((key, value) -> {
            LambdaUpdateWrapper<RuleConfigDetail> updateWrapperDetail = new LambdaUpdateWrapper<>();
            // Only the status column of existing details is changed, matched by master code and
            // config dictionary id. No details are inserted or deleted, and an empty detail list
            // issues no update.
            updateWrapperDetail.eq(RuleConfigDetail::getCode, ruleConfig.getCode());
            updateWrapperDetail.in(RuleConfigDetail::getConfigDicId, value.stream().map(e -> e.getConfigDicId()).collect(Collectors.toList()));
            updateWrapperDetail.set(RuleConfigDetail::getStatus, key);
            super.update(updateWrapperDetail);
        });

        // 操作记录日志
        reviewLogService.saveEngineOperatorLogs(ruleConfigVO, FunctionalModuleEnum.COMMON_RULE_CONFIG_UPDATE);
    }

    /**
     * 获取智能审方方案，根据code和 organCode
     *
     * @param baseSearchVO
     * @return
     */
    @Override
    public List<RuleConfigDTO> getSmartPrescription(BaseSearchVO baseSearchVO) {
        // 智能审方方案配置查询
        LambdaQueryWrapper<RuleConfig> queryWrapper = new LambdaQueryWrapper<>();
        // Channel is always required; a blank code or organCode widens the search to every
        // matching config of the channel.
        queryWrapper.eq(RuleConfig::getBussinessChannelId, baseSearchVO.getBussinessChannelId());
        queryWrapper.eq(StringUtils.isNotBlank(baseSearchVO.getCode()), RuleConfig::getCode, baseSearchVO.getCode());
        queryWrapper.eq(StringUtils.isNotBlank(baseSearchVO.getOrganCode()), RuleConfig::getOrganCode, baseSearchVO.getOrganCode());
        List<RuleConfig> ruleConfigList = ruleConfigMapper.selectList(queryWrapper);
        // An empty result throws; absent code or organCode appear as "null" in the message.
        if (CollectionUtils.isEmpty(ruleConfigList)) {
            // 不存在，抛出业务异常
            throw new BusinessException("查询失败，智能审方方案配置信息不存在code:" + baseSearchVO.getCode() + " organCode:" + baseSearchVO.getOrganCode());
        }
        // 查询对应的子项配置
        LambdaQueryWrapper<RuleConfigDetail> queryWrapperDetail = new LambdaQueryWrapper<>();
        // One detail query covers all found masters, instead of one query per master.
        queryWrapperDetail.in(RuleConfigDetail::getCode, ruleConfigList.stream().map(e -> e.getCode()).collect(Collectors.toList()));
        List<RuleConfigDetail> ruleConfigDetails = baseMapper.selectList(queryWrapperDetail);
        List<RuleConfigDTO> ruleConfigDTOS = ruleConfigList.stream().map(e -> {
            RuleConfigDTO ruleConfigDTO = ruleConfigAssembler.toRuleConfigDTO(e);
            // Details are attached by baseConfigId equal to the master id, so a detail sharing the
            // code but linked to another master id is left out.
            List<RuleConfigDetailDTO> ruleConfigDetailDTOS1 = ruleConfigDetails.stream().filter(m -> m.getBaseConfigId() == e.getId().longValue())
                    .map(m -> ruleConfigAssembler.toRuleConfigDetailDTO(m)).collect(Collectors.toList());
            ruleConfigDTO.setRuleDetail(ruleConfigDetailDTOS1);
            return ruleConfigDTO;
        }).collect(Collectors.toList());
        return ruleConfigDTOS;
    }

    /**
     * 判重校验
     *
     * @param ruleConfig 配置信息
     */
    private void exRuleConfig(RuleConfig ruleConfig) {
        LambdaQueryWrapper<RuleConfig> queryWrapper = new LambdaQueryWrapper<>();
        // A duplicate is any config with the same channel and organCode, and the same cfgType when
        // one is given. With a blank cfgType, any config for that channel and organ counts.
        queryWrapper.eq(RuleConfig::getBussinessChannelId, ruleConfig.getBussinessChannelId());
        queryWrapper.eq(RuleConfig::getOrganCode, ruleConfig.getOrganCode());
        queryWrapper.eq(StringUtils.isNotBlank(ruleConfig.getCfgType()), RuleConfig::getCfgType, ruleConfig.getCfgType());
        List<RuleConfig> ruleConfigList = ruleConfigMapper.selectList(queryWrapper);
        if (!CollectionUtils.isEmpty(ruleConfigList)) {
            // 已经存在
            String msg = "";
            if (StringUtils.isNotBlank(ruleConfig.getCfgType())) {
                msg = " cfgType:" + ruleConfig.getCfgType();
            }
            // The cfgType part of the message is added only when a cfgType was supplied.
            throw new BusinessException("智能审方方案配置信息已经存在organCode:" + ruleConfig.getOrganCode() + " bussinessChannelId:" + ruleConfig.getBussinessChannelId() + msg);
        }
    }
}

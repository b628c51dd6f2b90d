/*
 * Manages each organization's prescription-review settings across three tables: base config rows
 * per organ and config type, a shared dictionary of check options, and per-organ detail rows that
 * tie each dictionary option to a base config with an ON/OFF status. initRuleCheckConfig seeds an
 * organ's base and detail rows, and later reads and saves assume those rows exist. The getters
 * pair the full dictionary with the dictionary ids whose detail rows are ON. The save methods
 * switch statuses in bulk. Writes then drop the organ's Redis settings key so that later reads
 * reload from the database.
 */
package com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.application.assembler.RuleCheckConfigAssmbler;
import com.garneno.cloud.ba.quake.application.assembler.RuleCheckConfigDicAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckBasicConfigEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.SettingEnum;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.log.service.IReviewLogService;
import com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo.RuleCacheRepository;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.dao.RuleCheckConfigDetailMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.dao.RuleCheckConfigDicMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.dao.RuleCheckConfigMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfig;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDetail;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDic;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.service.IRuleCheckConfigService;
import com.garneno.cloud.ba.quake.domain.rulerelation.dao.RuleOrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.rule.DrugRuleCheckDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.DrugRuleDetailSetVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleCheckVO;
import com.garneno.cloud.ba.quake.model.request.rule.RuleCheckConfigDicVO;
import com.garneno.cloud.ba.quake.model.request.rulecheck.BasicRuleCheckVO;
import com.garneno.cloud.ba.quake.model.request.rulecheck.PrescriptionCheckConfigVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;
import com.garneno.cloud.ba.quake.model.response.rule.DrugRuleCheckDetailDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 审方功能配置表 服务实现类
 * </p>
 *
 */
@Service
public class RuleCheckConfigServiceImpl extends ServiceImpl<RuleCheckConfigMapper, RuleCheckConfig> implements IRuleCheckConfigService {

    /**
     * Used only by initRuleCheckConfig, to list the distinct organ codes that have rule relations
     * when no organ is given.
     */
    @Autowired
    private RuleOrganRelationMapper ruleOrganRelationMapper;

    /**
     * Mapper for the same table the ServiceImpl base class is typed on; used directly for the
     * per-organ count and the inserts, while getOne, updateById and page go through the base
     * class.
     */
    @Autowired
    private RuleCheckConfigMapper ruleCheckConfigMapper;

    /**
     * Detail rows are per organ, one per dictionary entry, and carry the ON/OFF status that every
     * getter and save in this class reads or writes.
     */
    @Autowired
    private RuleCheckConfigDetailMapper ruleCheckConfigDetailMapper;

    /**
     * The dictionary is never filtered by organ here: every query on it returns all option rows,
     * and the getters split them by dicType.
     */
    @Autowired
    private RuleCheckConfigDicMapper ruleCheckConfigDicMapper;

    /**
     * Called only at the end of saveDrugRuleConfigDetails; the management save writes no operation
     * log.
     */
    @Autowired
    private IReviewLogService reviewLogService;

    /**
     * 基础配置设置
     *
     * @param operateInfo
     * @param basicRuleCheckVO
     * @return
     */
    @Override
    public Result setBaseConfig(OperateInfo operateInfo, BasicRuleCheckVO basicRuleCheckVO) {
        // Looks up the organ's single base config of the requested type; getOne expects at most
        // one match.
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("cfg_type", basicRuleCheckVO.getCfgType());
        queryWrapper.eq("organ_code", operateInfo.getOrganCode());
        RuleCheckConfig rc = this.getOne(queryWrapper);
        // With no base row (init never ran for this organ and type), nothing is updated and a
        // failure is returned.
        if (ObjectUtils.isEmpty(rc)) {
            return Result.failure(ErrorCode.INTER_REMOTE_ERROR);
        }
        // The assembler builds the entity from the request on top of the loaded row, so updateById
        // targets that row's id.
        RuleCheckConfig ruleCheckConfig = RuleCheckConfigAssmbler.toPOJO(basicRuleCheckVO, rc);
        Boolean isUpdate = this.updateById(ruleCheckConfig);
        if (isUpdate) {
            // Clears the base-settings key, which is separate from the details key cleared by the
            // two save methods below.
            RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
            String redisRuleCheckSettingKey = ruleCacheRepository.genRedisRuleCheckSettingKey(operateInfo.getOrganCode());
            RuleRedisUtils.clearCacheBykeys(redisRuleCheckSettingKey);

            return Result.success(isUpdate);

        }
        // updateById returned false, so no row changed and the cache is left as it was.
        return Result.failure(ErrorCode.INTER_REMOTE_ERROR);
    }
    /**
     * 初始化基础配置
     *
     * @param operateInfo
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result initRuleCheckConfig(OperateInfo operateInfo) {

        // Selecting organ_code grouped by organ_code yields one row per distinct organ in the
        // relation table.
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.select("organ_code");
        //根据医院分组
        queryWrapper.groupBy("organ_code");
        List<String> organCodes = new ArrayList<>();
        // With a blank organ code on the caller, every known organ is initialised; otherwise only
        // the caller's organ is.
        if (StringUtils.isEmpty(operateInfo.getOrganCode())) {
            //查询当前所有已存在的医院
            List<RuleOrganRelation> ruleOrganRelations = ruleOrganRelationMapper.selectList(queryWrapper);
            organCodes = ruleOrganRelations.stream().map(RuleOrganRelation::getOrganCode).collect(Collectors.toList());
        } else {
            organCodes.add(operateInfo.getOrganCode());
        }
        // No organ to work on, for example an empty relation table, counts as a failure rather
        // than a no-op success.
        if (CollectionUtils.isEmpty(organCodes)) {
            return Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
        }
        //取得所有对应医院
        for (String orgCode : organCodes) {
            // Blank organ codes from the relation table are skipped instead of seeding rows under
            // an empty code.
            if (StringUtils.isEmpty(organCodes) || StringUtils.isEmpty(orgCode)) {
                continue;
            }
            //根据医院判断是否已存在配置项
            QueryWrapper qw = new QueryWrapper();
            qw.eq("organ_code",orgCode);
            // Any existing base config for the organ means it was seeded before; skipping keeps
            // repeat calls from duplicating rows. Example: organs A (configured) and B (new) gives
            // A skipped and only B seeded.
            int count = ruleCheckConfigMapper.selectCount(qw);
            if (count > 0) {
                continue;
            }
            //初始化-处方药 配置项
            RuleCheckConfig ruleCheckConfig = new RuleCheckConfig();
            // First of the two base configs each organ gets: the drug-check one, which owns every
            // non-management detail row.
            ruleCheckConfig.setCfgName(RuleCheckBasicConfigEnum.DRUGBASICCHECK.getName());
            ruleCheckConfig.setCfgType(RuleCheckBasicConfigEnum.DRUGBASICCHECK.getType());
            ruleCheckConfig.setSettingDesc(RuleCheckBasicConfigEnum.DRUGBASICCHECK.getDesc());
            RuleCheckConfigAssmbler.init(ruleCheckConfig, orgCode);
            // The insert fills the generated id back into the entity, which the detail rows below
            // reference as baseConfigId.
            ruleCheckConfigMapper.insert(ruleCheckConfig);

            //初始化-管理类规则 配置项
            RuleCheckConfig ruleCheckConfig_m = new RuleCheckConfig();
            // Second base config: the management-rule one, which owns the MANAGEMENTCHECK detail
            // rows.
            ruleCheckConfig_m.setCfgName(RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getName());
            ruleCheckConfig_m.setCfgType(RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getType());
            ruleCheckConfig_m.setSettingDesc(RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getDesc());
            RuleCheckConfigAssmbler.init(ruleCheckConfig_m, orgCode);
            ruleCheckConfigMapper.insert(ruleCheckConfig_m);

            long baseDrugCfgId = ruleCheckConfig.getId();
            long baseManagementCfgId = ruleCheckConfig_m.getId();
            // The detail rows take their organ code from the inserted drug base config rather than
            // directly from orgCode.
            String orCode = ruleCheckConfig.getOrganCode();
            QueryWrapper queryWrapper_r = new QueryWrapper();
            // The whole dictionary is re-read for each organ, and each entry gets exactly one
            // detail row. Example: 10 dictionary rows means 2 base rows plus 10 detail rows for
            // that organ.
            List<RuleCheckConfigDic> ruleCheckConfigDics = ruleCheckConfigDicMapper.selectList(queryWrapper_r);
            //初始化该医院的医院规则明细
            for (RuleCheckConfigDic rcd : ruleCheckConfigDics) {
                RuleCheckConfigDetail ruleCheckConfigDetail = new RuleCheckConfigDetail();
                // Only MANAGEMENTCHECK entries hang off the management base config; every other
                // dicType hangs off the drug base config.
                if(rcd.getDicType().equals(RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType())){
                    ruleCheckConfigDetail.setBaseConfigId(baseManagementCfgId);
                }else{
                    ruleCheckConfigDetail.setBaseConfigId(baseDrugCfgId);
                }
                ruleCheckConfigDetail.setDicType(rcd.getDicType());
                ruleCheckConfigDetail.setOrganCode(orCode);
                ruleCheckConfigDetail.setConfigDicId(rcd.getId());
                // The UNION entry starts OFF and every other entry starts ON, so a fresh organ has
                // all checks enabled and the union feature disabled.
                if(rcd.getDicType().equals(RuleCheckTipsTypeEnum.UNION.getType())){
                    ruleCheckConfigDetail.setStatus(SettingEnum.OFF.getType());
                }else{
                    ruleCheckConfigDetail.setStatus(SettingEnum.ON.getType());
                }
                // Each detail row also gets its own generated code with the "RCC" prefix, separate
                // from its database id.
                ruleCheckConfigDetail.setCode(IdGenerator.getNewId("RCC"));
                ruleCheckConfigDetailMapper.insert(ruleCheckConfigDetail);
            }
        }
        // Also returned when every organ was skipped, since skipping is not an error.
        return Result.success();
    }
    /**
     * 获取处方药审核配置
     *
     * @param operateInfo
     * @return
     */
    @Override
    public Result getDrugRuleConfigDetails(OperateInfo operateInfo) {
        // The full dictionary supplies the selectable options. It is split below into six groups
        // by dicType, and each group fills one list on the response.
        QueryWrapper queryWrapper = new QueryWrapper();
        List<RuleCheckConfigDic> ruleCheckConfigDics = ruleCheckConfigDicMapper.selectList(queryWrapper);
        DrugRuleCheckDetailVO drugRuleDetailVO = new DrugRuleCheckDetailVO();
        List<RuleCheckConfigDic> rcds = ruleCheckConfigDics.stream()
                .filter(r -> r.getDicType().equals(RuleCheckTipsTypeEnum.DRUGCHECK.getType())).collect(Collectors.toList());
        //处方药
        List<RuleCheckConfigDicVO> rcdVos = RuleCheckConfigDicAssembler.toRcdVOs(rcds);
        drugRuleDetailVO.setDrugCheckList(rcdVos);
        rcds = ruleCheckConfigDics.stream()
                .filter(r -> r.getDicType().equals(RuleCheckTipsTypeEnum.CPDORWDCHECK.getType())).collect(Collectors.toList());
        //中成药/西药
        rcdVos = RuleCheckConfigDicAssembler.toRcdVOs(rcds);
        drugRuleDetailVO.setCDrugAndWDrugCheckList(rcdVos);
        rcds = ruleCheckConfigDics.stream()
                .filter(r -> r.getDicType().equals(RuleCheckTipsTypeEnum.CHINESEDRUGCHECK.getType())).collect(Collectors.toList());
        //中药
        rcdVos = RuleCheckConfigDicAssembler.toRcdVOs(rcds);
        drugRuleDetailVO.setCDrugCheckList(rcdVos);
        rcds = ruleCheckConfigDics.stream()
                .filter(r -> r.getDicType().equals(RuleCheckTipsTypeEnum.UNION.getType())).collect(Collectors.toList());
        //信息联想
        rcdVos = RuleCheckConfigDicAssembler.toRcdVOs(rcds);
        // The UNION group is a single on/off switch rather than a list: only the first UNION
        // dictionary row is used, and get(0) requires at least one to exist.
        drugRuleDetailVO.setUnionCheckStatus(Optional.ofNullable(rcdVos.get(0)).get());
        rcds = ruleCheckConfigDics.stream()
                .filter(r -> r.getDicType().equals(RuleCheckTipsTypeEnum.UNIONCHECK.getType())).collect(Collectors.toList());
        //信息联想
        rcdVos = RuleCheckConfigDicAssembler.toRcdVOs(rcds);
        drugRuleDetailVO.setUnionCheckList(rcdVos);
        rcds = ruleCheckConfigDics.stream()
                .filter(r -> r.getDicType().equals(RuleCheckTipsTypeEnum.UNIONRANGE.getType())).collect(Collectors.toList());
        //审方范围
        rcdVos = RuleCheckConfigDicAssembler.toRcdVOs(rcds);
        drugRuleDetailVO.setUnionCheckRange(rcdVos);
        //已选的
        QueryWrapper qw = new QueryWrapper();
        qw.eq("organ_code",operateInfo.getOrganCode());
        qw.eq("status",SettingEnum.ON.getType());
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = ruleCheckConfigDetailMapper.selectList(qw);
        List<RuleCheckConfigDetail> listSel = ruleCheckConfigDetails.stream()
                .filter(rc -> rc.getDicType().equals(RuleCheckTipsTypeEnum.DRUGCHECK.getType())).collect(Collectors.toList());
        List<Long> listSelIds = listSel.stream().map(RuleCheckConfigDetail::getConfigDicId).collect(Collectors.toList());
        listSelIds = listSelIds.stream().distinct().collect(Collectors.toList());;
        drugRuleDetailVO.setDrugCheckListSel(listSelIds);
        //已选中成药/西药
        listSel = ruleCheckConfigDetails.stream()
                .filter(rc -> rc.getDicType().equals(RuleCheckTipsTypeEnum.CPDORWDCHECK.getType())).collect(Collectors.toList());
        listSelIds = listSel.stream().map(RuleCheckConfigDetail::getConfigDicId).collect(Collectors.toList());
        listSelIds = listSelIds.stream().distinct().collect(Collectors.toList());;
        drugRuleDetailVO.setCDrugAndWDrugCheckListSel(listSelIds);
        //已选中药
        listSel = ruleCheckConfigDetails.stream()
                .filter(rc -> rc.getDicType().equals(RuleCheckTipsTypeEnum.CHINESEDRUGCHECK.getType())).collect(Collectors.toList());
        listSelIds = listSel.stream().map(RuleCheckConfigDetail::getConfigDicId).collect(Collectors.toList());
        listSelIds = listSelIds.stream().distinct().collect(Collectors.toList());;
        drugRuleDetailVO.setCDrugCheckListSel(listSelIds);
        //已选信息联想
        listSel = ruleCheckConfigDetails.stream()
                .filter(rc -> rc.getDicType().equals(RuleCheckTipsTypeEnum.UNION.getType())).collect(Collectors.toList());
        listSelIds = listSel.stream().map(RuleCheckConfigDetail::getConfigDicId).collect(Collectors.toList());
        listSelIds = listSelIds.stream().distinct().collect(Collectors.toList());;
        // The union switch is reported ON when any UNION detail row for the organ is ON, and OFF
        // otherwise, rather than as a list of ids.
        if(CollectionUtils.isEmpty(listSelIds)){
            drugRuleDetailVO.setUnionCheckStatusSel(SettingEnum.OFF.getType());
        }else{
            drugRuleDetailVO.setUnionCheckStatusSel(SettingEnum.ON.getType());
        }
        //已选信息联想
        listSel = ruleCheckConfigDetails.stream()
                .filter(rc -> rc.getDicType().equals(RuleCheckTipsTypeEnum.UNIONCHECK.getType())).collect(Collectors.toList());
        listSelIds = listSel.stream().map(RuleCheckConfigDetail::getConfigDicId).collect(Collectors.toList());
        listSelIds = listSelIds.stream().distinct().collect(Collectors.toList());;
        drugRuleDetailVO.setUnionCheckListSel(listSelIds);
        //已选审方范围
        listSel = ruleCheckConfigDetails.stream()
                .filter(rc -> rc.getDicType().equals(RuleCheckTipsTypeEnum.UNIONRANGE.getType())).collect(Collectors.toList());
        listSelIds = listSel.stream().map(RuleCheckConfigDetail::getConfigDicId).collect(Collectors.toList());
        listSelIds = listSelIds.stream().distinct().collect(Collectors.toList());;
        drugRuleDetailVO.setUnionCheckRangeSel(listSelIds);
        return Result.success(drugRuleDetailVO);
    }

    /**
     * 获取管理规则审核配置
     *
     * @param operateInfo
     * @return
     */
    @Override
    public Result getManagementRuleConfigDetails(OperateInfo operateInfo) {
        // Same pattern as the drug getter, limited to the MANAGEMENTCHECK group: all management
        // options plus the dictionary ids whose detail rows are ON for this organ.
        QueryWrapper queryWrapper = new QueryWrapper();
        List<RuleCheckConfigDic> ruleCheckConfigDics = ruleCheckConfigDicMapper.selectList(queryWrapper);
        ManageRuleCheckVO manageRuleCheckVO = new ManageRuleCheckVO();
        List<RuleCheckConfigDic> rcds = ruleCheckConfigDics.stream()
                .filter(r -> r.getDicType().equals(RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType())).collect(Collectors.toList());
        //管理类规则
        List<RuleCheckConfigDicVO> rcdVos = RuleCheckConfigDicAssembler.toRcdVOs(rcds);
        manageRuleCheckVO.setManageRuleCheckList(rcdVos);
        //已选 管理类规则
        QueryWrapper qw = new QueryWrapper();
        qw.eq("organ_code",operateInfo.getOrganCode());
        qw.eq("status",SettingEnum.ON.getType());
        // Filtering by dic_type in SQL here means no in-memory split is needed, unlike the drug
        // getter.
        qw.eq("dic_type",RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType());
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = ruleCheckConfigDetailMapper.selectList(qw);
        List<Long> listSelIds = ruleCheckConfigDetails.stream().map(RuleCheckConfigDetail::getConfigDicId).collect(Collectors.toList());
        listSelIds = listSelIds.stream().distinct().collect(Collectors.toList());;
        manageRuleCheckVO.setManageRuleCheckListSel(listSelIds);
        return Result.success(manageRuleCheckVO);
    }
    /**
     * 保存处方药审核结果详细
     *
     * @param operateInfo
     * @param drugRuleDetailVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result saveDrugRuleConfigDetails(OperateInfo operateInfo, DrugRuleDetailSetVO drugRuleDetailVO) {
        // Both the union row's dictionary id and its desired status are required, because the last
        // update below sets that row on its own.
        if(StringUtils.isEmpty(drugRuleDetailVO.getUnionCheckId())||StringUtils.isEmpty(drugRuleDetailVO.getUnionCheckStatusSel())){
            return Result.failure(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        // Collects the selected dictionary ids from the five list groups; the union switch is not
        // in these lists and is handled separately.
        List<Long> selIds = new ArrayList<>();

        if(!CollectionUtils.isEmpty(drugRuleDetailVO.getDrugCheckListSel())){
            selIds.addAll(drugRuleDetailVO.getDrugCheckListSel());
        }
        if(!CollectionUtils.isEmpty(drugRuleDetailVO.getCDrugAndWDrugCheckListSel())){
            selIds.addAll(drugRuleDetailVO.getCDrugAndWDrugCheckListSel());
        }
        if(!CollectionUtils.isEmpty(drugRuleDetailVO.getCDrugCheckListSel())){
            selIds.addAll(drugRuleDetailVO.getCDrugCheckListSel());
        }
        if(!CollectionUtils.isEmpty(drugRuleDetailVO.getUnionCheckListSel())){
            selIds.addAll(drugRuleDetailVO.getUnionCheckListSel());
        }
        if(!CollectionUtils.isEmpty(drugRuleDetailVO.getUnionCheckRangeSel())){
            selIds.addAll(drugRuleDetailVO.getUnionCheckRangeSel());
        }
        // Drops null ids sent by the client so they cannot reach the IN and NOT IN clauses; an
        // empty result is rejected so nothing gets switched off wholesale.
        selIds.removeAll(Collections.singleton(null));
        if(CollectionUtils.isEmpty(selIds)){
            return Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
        }
        //先将selIds(除管理类规则)以外的配置项 更新为关闭
        UpdateWrapper queryWrapper = new UpdateWrapper();
        queryWrapper.eq("organ_code",operateInfo.getOrganCode());
        queryWrapper.ne("dic_type", RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType());
        queryWrapper.notIn("config_dic_id",selIds);
        queryWrapper.set("status", SettingEnum.OFF.getType());
        ruleCheckConfigDetailMapper.update(null,queryWrapper);
        //再将selIds(除管理类规则)的配置项更新为打开
        UpdateWrapper updateWrapper = new UpdateWrapper();
        updateWrapper.eq("organ_code",operateInfo.getOrganCode());
        updateWrapper.ne("dic_type", RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType());
        updateWrapper.in("config_dic_id",selIds);
        updateWrapper.set("status",SettingEnum.ON.getType());
        ruleCheckConfigDetailMapper.update(null,updateWrapper);
        //最后将信息联想的单独赋值
        UpdateWrapper qw = new UpdateWrapper();
        qw.eq("organ_code",operateInfo.getOrganCode());
        qw.eq("config_dic_id",drugRuleDetailVO.getUnionCheckId());
        qw.eq("dic_type", RuleCheckTipsTypeEnum.UNION.getType());
        qw.set("status",drugRuleDetailVO.getUnionCheckStatusSel());
        ruleCheckConfigDetailMapper.update(null,qw);

        // Clears the details key after the updates. Redis is outside the database transaction, so
        // a rollback after this point would not restore the key.
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        String  redisRuleCheckSettingKey = ruleCacheRepository.genRedisRuleCheckDetailsSettingKey(operateInfo.getOrganCode());
        RuleRedisUtils.clearCacheBykeys(redisRuleCheckSettingKey);
        // Records the operator's change through the review log service.
        reviewLogService.saveEngineOperatorLogs(operateInfo);
        return Result.success();
    }

    /**
     * 保存管理类规则审核结果详细
     *
     * @param operateInfo
     * @param drugRuleDetailSetVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result saveManagementRuleConfigDetails(OperateInfo operateInfo, DrugRuleDetailSetVO drugRuleDetailSetVO) {
        // An empty selection is rejected, because the NOT IN update below would otherwise apply to
        // every management row of the organ.
        if(CollectionUtils.isEmpty(drugRuleDetailSetVO.getManageRuleCheckListSel()) ){
            return Result.failure(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        //先将selIds(管理类规则)以外的配置项 更新为关闭
        UpdateWrapper queryWrapper = new UpdateWrapper();
        queryWrapper.eq("organ_code",operateInfo.getOrganCode());
        queryWrapper.notIn("config_dic_id",drugRuleDetailSetVO.getManageRuleCheckListSel());
        queryWrapper.eq("dic_type", RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType());
        queryWrapper.set("status", SettingEnum.OFF.getType());
        ruleCheckConfigDetailMapper.update(null,queryWrapper);
        //再将selIds(管理类规则)的配置项更新为打开
        UpdateWrapper updateWrapper = new UpdateWrapper();
        updateWrapper.eq("organ_code",operateInfo.getOrganCode());
        updateWrapper.in("config_dic_id",drugRuleDetailSetVO.getManageRuleCheckListSel());
        updateWrapper.eq("dic_type", RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType());
        updateWrapper.set("status",SettingEnum.ON.getType());
        ruleCheckConfigDetailMapper.update(null,updateWrapper);

        // Clears the same details key as the drug save, since both kinds of detail rows are cached
        // under it.
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        String  redisRuleCheckSettingKey = ruleCacheRepository.genRedisRuleCheckDetailsSettingKey(operateInfo.getOrganCode());
        RuleRedisUtils.clearCacheBykeys(redisRuleCheckSettingKey);
        return Result.success();
    }
    /**
     * 根据医院code 和医院名称 获取处方药规则
     *
     * @param hospitalCode
     * @param hospitalName
     * @return
     */
    @Override
    public Result getDrugRuleConfigDetailsByHospitalCode(String hospitalCode, String hospitalName) {
        // Looks up by an explicit hospital code instead of the caller's organ, and echoes the
        // given code and name on the result.
        DrugRuleCheckDetailDTO drugRuleCheckDetailDTO = new DrugRuleCheckDetailDTO();
        QueryWrapper queryWrapper = new QueryWrapper();
        List<RuleCheckConfigDic> ruleCheckConfigDics = ruleCheckConfigDicMapper.selectList(queryWrapper);
        drugRuleCheckDetailDTO.setHospitalCode(hospitalCode);
        drugRuleCheckDetailDTO.setHospitalName(hospitalName);
        //已选的
        QueryWrapper qw = new QueryWrapper();
        qw.eq("organ_code",hospitalCode);
        qw.eq("status",SettingEnum.ON.getType());
        List<RuleCheckConfigDetail> ruleCheckConfigDetails = ruleCheckConfigDetailMapper.selectList(qw);
        // Ids of the dictionary entries that are ON for this hospital; duplicates do not matter,
        // because only contains is used below.
        List<Long> listSelIds = ruleCheckConfigDetails.stream().map(RuleCheckConfigDetail::getConfigDicId).collect(Collectors.toList());
        List<RuleCheckConfigDicVO> rcdDrugVos = new ArrayList<>();
        List<RuleCheckConfigDicVO> rcdCpdorwdVos = new ArrayList<>();
        List<RuleCheckConfigDicVO> rcdUnionRangeVos = new ArrayList<>();
        // Walks the dictionary in its own order and keeps only selected entries of three types.
        // Other types, such as CHINESEDRUGCHECK, UNION and MANAGEMENTCHECK, are left out of the
        // result.
        for (RuleCheckConfigDic rc : ruleCheckConfigDics) {

            RuleCheckConfigDicVO vo = new RuleCheckConfigDicVO();
            if(listSelIds.contains(rc.getId())){
                if(rc.getDicType().equals(RuleCheckTipsTypeEnum.DRUGCHECK.getType())){
                    vo.setCode(rc.getCode());
                    vo.setId(rc.getId());
                    vo.setName(rc.getName());
                    rcdDrugVos.add(vo);
                }
                if(rc.getDicType().equals(RuleCheckTipsTypeEnum.CPDORWDCHECK.getType())){
                    vo.setCode(rc.getCode());
                    vo.setId(rc.getId());
                    vo.setName(rc.getName());
                    rcdCpdorwdVos.add(vo);
                }
                // UNIONRANGE entries are placed in the DTO's unionCheckList, not in a range-named
                // field.
                if(rc.getDicType().equals(RuleCheckTipsTypeEnum.UNIONRANGE.getType())){
                    vo.setCode(rc.getCode());
                    vo.setId(rc.getId());
                    vo.setName(rc.getName());
                    rcdUnionRangeVos.add(vo);
                }
            }
            // Reassigns the same three list objects on every pass. When the dictionary is empty
            // the loop never runs, and these lists stay unset on the DTO.
            drugRuleCheckDetailDTO.setDrugCheckList(rcdDrugVos);
            drugRuleCheckDetailDTO.setCDrugAndWDrugCheckList(rcdCpdorwdVos);
            drugRuleCheckDetailDTO.setUnionCheckList(rcdUnionRangeVos);
        }
        return Result.success(drugRuleCheckDetailDTO);
    }
    /**
     * 获取处方单审核 配置查询
     *
     * @return
     */
    public IPage<RuleCheckConfig> getConfigPage(PrescriptionCheckConfigVO prescriptionCheckConfigVO) {
        // Each filter is added only when its request value is non-empty, so a bare request pages
        // every drug_rule base config.
        LambdaQueryWrapper<RuleCheckConfig> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(!StringUtils.isEmpty(prescriptionCheckConfigVO.getOrganCode()), RuleCheckConfig::getOrganCode, prescriptionCheckConfigVO.getOrganCode());
        queryWrapper.eq(!StringUtils.isEmpty(prescriptionCheckConfigVO.getStatus()), RuleCheckConfig::getSettingStatus, prescriptionCheckConfigVO.getStatus());
        // Always restricts the page to base configs of type "drug_rule"; management base configs
        // never appear in it.
        queryWrapper.eq(RuleCheckConfig::getCfgType, "drug_rule");
        // Newest configs come first.
        queryWrapper.orderByDesc(RuleCheckConfig::getCreateTime);
        Page<RuleCheckConfig> ruleCheckConfigPage = new Page<>();
        ruleCheckConfigPage.setCurrent(prescriptionCheckConfigVO.getCurrent());
        ruleCheckConfigPage.setSize(prescriptionCheckConfigVO.getSize());
        // Zero is treated as unset: current 0 becomes page 1 and size 0 becomes 10. Example:
        // current 0 and size 0 returns the first 10 rows.
        if (ruleCheckConfigPage.getCurrent() == 0) {
            ruleCheckConfigPage.setCurrent(1);
        }
        if (ruleCheckConfigPage.getSize() == 0) {
            ruleCheckConfigPage.setSize(10);
        }
        // page fills the records and total into the same Page object passed in, which is then
        // returned.
        this.page(ruleCheckConfigPage, queryWrapper);
        return ruleCheckConfigPage;
    }
}

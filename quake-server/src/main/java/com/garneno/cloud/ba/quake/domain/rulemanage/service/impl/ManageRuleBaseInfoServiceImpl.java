/*
 * Manages rule headers (base info rows scoped to an organ) and the typed sub-rules linked to them
 * through a relation table keyed by base_info_id, rule_type and rule_id, all through MyBatis-Plus
 * query wrappers. Listing pages the headers and counts each header's relation rows. Adding and
 * updating a header first run a duplicate query. The detail read goes, per rule type, from
 * relation rows to rule ids to sub-rule rows, and for some types on to doctor and drug lists.
 * Saving a detail removes every relation row of the header before handing each submitted sub-rule
 * to its type's service, then clears rule cache keys in Redis.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.application.assembler.ManageRuleAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.ManageRuleType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleStateType;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo.RuleCacheRepository;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.ManageRuleBaseInfoMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDoctorInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDrugInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleBaseInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugAmountLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugDurationLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugKindLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugQuantityLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugTakingAdvanceLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleRelation;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDoctorInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageDrugInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleBaseInfoService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugAmountLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugDurationLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugKindLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugQuantityLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleDrugTakingAdvanceLimitService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IManageRuleRelationService;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDoctorInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDrugInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleBaseInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugAmountLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugDurationLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugKindLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugQuantityLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugTakingAdvanceLimitVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 管理人员对规则进行管理的服务实现类
 * </p>
 */
@Service
public class ManageRuleBaseInfoServiceImpl extends ServiceImpl<ManageRuleBaseInfoMapper, ManageRuleBaseInfo> implements IManageRuleBaseInfoService{

    /**
     * Reads, counts and deletes relation rows; these are the only link between a header id and its
     * sub-rule ids in every method here.
     */
    @Autowired
    private IManageRuleRelationService iManageRuleRelationService;

    /**
     * The five sub-rule services are read by id in getManageRule and written through their modify
     * methods in saveManageRule.
     */
    @Autowired
    private IManageRuleDrugAmountLimitService iManageRuleDrugAmountLimitService;

    @Autowired
    private IManageRuleDrugKindLimitService iManageRuleDrugKindLimitService;

    @Autowired
    private IManageRuleDrugDurationLimitService iManageRuleDrugDurationLimitService;

    /**
     * Its write entry point is named modifyDurationLimit, the same name the duration service uses.
     */
    @Autowired
    private IManageRuleDrugTakingAdvanceLimitService iManageRuleDrugTakingAdvanceLimitService;

    @Autowired
    private IManageRuleDrugQuantityLimitService iManageRuleDrugQuantityLimitService;

    /**
     * Doctor and drug rows hang off a sub-rule through parent_id plus a biz_type equal to the
     * sub-rule's rule type code.
     */
    @Autowired
    private IManageDoctorInfoService iManageDoctorInfoService;

    @Autowired
    private IManageDrugInfoService iManageDrugInfoService;


    /**
     * The list filtered by organ, rule name and state only.
     */
    @Override
    public Result<Page<ManageRuleBaseInfoVO>> getManageRuleList(String organCode, String ruleName, Integer state, Integer current, Integer size) {
        // Every extra filter in the full overload is guarded by an emptiness check, so the four
        // nulls add no condition and only organ, name and state can narrow the query.
        return getManageRuleList(organCode, ruleName, state, current, size, null, null, null, null);
    }

    /**
     * Filters are ANDed and each is added only when its argument is non-empty; a call with all
     * nulls returns every header, newest first, in pages of the MyBatis-Plus default size.
     */
    @Override
    public Result<Page<ManageRuleBaseInfoVO>> getManageRuleList(String organCode, String ruleName, Integer state, Integer current, Integer size, String organName, String ruleCOde, String startTime, String endTime) {
        // The raw wrapper type lets the same builder style serve every entity in this class
        // without generics.
        QueryWrapper queryWrapper = new QueryWrapper();
        if(!StringUtils.isEmpty(organCode)){
            queryWrapper.eq("organ_code",organCode);
        }
        if(!StringUtils.isEmpty(ruleName)){
            // MyBatis-Plus like wraps the value in wildcards on both sides, so "abc" matches any
            // rule name containing abc.
            queryWrapper.like("rule_name",ruleName);
        }
        // ObjectUtils.isEmpty is true for a null Integer only, so a state of 0 still adds the
        // equality filter.
        if(!ObjectUtils.isEmpty(state)){
            queryWrapper.eq("state",state);
        }
        queryWrapper.like(!StringUtils.isEmpty(organName), "organ_name", organName);
        // The rule code is matched against the primary key column, not a separate code column.
        queryWrapper.eq(!StringUtils.isEmpty(ruleCOde), "id",ruleCOde);
        // Both time bounds are inclusive and the strings go into the SQL as given, so their format
        // must compare correctly against the create_time column.
        queryWrapper.ge(!StringUtils.isEmpty(startTime), "create_time",startTime);
        queryWrapper.le(!StringUtils.isEmpty(endTime), "create_time",endTime);
        queryWrapper.orderByDesc("create_time");

        // A fresh Page starts at page 1 with size 10, which stays in force when current or size is
        // null.
        Page mbPage = new Page();
        if(!ObjectUtils.isEmpty(current)){
            mbPage.setCurrent(current);
        }
        if(!ObjectUtils.isEmpty(size)){
            mbPage.setSize(size);
        }
        // page() runs a count query plus a limited select and writes total and records into
        // mbPage, the same instance returned at the end.
        IPage<ManageRuleBaseInfo> manageRuleBaseInfoIPage = page(mbPage,queryWrapper);
        List<ManageRuleBaseInfoVO> manageRuleBaseInfoVOS = new ArrayList<>();
        for (ManageRuleBaseInfo manageRuleBaseInfo : manageRuleBaseInfoIPage.getRecords()) {
            ManageRuleBaseInfoVO manageRuleHeadVo = ManageRuleAssembler.toVo(manageRuleBaseInfo);
            // A new SimpleDateFormat per row; formatting a null create time throws, so every
            // header row needs one.
            manageRuleHeadVo.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(manageRuleBaseInfo.getCreateTime()));
            QueryWrapper queryWrapper1 = new QueryWrapper();
            queryWrapper1.eq("base_info_id",manageRuleBaseInfo.getId());
            // One extra count query per row: a page of 10 headers costs 10 relation counts. The
            // count covers relation rows of all rule types for that header.
            Integer count = iManageRuleRelationService.count(queryWrapper1);
            manageRuleHeadVo.setCount(count);
            manageRuleBaseInfoVOS.add(manageRuleHeadVo);
        }
        // Swapping the entity records for VOs on the same raw Page keeps the total, current and
        // size that page() filled in.
        mbPage.setRecords(manageRuleBaseInfoVOS);
        return Result.success(mbPage);
    }

    /**
     * Creates a header only when no row with the same rule name and organ code exists; state plays
     * no part in this check.
     */
    @Override
    public Result addManageRuleBaseInfo(ManageRuleBaseInfoVO manageRuleBaseInfoVO) {
        //从vo 到 pojo
        //重复规则不允许添加  规则名称 和 机构 唯一标识
        QueryWrapper<ManageRuleBaseInfo> sameQw = new QueryWrapper<>();
        sameQw.eq("rule_name",manageRuleBaseInfoVO.getRuleName());
        sameQw.eq("organ_code",manageRuleBaseInfoVO.getOrganCode());

        List<ManageRuleBaseInfo> mri = list(sameQw);
        // Any match, whatever its state, rejects the request with REPEAT_DATA and nothing is
        // saved.
        if (!CollectionUtils.isEmpty(mri)) {
            return Result.failure(ErrorCode.REPEAT_DATA);
        }
        ManageRuleBaseInfo manageRuleBaseInfo = ManageRuleAssembler.toPOJO(manageRuleBaseInfoVO);
        // StringUtils.isEmpty takes any Object and is true for null or an empty string, so a
        // request with no state yields a header that starts in the ON state.
        if(StringUtils.isEmpty(manageRuleBaseInfoVO.getState())) {
            manageRuleBaseInfo.setState(RuleStateType.ON.getType());    //新增规则默认为开启状态
        } else {
            manageRuleBaseInfo.setState(manageRuleBaseInfoVO.getState());
        }
        // A false result from save is reported as INTERNAL_SERVER_ERROR rather than a validation
        // error.
        Boolean isSave = save(manageRuleBaseInfo);
       if(isSave){
           return Result.success(isSave);
       }
       return Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    /**
     * Unlike add, this duplicate check also matches on state. A name and organ already in use pass
     * as long as no other row has the same state.
     */
    @Override
    public Result updateManageRule(ManageRuleBaseInfoVO manageRuleBaseInfoVO) {
        //从vo 到 pojo
        //重复规则不允许添加  规则名称 和 机构 唯一标识 规则状态
        QueryWrapper<ManageRuleBaseInfo> sameQw = new QueryWrapper<>();
        // The duplicate key here is name, organ and state together. Example: updating id 1 to name
        // X, organ O, state ON passes while id 2 holds X, O, OFF, and fails if id 2 holds X, O,
        // ON.
        sameQw.eq("rule_name",manageRuleBaseInfoVO.getRuleName());
        sameQw.eq("organ_code",manageRuleBaseInfoVO.getOrganCode());
        sameQw.eq("state",manageRuleBaseInfoVO.getState());
        // Excluding the edited row's id lets a save without changes pass; with a null id no row is
        // excluded and any match counts as a duplicate.
        sameQw.ne(manageRuleBaseInfoVO.getId() != null,"id",manageRuleBaseInfoVO.getId());

        List<ManageRuleBaseInfo> mri = list(sameQw);
        if (!CollectionUtils.isEmpty(mri)) {
            return Result.failure(ErrorCode.REPEAT_DATA);
        }
        ManageRuleBaseInfo manageRuleBaseInfo = ManageRuleAssembler.toPOJO(manageRuleBaseInfoVO);
        // Whether updateById succeeds depends on the VO carrying the id; a false result maps to
        // INTERNAL_SERVER_ERROR.
        Boolean isUpdate = updateById(manageRuleBaseInfo);
        if(isUpdate){
            return Result.success(isUpdate);
        }
        return Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @Override
    public Result getManageRule(int id) {
        // Builds the detail VO from the header, then fills one list per rule type in five sections
        // that repeat the same relation-to-sub-rule lookup.
        ManageRuleBaseInfo manageRuleBaseInfo = getById(id);
        ManageRuleDetailVO manageRuleDetailVO = ManageRuleAssembler.toDetailVo(manageRuleBaseInfo);

        //查询 对应关系
       QueryWrapper queryWrapper_m = new QueryWrapper();
       // Relation rows for this header with the amount-limit type; only their rule_id values are
       // used. Unlike the later sections, this query loads every relation column.
       queryWrapper_m.eq("base_info_id",id);
       queryWrapper_m.eq("rule_type",ManageRuleType.DRUGAMOUNTLIMIT.getType());
       List<ManageRuleRelation> manageRuleRelations = iManageRuleRelationService.list(queryWrapper_m);
       List<Long> ids = manageRuleRelations.stream().map(ManageRuleRelation::getRuleId).collect(Collectors.toList());

       //金额限制规则
       QueryWrapper queryWrapper_Dal = new QueryWrapper();
       // With no linked ids the section is skipped, so the VO's amount list keeps whatever
       // toDetailVo set, and no query with an empty IN list is built.
       if (!CollectionUtils.isEmpty(ids)) {
           queryWrapper_Dal.in("id",ids);
           // Some select arguments hold several comma-joined column names, which pass straight
           // into the column list, so "operator,amount,enum_type" selects three columns; columns
           // not named stay null on the entities.
           queryWrapper_Dal.select("id", "code","rule_group_id","time_period","operator,amount,enum_type","warning_level","description","rule_state","create_time");
           List<ManageRuleDrugAmountLimit> manageRuleDrugAmountLimits = iManageRuleDrugAmountLimitService.list(queryWrapper_Dal);
           List<ManageRuleDrugAmountLimitVO> manageRuleDrugAmountLimitVOS = ManageRuleAssembler.toDALVOList(manageRuleDrugAmountLimits);
           for(ManageRuleDrugAmountLimitVO manageRuleDrugAmountLimitVO : manageRuleDrugAmountLimitVOS){
               // One wrapper (parent_id plus biz_type) serves both the doctor and the drug query,
               // so each sub-rule costs two more queries.
               QueryWrapper queryWrapper = new QueryWrapper();
               queryWrapper.eq("parent_id",manageRuleDrugAmountLimitVO.getId());
               queryWrapper.eq("biz_type",ManageRuleType.DRUGAMOUNTLIMIT.getType());
               List<ManageDoctorInfo> manageDoctorInfos = iManageDoctorInfoService.list(queryWrapper);
               List<ManageDoctorInfoVO> manageDoctorInfoVOS = ManageRuleAssembler.toMDIVOList(manageDoctorInfos);
               manageRuleDrugAmountLimitVO.setDalrDoctorLists(manageDoctorInfoVOS);
               List<ManageDrugInfo> manageDrugInfos = iManageDrugInfoService.list(queryWrapper);
               List<ManageDrugInfoVO> manageDrugInfoVOS = ManageRuleAssembler.toMDGIVOList(manageDrugInfos);
               manageRuleDrugAmountLimitVO.setDalrDrugLists(manageDrugInfoVOS);
           }
          manageRuleDetailVO.setDrugAmountLimitRuleList(manageRuleDrugAmountLimitVOS);
       }


       //根据id查询 药品种类
       QueryWrapper queryWrapper_k = new QueryWrapper();
       queryWrapper_k.eq("base_info_id",id);
       queryWrapper_k.eq("rule_type",ManageRuleType.DRUGKINDLIMIT.getType());
       // Selecting only rule_id leaves the other relation fields null, which is enough because
       // only getRuleId is read.
       queryWrapper_k.select("rule_id");
       manageRuleRelations = iManageRuleRelationService.list(queryWrapper_k);
       ids = manageRuleRelations.stream().map(ManageRuleRelation::getRuleId).collect(Collectors.toList());

       QueryWrapper queryWrapper_Rdk = new QueryWrapper();
       if (!CollectionUtils.isEmpty(ids)) {
           queryWrapper_Rdk.in("id",ids);
           // Same pattern for kind limits; this column list also includes update_time and
           // is_delete.
           queryWrapper_Rdk.select("id", "code","rule_group_id","flag,whether_type,unit_code,unit_type,enum_type","warning_level,description","rule_state,create_time","update_time,is_delete");
           List<ManageRuleDrugKindLimit> manageRuleDrugKindLimits = iManageRuleDrugKindLimitService.list(queryWrapper_Rdk);
           List<ManageRuleDrugKindLimitVO> manageRuleDrugKindLimitVOS = ManageRuleAssembler.toRDKVOList(manageRuleDrugKindLimits);
           for(ManageRuleDrugKindLimitVO manageRuleDrugKindLimitVO : manageRuleDrugKindLimitVOS){
               QueryWrapper queryWrapper = new QueryWrapper();
               queryWrapper.eq("parent_id",manageRuleDrugKindLimitVO.getId());
               queryWrapper.eq("biz_type",ManageRuleType.DRUGKINDLIMIT.getType());
               List<ManageDoctorInfo> manageDoctorInfos = iManageDoctorInfoService.list(queryWrapper);
               List<ManageDoctorInfoVO> manageDoctorInfoVOS = ManageRuleAssembler.toMDIVOList(manageDoctorInfos);
               manageRuleDrugKindLimitVO.setDklrDoctorLists(manageDoctorInfoVOS);
               List<ManageDrugInfo> manageDrugInfos = iManageDrugInfoService.list(queryWrapper);
               List<ManageDrugInfoVO> manageDrugInfoVOS = ManageRuleAssembler.toMDGIVOList(manageDrugInfos);
               manageRuleDrugKindLimitVO.setDklrDrugLists(manageDrugInfoVOS);
           }
           manageRuleDetailVO.setDrugKindLimitRuleList(manageRuleDrugKindLimitVOS);
       }

       //根据id查询 规定时间内限量个数
       QueryWrapper queryWrapper_q = new QueryWrapper();
       queryWrapper_q.eq("base_info_id",id);
       queryWrapper_q.eq("rule_type",ManageRuleType.DRUGQUANTITYLIMIT.getType());
       queryWrapper_q.select("rule_id");
       manageRuleRelations = iManageRuleRelationService.list(queryWrapper_q);
       ids = manageRuleRelations.stream().map(ManageRuleRelation::getRuleId).collect(Collectors.toList());

       QueryWrapper queryWrapper_Rdq = new QueryWrapper();
       if (!CollectionUtils.isEmpty(ids)) {
           queryWrapper_Rdq.in("id",ids);
           // Quantity limits load quantity, unit, unit code and unit type beside the shared
           // columns, then get doctor and drug lists like the two sections above.
           queryWrapper_Rdq.select("id", "code","rule_group_id","time_period","operator","quantity,unit,enum_type,unit_code,unit_type","warning_level","description,rule_state","create_time","update_time","is_delete");
           List<ManageRuleDrugQuantityLimit> manageRuleDrugQuantityLimits = iManageRuleDrugQuantityLimitService.list(queryWrapper_Rdq);
           List<ManageRuleDrugQuantityLimitVO> manageRuleDrugQuantityLimitVOS = ManageRuleAssembler.toRDQVOList(manageRuleDrugQuantityLimits);
           for(ManageRuleDrugQuantityLimitVO manageRuleDrugQuantityLimitVO : manageRuleDrugQuantityLimitVOS){
               QueryWrapper queryWrapper = new QueryWrapper();
               queryWrapper.eq("parent_id",manageRuleDrugQuantityLimitVO.getId());
               queryWrapper.eq("biz_type",ManageRuleType.DRUGQUANTITYLIMIT.getType());
               List<ManageDoctorInfo> manageDoctorInfos = iManageDoctorInfoService.list(queryWrapper);
               List<ManageDoctorInfoVO> manageDoctorInfoVOS = ManageRuleAssembler.toMDIVOList(manageDoctorInfos);
               manageRuleDrugQuantityLimitVO.setDqlrDoctorLists(manageDoctorInfoVOS);
               List<ManageDrugInfo> manageDrugInfos = iManageDrugInfoService.list(queryWrapper);
               List<ManageDrugInfoVO> manageDrugInfoVOS = ManageRuleAssembler.toMDGIVOList(manageDrugInfos);
               manageRuleDrugQuantityLimitVO.setDqlrDrugLists(manageDrugInfoVOS);
           }
           manageRuleDetailVO.setDrugQuantityLimitRuleList(manageRuleDrugQuantityLimitVOS);
       }


        //根据id查询 单次给药时间
        QueryWrapper queryWrapper_d = new QueryWrapper();
        queryWrapper_d.eq("base_info_id",id);
        queryWrapper_d.eq("rule_type",ManageRuleType.DRUGDURATIONLIMIT.getType());
        queryWrapper_d.select("rule_id");
        manageRuleRelations = iManageRuleRelationService.list(queryWrapper_d);
        ids = manageRuleRelations.stream().map(ManageRuleRelation::getRuleId).collect(Collectors.toList());

        QueryWrapper queryWrapper_Rdd = new QueryWrapper();
        // Duration limits are loaded without doctor or drug lists; their rows carry organ and
        // prescription columns instead.
        if (!CollectionUtils.isEmpty(ids)) {
            queryWrapper_Rdd.in("id",ids);
            queryWrapper_Rdd.select("id", "code","rule_group_id","organ_code","prescription_name","prescription_code","time_period","operator","quantity","warning_level","description,rule_state","biz_type,create_time","update_time","is_delete");
            List<ManageRuleDrugDurationLimit> manageRuleDrugDurationLimits = iManageRuleDrugDurationLimitService.list(queryWrapper_Rdd);
            List<ManageRuleDrugDurationLimitVO> manageRuleDrugQuantityLimitVOS = ManageRuleAssembler.toRDDVOList(manageRuleDrugDurationLimits);

            // Duration results go into the field named drugKindDurationRuleList, which
            // saveManageRule reads back under the same name.
            manageRuleDetailVO.setDrugKindDurationRuleList(manageRuleDrugQuantityLimitVOS);
        }


        //根据id 药品超前规则
        QueryWrapper queryWrapper_a = new QueryWrapper();
        queryWrapper_a.eq("base_info_id",id);
        queryWrapper_a.eq("rule_type",ManageRuleType.DRUGTAKINGADVANCELIMIT.getType());
        queryWrapper_a.select("rule_id");
        manageRuleRelations = iManageRuleRelationService.list(queryWrapper_a);
        ids = manageRuleRelations.stream().map(ManageRuleRelation::getRuleId).collect(Collectors.toList());

        QueryWrapper queryWrapper_Rda = new QueryWrapper();
        // Taking-advance limits use the same column list as duration limits and also get no doctor
        // or drug lists.
        if (!CollectionUtils.isEmpty(ids)) {
            queryWrapper_Rda.in("id",ids);
            queryWrapper_Rda.select("id", "code","rule_group_id","organ_code","prescription_name","prescription_code","time_period","operator","quantity","warning_level","description,rule_state","biz_type,create_time","update_time","is_delete");
            List<ManageRuleDrugTakingAdvanceLimit> manageRuleDrugTakingAdvanceLimits = iManageRuleDrugTakingAdvanceLimitService.list(queryWrapper_Rda);
            List<ManageRuleDrugTakingAdvanceLimitVO> manageRuleDrugQuantityLimitVOS = ManageRuleAssembler.toRDAVOList(manageRuleDrugTakingAdvanceLimits);
            manageRuleDetailVO.setDrugTakingAdvanceLimitRuleList(manageRuleDrugQuantityLimitVOS);
        }
        // An unknown id is not rejected here; the outcome then depends on how toDetailVo handles a
        // null header.
        return Result.success(manageRuleDetailVO);
    }

    @Override
    public Result saveManageRule(ManageRuleDetailVO manageRuleDetailVO) {

        // Saving needs an existing header; a missing one returns INTERNAL_SERVER_ERROR before
        // anything is removed or written.
        ManageRuleBaseInfo manageRuleBaseInfo = getById(manageRuleDetailVO.getId());
        if(ObjectUtils.isEmpty(manageRuleBaseInfo)){
            return Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
        }

        //判断关联表里是否包含规则 如果存在删除关联表数据
        QueryWrapper qw = new QueryWrapper();
        qw.eq("base_info_id",manageRuleDetailVO.getId());
        List<ManageRuleRelation> manageRuleRelations = iManageRuleRelationService.list(qw);
        // These are the relation rows' own primary keys (getId), not the linked rule ids, so
        // removeByIds deletes the link rows and leaves the sub-rule rows in place.
        List<Long> ids = manageRuleRelations.stream().map(ManageRuleRelation::getId).collect(Collectors.toList());
        if(!CollectionUtils.isEmpty(ids)){
            // All links of the header, across every rule type, go before any modify call. A
            // sub-rule left out of the submitted lists is never passed to modify, so nothing in
            // this method restores its link.
            iManageRuleRelationService.removeByIds(ids);
        }

        // Types are handled in a fixed order: quantity, amount, kind, duration, taking-advance. An
        // empty or null list skips that type.
        List<ManageRuleDrugQuantityLimitVO> drugQuantityLimitRules = manageRuleDetailVO.getDrugQuantityLimitRuleList();
        if (!CollectionUtils.isEmpty(drugQuantityLimitRules)) {
            for (ManageRuleDrugQuantityLimitVO drugQuantityLimitRule : drugQuantityLimitRules) {
                //添加或更新数量限制
                drugQuantityLimitRule.setOrganCode(manageRuleDetailVO.getOrganCode());
                iManageRuleDrugQuantityLimitService.modifyQuantityLimit(manageRuleDetailVO,drugQuantityLimitRule);
            }
        }


        List<ManageRuleDrugAmountLimitVO> drugAmountLimitRules = manageRuleDetailVO.getDrugAmountLimitRuleList();
        if (!CollectionUtils.isEmpty(drugAmountLimitRules)) {
            for (ManageRuleDrugAmountLimitVO drugAmountLimitRule : drugAmountLimitRules) {
                //添加或更新规则关联表以及规则信息
                drugAmountLimitRule.setOrganCode(manageRuleDetailVO.getOrganCode());
                // The modify calls' return values are not checked, so the method reports success
                // whatever they return.
                iManageRuleDrugAmountLimitService.modifyAmountLimit(manageRuleDetailVO,drugAmountLimitRule);
            }
        }

        List<ManageRuleDrugKindLimitVO> drugKindLimitRules = manageRuleDetailVO.getDrugKindLimitRuleList();
        if (!CollectionUtils.isEmpty(drugKindLimitRules)) {
            for (ManageRuleDrugKindLimitVO manageRuleDrugKindLimitVO : drugKindLimitRules) {
                //添加或更新规则关联表以及规则信息
                manageRuleDrugKindLimitVO.setOrganCode(manageRuleDetailVO.getOrganCode());
                iManageRuleDrugKindLimitService.modifyKindLimit(manageRuleDetailVO,manageRuleDrugKindLimitVO);
            }
        }

        List<ManageRuleDrugDurationLimitVO> drugKindTimeLimitRuleList = manageRuleDetailVO.getDrugKindDurationRuleList();
        if (!CollectionUtils.isEmpty(drugKindTimeLimitRuleList)) {
            for (ManageRuleDrugDurationLimitVO manageRuleDrugKindLimitVO : drugKindTimeLimitRuleList) {
                //添加或更新规则关联表以及规则信息
                manageRuleDrugKindLimitVO.setOrganCode(manageRuleDetailVO.getOrganCode());
                // The duration list read here is the same drugKindDurationRuleList field that
                // getManageRule fills.
                iManageRuleDrugDurationLimitService.modifyDurationLimit(manageRuleDetailVO,manageRuleDrugKindLimitVO);
            }
        }


        List<ManageRuleDrugTakingAdvanceLimitVO> drugTakingAdvanceLimitRuleList = manageRuleDetailVO.getDrugTakingAdvanceLimitRuleList();
        if (!CollectionUtils.isEmpty(drugTakingAdvanceLimitRuleList)) {
            for (ManageRuleDrugTakingAdvanceLimitVO manageRuleDrugKindLimitVO : drugTakingAdvanceLimitRuleList) {
                //添加或更新规则关联表以及规则信息
                manageRuleDrugKindLimitVO.setOrganCode(manageRuleDetailVO.getOrganCode());
                // Taking-advance sub-rules go through a method named modifyDurationLimit on their
                // own service, with the same arguments as the other types.
                iManageRuleDrugTakingAdvanceLimitService.modifyDurationLimit(manageRuleDetailVO,manageRuleDrugKindLimitVO);
            }
        }


        //清除缓存
        RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
        String deptRuleKey = ruleCacheRepository.genRedisManageRuleKey(manageRuleDetailVO.getOrganCode());
        RuleRedisUtils.clearCacheBykeys("ORGANRULE");
        RuleRedisUtils.clearCacheBykeys("ORGANRULE_MANAGE");
        RuleRedisUtils.clearCacheBykeys("COMMON");
        // Four keys are cleared on every save: three fixed ones and the organ-specific key just
        // built.
        RuleRedisUtils.clearCacheBykeys(deptRuleKey);

         // Success carries no data.
         return  Result.success();
    }


    /**
     * 修改规则基本信息
     */
    @Override
    public Result updateManageRuleBaseInfo(ManageRuleBaseInfoVO manageRuleBaseInfoVO) {
        ManageRuleBaseInfo manageRuleBaseInfo = ManageRuleAssembler.toPOJO(manageRuleBaseInfoVO);
        // A false result from updateById is reported as INTERNAL_SERVER_ERROR, as in the other
        // write methods.
        Boolean isUpdate = updateById(manageRuleBaseInfo);
        if(isUpdate){
            return Result.success(isUpdate);
        }
        return Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

}

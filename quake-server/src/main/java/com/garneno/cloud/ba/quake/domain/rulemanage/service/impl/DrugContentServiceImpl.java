/*
 * Maintains the general drug rule records keyed by drugCscCode and moves them through temporary
 * storage, review submission and audit, saving a review log row for each step. Submitting reads
 * drug details from the platform dictionary service to create or refresh the record. Passing an
 * audit replaces the drug's platform relation rows and rule item rows with new relations built
 * from the platform version rows, under an incremented three-digit rule version, and clears the
 * drug's rule cache. A refresh path pages through stored records twenty at a time and copies name,
 * manufacturer, dosage form, specification and approval number from the dictionary. The
 * transactional methods roll back only on thrown exceptions, so a false return leaves earlier
 * writes in place.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;
import com.garneno.cloud.ba.quake.application.assembler.DrugContentAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.CommonRuleOperatEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.CommonRuleStateEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.FunctionalModuleEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.common.util.DateUtil;
import com.garneno.cloud.ba.quake.domain.common.util.ExceptionUtils;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.common.util.ServiceUtils;
import com.garneno.cloud.ba.quake.domain.common.util.UserThreadLocal;
import com.garneno.cloud.ba.quake.domain.feign.centerpharmacy.PlatformDictFeign;
import com.garneno.cloud.ba.quake.domain.log.entity.ReviewLogPo;
import com.garneno.cloud.ba.quake.domain.log.service.IReviewLogService;
import com.garneno.cloud.ba.quake.domain.rule.entity.OrganRelation;
import com.garneno.cloud.ba.quake.domain.rule.entity.RulePlatVersionPo;
import com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo.RuleCacheRepository;
import com.garneno.cloud.ba.quake.domain.rule.service.IEngineRulePlatVersionService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.DrugContentMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.DrugContentPo;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IDrugContentService;
import com.garneno.cloud.ba.quake.model.request.dic.AuditVO;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;
import com.garneno.cloud.ba.quake.model.response.dic.DrugContentDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 药品目录维度知识库-通用规则维护记录 服务实现类
 */
@Service
public class DrugContentServiceImpl extends ServiceImpl<DrugContentMapper, DrugContentPo> implements IDrugContentService {

    private static final Logger log = LoggerFactory.getLogger(DrugContentServiceImpl.class);

    /**
     * Used for the custom page query and for lookups and state updates by drug_scs_code; the
     * inherited baseMapper, of the same mapper type, serves the refresh path.
     */
    @Autowired
    private DrugContentMapper drugContentMapper;

    /**
     * Stores the review log rows; the boolean methods need its save to succeed before they return
     * true.
     */
    @Autowired
    private IReviewLogService reviewLogService;

    /**
     * Reads and writes the relation rows that tie a drug's platform rules to a rule version; a
     * passed audit deletes the old rows and saves new ones.
     */
    @Autowired
    private IOrganRelationService organRelationService;

    /**
     * Holds the platform version rows of a drug's rules; an audit marks them audited or rejected,
     * and a pass also copies them into new relation rows.
     */
    @Autowired
    private IEngineRulePlatVersionService engineRulePlatVersionService;


    @Override
    public Page<DrugContentDTO> page(DrugContentDTO dto) {
        // Current and size keep the Page defaults, first page and ten rows, when the request
        // leaves them empty.
        Page page = new Page();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize());
        }

        // The mapper's page query receives the entity form of the request, and its rows come back
        // already as DrugContentDTO.
        DrugContentPo drugContentPo = DrugContentAssembler.toPo(dto);
        Page<DrugContentDTO> pages = drugContentMapper.page(page,drugContentPo);
        log.info("分页获取通用药品规则结果:{}", JsonUtil.toJSON(pages));

        return pages;
    }

    /**
     * 药品维护通用规则
     * @param pos
     * @return
     */
    @Override
    @Transactional(rollbackFor = Throwable.class)
    public boolean addDrugContents(List<DrugContentPo> pos,String serviceStates,String operatorStates,OperateInfo userInfo) {

        // Rows are saved before logging; a false from either step makes the method return false,
        // but only a thrown exception rolls the transaction back.
        Boolean saveDrugContentPo = this.saveBatch(pos);

        List<String> codes = new ArrayList<>();
        // The log call receives the code of every saved row, in list order, with the same service
        // and operator states for all of them.
        codes = pos.stream().map(m -> m.getCode()).collect(Collectors.toList());

        Boolean saveReviewLog = reviewLogService.adds(codes,serviceStates,operatorStates,userInfo);

        if(saveDrugContentPo && saveReviewLog){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 获取通用药品规则维护列表
     * @param drugCSCCode
     * @return
     */
    @Override
    public List<DrugContentPo> drugContentList(List<String> drugCSCCode){
        // Matches rows whose drug_scs_code equals any of the given codes; a code with no row
        // simply adds nothing to the result.
        List<DrugContentPo> drugContentList = drugContentMapper.selectList(new QueryWrapper<DrugContentPo>()
                .in("drug_scs_code",drugCSCCode));
        log.info("获取通用药品规则结果:{}", JsonUtil.toJSON(drugContentList));
        return drugContentList;
    }

    /**
     * 通用规则-审核(通过/驳回)
     * @param auditVO
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean audit(AuditVO auditVO, OperateInfo userInfo) {
        // Carries only the fields this audit changes; it is applied to the row found by code
        // further down.
        DrugContentPo drugContentPo = new DrugContentPo();
        String serviceStates="",operatorStates="";
        String ruleVersion = null;
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        //版本日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        // Today's date as an eight-digit year, month, day string becomes the version date of the
        // new relations and of the log.
        String currentDate = simpleDateFormat.format(date);

        // The audited row is found by its code; when no such row exists, nothing is written and
        // false is returned.
        DrugContentPo drugContent = this.getOne(new QueryWrapper<DrugContentPo>().eq("code",auditVO.getCode()));
        if(null == drugContent ){
            return false;
        }
        // The platform relations of exactly this drug code; other drugs whose codes begin with it
        // are not touched.
        List<OrganRelation> currentLastOrganRelations = organRelationService.list(new QueryWrapper<OrganRelation>()
                .eq("rule_from_type","platform")
                .eq("drug_csc_code" , drugContent.getDrugCscCode()));
        // The version is read here, before a pass deletes these relations; the loop keeps the
        // value of the last relation in list order, and a blank version there resets it to null.
        if(!CollectionUtils.isEmpty(currentLastOrganRelations)) {
            for (OrganRelation organRelation : currentLastOrganRelations) {
                ruleVersion = StringUtils.isEmpty(organRelation.getRuleVersion())?null:organRelation.getRuleVersion();
            }
        }
        // The next version is the previous one plus one, zero-padded to three digits: 007 gives
        // 008, 099 gives 100, and no prior version gives 001. A non-numeric stored version makes
        // Integer.valueOf throw before anything is written.
        if(null != ruleVersion){
            Integer ruleVersionNum = Integer.valueOf(ruleVersion);
            ruleVersion = String.format("%03d",ruleVersionNum+1);
        }else{
            ruleVersion = "001";
        }

        // Same exact match as the relation query above, applied to the platform version rows.
        List<RulePlatVersionPo> rulePlatVersionPos = engineRulePlatVersionService.list(new QueryWrapper<RulePlatVersionPo>()
                .eq("rule_from_type","platform")
                .eq("drug_csc_code" , drugContent.getDrugCscCode()));
        // On pass, the old platform relations, their rule items and the cache entry go first; then
        // each version row is marked audited and copied into a new relation stamped with the new
        // version and today's date.
        if(auditVO.getApprovalStatus().equals(CommonRuleOperatEnum.PASS.getType())){
            drugContentPo.setDrugState(CommonRuleStateEnum.AUDITED.getType());
            operatorStates = CommonRuleOperatEnum.PASS.getValue();
            serviceStates = CommonRuleStateEnum.AUDITED.getValue();

            // Removes the platform relations found above, the rule item rows they point to, and
            // the drug's common rule cache entry.
            delRelationRules(currentLastOrganRelations,drugContent.getDrugCscCode());

            List<OrganRelation> organRelations = new ArrayList<>();
            if(!CollectionUtils.isEmpty(rulePlatVersionPos)) {
                for (RulePlatVersionPo rulePlatVersionPo : rulePlatVersionPos) {
                    rulePlatVersionPo.setDrugState(CommonRuleStateEnum.AUDITED.getType());
                    OrganRelation organRelation = new OrganRelation();
                    // Relation fields are filled from properties of the same name on the version
                    // row; only version date and rule version are set explicitly.
                    BeanUtils.copyProperties(rulePlatVersionPo, organRelation);
                    organRelation.setVersionDate(currentDate);
                    organRelation.setRuleVersion(ruleVersion);
                    organRelations.add(organRelation);
                }
                // Both batches are written only when version rows exist; with none, a pass still
                // deletes the old relations and leaves the drug with no platform relations.
                engineRulePlatVersionService.saveOrUpdateBatch(rulePlatVersionPos);
                organRelationService.saveBatch(organRelations);
            }
            reviewLogPo.setRuleVersion(ruleVersion);
            reviewLogPo.setVersionDate(currentDate);
        }else if(auditVO.getApprovalStatus().equals(CommonRuleOperatEnum.REJECT.getType())){
            drugContentPo.setDrugState(CommonRuleStateEnum.REJECTED.getType());
            operatorStates = CommonRuleOperatEnum.REJECT.getValue();
            serviceStates = CommonRuleStateEnum.REJECTED.getValue();

            if(!CollectionUtils.isEmpty(rulePlatVersionPos)) {
                for (RulePlatVersionPo rulePlatVersionPo : rulePlatVersionPos) {
                    rulePlatVersionPo.setDrugState(CommonRuleStateEnum.REJECTED.getType());
                }
                engineRulePlatVersionService.saveOrUpdateBatch(rulePlatVersionPos);
            }
            reviewLogPo.setNotes(auditVO.getReason());
        }

        //更新审核名字和审核人编码
        drugContentPo.setOperatorName(userInfo.getName() == null ? "" : userInfo.getName());
        // getUserId is unboxed for the comparison with zero; a zero id becomes an empty string and
        // any other id becomes its decimal text.
        drugContentPo.setOperatorCode(userInfo.getUserId() == 0 ? "" : userInfo.getUserId().toString());

        // The auditing user is recorded both as operator and as auditor.
        drugContentPo.setAuditionName(userInfo.getName() == null ? "" :userInfo.getName());
        drugContentPo.setAuditionCode(userInfo.getUserId() == 0 ? "" : userInfo.getUserId().toString());

        // Updates the row by code; if approvalStatus is neither pass nor reject, no state is set,
        // and the log below is saved with empty states.
        boolean isUpdate = this.update(drugContentPo,new QueryWrapper<DrugContentPo>().eq("code",auditVO.getCode()) );

        //------------------保存日志------------------
        reviewLogPo.setCode(IdGenerator.getNewId("LOG"));
        // The log points to the audited row through parentId and to the drug through drugCscCode;
        // version and date are set only on pass, and notes only on reject.
        reviewLogPo.setServiceStates(serviceStates);
        reviewLogPo.setOperatorStates(operatorStates);
        reviewLogPo.setOperaModule(FunctionalModuleEnum.COMMON_RULE_MODIFY.getType());
        reviewLogPo.setOperator(userInfo.getName() == null ? "" : userInfo.getName());
        reviewLogPo.setOperatorId(userInfo.getUserId() == 0 ? "" : userInfo.getUserId().toString());
        reviewLogPo.setParentId(auditVO.getCode());
        reviewLogPo.setDrugCscCode(drugContent.getDrugCscCode());

        Boolean saveReviewLog = reviewLogService.save(reviewLogPo);

        // True needs both the row update and the log save; a false result does not undo the
        // relation changes made above.
        if(isUpdate&&saveReviewLog){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Sets the existing row for the drug code in the items to pending review or temporary storage,
     * then logs the change. The user comes from the thread-local when one is present, otherwise
     * from the name and id carried in the request.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean submitAudit(AllDrugRulesItems  allDrugRulesItems , String operatType) {
        OperateInfo userInfo = UserThreadLocal.get();
        String userName = "";
        String userId = "";
        if(ObjectUtils.isEmpty(userInfo)){
            userName = allDrugRulesItems.getUserName();
            userId = allDrugRulesItems.getUserId();
        }else{
            userName = userInfo.getName() == null ? "" : userInfo.getName();
            userId = userInfo.getUserId() == 0 ? "" : userInfo.getUserId().toString();
        }
        //更新用户,如果库中没有数据，本次提交的数据如何处理?
        DrugContentPo drugContentPo = drugContentMapper.selectOne(new UpdateWrapper<DrugContentPo>()
                .eq("drug_scs_code",allDrugRulesItems.getDrugCscCode()));
        // A null result means no row holds this drug_scs_code; nothing is updated or logged then.
        if(drugContentPo == null){
            log.info("该本位码不存在！");
            return false;
        }
        //-------------------------------------
        String ruleState = "", ruleStateValue = "", ruleOperatValue = "";
        int submitAudit = 0;
        // Submit for review sets state and operator; temporary storage also stamps
        // submission_time. Any other operatType updates nothing, so submitAudit stays 0, the log
        // is still saved with empty states, and false is returned.
        if(operatType.equals(CommonRuleOperatEnum.SUBMIT_REVIEW.getType())){
            ruleState = CommonRuleStateEnum.PENDINGREVIEW.getType();
            ruleStateValue = CommonRuleStateEnum.PENDINGREVIEW.getValue();
            ruleOperatValue = CommonRuleOperatEnum.SUBMIT_REVIEW.getValue();
            submitAudit = drugContentMapper.update(null,new UpdateWrapper<DrugContentPo>()
                    .eq("drug_scs_code",allDrugRulesItems.getDrugCscCode())
                    .set("drug_state",ruleState)
                    .set("operator_name",userName)
                    .set("operator_code",userId)
            );
        }else if(operatType.equals(CommonRuleOperatEnum.TEMPORARY_STORAGE.getType())){
            ruleState = CommonRuleStateEnum.TEMPORARYSTORAGE.getType();
            ruleStateValue = CommonRuleStateEnum.TEMPORARYSTORAGE.getValue();
            ruleOperatValue = CommonRuleOperatEnum.TEMPORARY_STORAGE.getValue();
            submitAudit = drugContentMapper.update(null,new UpdateWrapper<DrugContentPo>()
                    .eq("drug_scs_code",allDrugRulesItems.getDrugCscCode())
                    .set("drug_state",ruleState)
                    .set("operator_name",userName)
                    .set("operator_code",userId)
                    .set("submission_time", DateUtil.getCurrentDate())
            );
        }
        //---------------------保存日志-------------------
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        reviewLogPo.setCode(IdGenerator.getNewId("LOG"));
        reviewLogPo.setServiceStates(ruleStateValue);
        reviewLogPo.setOperatorStates(ruleOperatValue);
        reviewLogPo.setOperaModule(FunctionalModuleEnum.COMMON_RULE_MODIFY.getType());
        reviewLogPo.setOperator(userName);
        reviewLogPo.setOperatorId(userId);
        // This log gets the row's code as parentId but no drugCscCode, unlike the log in the
        // string-based overload.
        reviewLogPo.setParentId(drugContentPo.getCode());

        Boolean saveReviewLog = reviewLogService.save(reviewLogPo);

        if(saveReviewLog&&submitAudit>0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 提交-暂存
     * @param operatType
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean submitAudit(String drugCSCCode ,String operatType) {
        // A user must be present in the thread-local here; unlike the overload above, there is no
        // fallback to request data.
        OperateInfo userInfo = UserThreadLocal.get();
        String userName = userInfo.getName() == null ? "" : userInfo.getName();
        String userId = userInfo.getUserId() == 0 ? "" : userInfo.getUserId().toString() ;

        //库中没有数据时按药品基础信息新增，已有时用药品基础信息更新
        DrugContentPo drugContentPo = drugContentMapper.selectOne(new UpdateWrapper<DrugContentPo>()
                .eq("drug_scs_code",drugCSCCode));
        // A missing row is created from the first dictionary entry under a new MED-prefixed code;
        // a null reply or empty data returns false before any write.
        if(drugContentPo == null){
            //查询基础信息
            DrugContentPo dp = new DrugContentPo();
            dp.setDrugCscCode(drugCSCCode);
            List<String> cscCodes = new ArrayList<>();
            cscCodes.add(drugCSCCode);
            Result<List<PlatDrugBaseInfoDTO>> drugInfoPage = PlatformDictFeign.platDrugBaseInfoClient().selectDrugInfoByDrugCscCodesWithExtInfo(cscCodes);
            if(ObjectUtils.isEmpty(drugInfoPage))
                return false;
            if(CollectionUtils.isEmpty(drugInfoPage.getData()))
                return false;
            PlatDrugBaseInfoDTO platDrugBaseInfoDTO = drugInfoPage.getData().get(0);
            dp.setDrugName(platDrugBaseInfoDTO.getDrugName());

            //生产厂家
            dp.setManufacturer(platDrugBaseInfoDTO.getManufacturer());
            //剂型名
            dp.setDosageFormName(platDrugBaseInfoDTO.getDrugDosageForm());
            dp.setSpecifications(platDrugBaseInfoDTO.getSpecification());
            //批准文号编码
            dp.setApprovalNo(platDrugBaseInfoDTO.getApprovalNo());

            String code = IdGenerator.getNewId("MED");
            dp.setCode(code);
            // Inserted before the state update below, which finds the row by drug_scs_code and
            // needs it to exist for a nonzero count.
            drugContentMapper.insert(dp);
            drugContentPo = dp;
        }else{
            // With an existing row, the dictionary data replaces name, maker, form, specification
            // and approval number. The row keeps its code, so the log below points at that code.
            // If the dictionary reply is empty, the row is left as it was.
            DrugContentPo dp = new DrugContentPo();
            dp.setDrugCscCode(drugCSCCode);
            List<String> cscCodes = new ArrayList<>();
            cscCodes.add(drugCSCCode);
            Result<List<PlatDrugBaseInfoDTO>> drugInfoPage = PlatformDictFeign.platDrugBaseInfoClient().selectDrugInfoByDrugCscCodesWithExtInfo(cscCodes);
            //药品信息调用失败或者没有数据时不更新
            if(!ObjectUtils.isEmpty(drugInfoPage) && !CollectionUtils.isEmpty(drugInfoPage.getData())) {
                PlatDrugBaseInfoDTO platDrugBaseInfoDTO = drugInfoPage.getData().get(0);
                dp.setDrugName(platDrugBaseInfoDTO.getDrugName());
                //生产厂家
                dp.setManufacturer(platDrugBaseInfoDTO.getManufacturer());
                //剂型名
                dp.setDosageFormName(platDrugBaseInfoDTO.getDrugDosageForm());
                dp.setSpecifications(platDrugBaseInfoDTO.getSpecification());
                //批准文号编码
                dp.setApprovalNo(platDrugBaseInfoDTO.getApprovalNo());
                String code = drugContentPo.getCode();
                dp.setCode(code);
                // updateById targets the existing row by its id; drugContentPo is then replaced by
                // this partial copy, which still holds the code and drugCscCode the log needs.
                dp.setId(drugContentPo.getId());
                drugContentMapper.updateById(dp);
                drugContentPo = dp;
            }

        }
        //-------------------------------------
        String ruleState = "", ruleStateValue = "", ruleOperatValue = "";
        int submitAudit = 0;
        // Same state rules as the overload above: only temporary storage stamps submission_time,
        // and an unknown operatType ends in a false return after the log is saved.
        if(operatType.equals(CommonRuleOperatEnum.SUBMIT_REVIEW.getType())){
            ruleState = CommonRuleStateEnum.PENDINGREVIEW.getType();
            ruleStateValue = CommonRuleStateEnum.PENDINGREVIEW.getValue();
            ruleOperatValue = CommonRuleOperatEnum.SUBMIT_REVIEW.getValue();
            submitAudit = drugContentMapper.update(null,new UpdateWrapper<DrugContentPo>()
                    .eq("drug_scs_code",drugCSCCode)
                    .set("drug_state",ruleState)
                    .set("operator_name",userName)
                    .set("operator_code",userId)
            );
        }else if(operatType.equals(CommonRuleOperatEnum.TEMPORARY_STORAGE.getType())){
            ruleState = CommonRuleStateEnum.TEMPORARYSTORAGE.getType();
            ruleStateValue = CommonRuleStateEnum.TEMPORARYSTORAGE.getValue();
            ruleOperatValue = CommonRuleOperatEnum.TEMPORARY_STORAGE.getValue();
            submitAudit = drugContentMapper.update(null,new UpdateWrapper<DrugContentPo>()
                    .eq("drug_scs_code",drugCSCCode)
                    .set("drug_state",ruleState)
                    .set("operator_name",userName)
                    .set("operator_code",userId)
                    .set("submission_time",DateUtil.getCurrentDate())
            );
        }
        //---------------------保存日志-------------------
        ReviewLogPo reviewLogPo = new ReviewLogPo();
        reviewLogPo.setCode(IdGenerator.getNewId("LOG"));
        reviewLogPo.setServiceStates(ruleStateValue);
        reviewLogPo.setOperatorStates(ruleOperatValue);
        reviewLogPo.setOperaModule(FunctionalModuleEnum.COMMON_RULE_MODIFY.getType());
        reviewLogPo.setOperator(userName);
        reviewLogPo.setOperatorId(userId);
        reviewLogPo.setParentId(drugContentPo.getCode());
        // This log also records the drug code, so it can be found by drug as well as by row.
        reviewLogPo.setDrugCscCode(drugContentPo.getDrugCscCode());
        Boolean saveReviewLog = reviewLogService.save(reviewLogPo);

        if(saveReviewLog&&submitAudit>0){
            return true;
        }else{
            return false;
        }
    }

    /**
     * With codes given, one call refreshes exactly those rows and returns; with a null or empty
     * list, every row is refreshed page by page.
     */
    @Override
    public Result refreshDataForDrugCentent(List<String> drugCscCodes) {
        if(!CollectionUtils.isEmpty(drugCscCodes)){
            //批量更新指定数据
            this.updateDrugContentInfos(1,drugCscCodes);
            return Result.success();
        }
        // Pages of 20 rows, numbered from 1 to range + 1. For example, 45 rows give range 2 and
        // calls with current 1, 2 and 3; 40 rows give range 1 and calls with current 1 and 2.
        Integer count = baseMapper.selectCount(new QueryWrapper<>()).intValue();
        // With no rows, (0 - 1) / 20 truncates to 0, so one call still runs for page 1 and finds
        // nothing to update.
        Integer range = (count - 1)/20;
        log.info("range_num_is:{}",range);
        for(int i = 0 ;i <= range;i++){
            // Each page has its own try, so a failing page is logged and the next one still runs;
            // the method is not transactional, so each page's batch update stands on its own.
            try{
                updateDrugContentInfos(i + 1,drugCscCodes);
            }catch(Exception e){
                log.error("clear_data_error:{}", ExceptionUtils.getCauseMsg(e));
            }
        }
        log.info("clear_data_success!");
        return Result.success();
    }

    /**
     * 用于匹配对应的名称和批文号并更新
     * @param current
     * @param drugCscCodes
     */
    private void updateDrugContentInfos(int current,List<String> drugCscCodes) {
        // The default page size of 20 matches the page count computed in
        // refreshDataForDrugCentent.
        Page page = new Page();
        page.setCurrent(current);
        page.setSize(20);
        IPage<DrugContentPo>  contentPoIPage = null;
        log.info("current_page_is:{}",current);
        if(CollectionUtils.isEmpty(drugCscCodes)){
            QueryWrapper queryWrapper = new QueryWrapper<>();
            contentPoIPage = baseMapper.selectPage(page,queryWrapper);
            List<String> cscCodes = contentPoIPage.getRecords().stream().map(DrugContentPo::getDrugCscCode).collect(Collectors.toList());
            // Rows without drugCscCode are left out of the dictionary request, but they stay in
            // the page and are written back unchanged by getUpdateNum.
            cscCodes.removeAll(Collections.singleton(null));
            log.info("csc_code_is:{}", JSONObject.toJSONString(cscCodes));
            getUpdateNum(contentPoIPage, cscCodes);
        }else if(drugCscCodes.size() > 0){
            QueryWrapper queryWrapper = new QueryWrapper<>();
            queryWrapper.in("drug_scs_code" , drugCscCodes);
            page.setSize(drugCscCodes.size());
            contentPoIPage = baseMapper.selectPage(page,queryWrapper);
            getUpdateNum(contentPoIPage,drugCscCodes);
        }
    }



    /**
     * Fetches dictionary entries for the codes, copies approval number, name, specification,
     * dosage form and manufacturer onto each page row that an entry matches, and writes the whole
     * page back in one batch. A null reply or empty data ends the method without any write.
     */
    private void getUpdateNum(IPage<DrugContentPo> contentPoIPage, List<String> cscCodes) {
        Result<List<PlatDrugBaseInfoDTO>> drugInfoPage = PlatformDictFeign.platDrugBaseInfoClient().selectDrugInfoByDrugCscCodesWithExtInfo(cscCodes);
        if(ObjectUtils.isEmpty(drugInfoPage)){
            log.info("drug_info_is_empty,param_is:{}",cscCodes);
            return;
        }
        if(CollectionUtils.isEmpty(drugInfoPage.getData())){
            log.info("drug_info_return_data_is_empty,param_is:{}",cscCodes);
            return;
        }
        //更新批文号、名称、规格、剂型、生产厂家等字段
        for(DrugContentPo drugContentPo:contentPoIPage.getRecords()){
            for(PlatDrugBaseInfoDTO platDrugBaseInfoDTO:drugInfoPage.getData()){
                // Matching is by substring, not equality: an entry matches any row whose code
                // occurs anywhere in the entry's drugStandardCode, and when several entries match
                // one row, the last one in the reply wins.
                if(StringUtils.isEmpty(platDrugBaseInfoDTO.getDrugStandardCode())||
                        StringUtils.isEmpty(drugContentPo.getDrugCscCode()))
                    continue;
                if(!platDrugBaseInfoDTO.getDrugStandardCode().contains(drugContentPo.getDrugCscCode()))
                    continue;
                drugContentPo.setApprovalNo(platDrugBaseInfoDTO.getApprovalNo());
                drugContentPo.setDrugName(platDrugBaseInfoDTO.getDrugName());
                drugContentPo.setSpecifications(platDrugBaseInfoDTO.getSpecification());
                drugContentPo.setDosageFormName(platDrugBaseInfoDTO.getDrugDosageForm());
                drugContentPo.setManufacturer(platDrugBaseInfoDTO.getManufacturer());
            }
        }
        // Every row of the page is passed, including rows no entry matched; those go back with the
        // values just read.
        List<DrugContentPo> updateDatas = contentPoIPage.getRecords();
        int i = baseMapper.batchUpdateDrugContentPo(updateDatas);
        log.info("update_datas_is:{},num_is:{}", updateDatas,i);
    }

    /**
     * 审核时删除规则明细表及相关关联表，并清空缓存
     * @param currentLastOrganRelations
     * @param drugCSCCode
     */
    private void delRelationRules(List<OrganRelation> currentLastOrganRelations, String drugCSCCode) {
        // Maps each rule item type code to the rule ids to delete for it; a type with no ids still
        // gets an entry with an empty list.
        Map<String,List<Long>> rulesMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(currentLastOrganRelations)) {
            // Rule ids are grouped by rule item type. Only platform relations whose drug code
            // equals this code exactly are counted.
            for (String ruleEnum : RuleItemType.getCodeList()) {
                List<Long> ids = currentLastOrganRelations.stream().filter(p -> p.getRuleFromType().equals("platform") && p.getDrugCscCode().equals(drugCSCCode) && p.getRuleType().equals(ruleEnum)).map(OrganRelation::getRuleId).collect(Collectors.toList());
                rulesMap.put(ruleEnum, ids);
            }
            //删除所有用药所在关联表中rule_from_type为平台的规则（包括删除规则细项和关联表）
            if(!CollectionUtils.isEmpty(rulesMap)) {
                // Relation rows are removed for every element of the list.
                List<Long> orgRelationIds = currentLastOrganRelations.stream().map(OrganRelation::getId).collect(Collectors.toList());
                // Each type with ids gets its own rule service and removes those rule rows; a
                // failure there is printed and swallowed, so the relation rows are still removed
                // and the audit is not rolled back by it.
                for (Map.Entry<String, List<Long>> entry : rulesMap.entrySet()) {
                    if (!CollectionUtils.isEmpty(entry.getValue())) {
                        try {
                            ServiceUtils.CreateDrugRuleService(RuleItemType.getByMap().get(entry.getKey())).removeByIds(entry.getValue());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Relation rows are removed after their rule rows, using the ids of every relation
                // passed in.
                organRelationService.removeByIds(orgRelationIds);
            }
        }
        //清空缓存
        String commonRedisKey = new RuleCacheRepository().genRedisCommonKey(drugCSCCode);
        RuleRedisUtils.clearCacheBykeys(commonRedisKey);
    }


}

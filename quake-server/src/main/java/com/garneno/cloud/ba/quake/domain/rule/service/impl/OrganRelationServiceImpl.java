/*
 * Manages organization and department rule relation rows. Deleting by organization and drug looks
 * rows up through the mapper and removes them by id, while inserting builds one row from the
 * arguments. The department rule list pages relation rows, fetches the matching custom-drug record
 * and a department rule count for each row, and assembles view objects into a new page. Department
 * deletion removes the matching rows and then clears the Redis entry keyed by organization and
 * drug.
 */
package com.garneno.cloud.ba.quake.domain.rule.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.application.assembler.OrgRelationAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.util.RuleRedisUtils;
import com.garneno.cloud.ba.quake.domain.rule.dao.OrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.OrganRelation;
import com.garneno.cloud.ba.quake.domain.rule.rulecacheinfo.RuleCacheRepository;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonCustdrugs;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonCustdrugsService;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.rule.DepartmentDrugInfoVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 科室机构关系表 服务实现类
 * </p>
 */
@Service
public class OrganRelationServiceImpl extends ServiceImpl<OrganRelationMapper, OrganRelation> implements IOrganRelationService {

    private static final Logger log = LoggerFactory.getLogger(OrganRelationServiceImpl.class);
    /**
     * Serves the relation lookup by drug and organization, and the version-channel call.
     */
    @Autowired
    private OrganRelationMapper organRelationMapper;
    /**
     * Supplies the descriptive drug fields for each row of the department rule list.
     */
    @Autowired
    private ICommonCustdrugsService iCommonCustdrugsService;

    /**
     * 根据药品内码和机构code删除规则
     */
    @Override
    public Boolean removeRulesByOrgan(String drugCscCode, String organCode) {
        // Rows come from the mapper's own query, not from a wrapper built here.
        List<OrganRelation> organRelationList = getOrganListByDrugCSCCode(drugCscCode, organCode);
        List<Long> ids = organRelationList.stream().map(OrganRelation::getId).collect(Collectors.toList());
        // With no matching rows nothing is removed, and the method still returns true.
        if (!CollectionUtils.isEmpty(ids)) {
            this.removeByIds(ids);
        }
        return true;
    }

    @Override
    public Boolean insertInfo(Long ruleId, String drugCscCode, String organCode, String organName, String departmentCode,
                              String departmentName, String ruleType) {
        // The result is the success flag of the inherited save.
        OrganRelation organRelation = new OrganRelation();
        organRelation.setRuleId(ruleId);
        organRelation.setOrganCode(organCode);
        organRelation.setOrganName(organName);
        organRelation.setDepartmentCode(departmentCode);
        organRelation.setDepartmentName(departmentName);
        organRelation.setRuleType(ruleType);
        organRelation.setDrugCscCode(drugCscCode);
        organRelation.setRuleType(ruleType);
        return this.save(organRelation);
    }

    @Override
    public Result<Page<DepartmentDrugInfoVO>> getDepartmentRuleList(OperateInfo operateInfo, String deptCode, String deptName, String drugName
            , String manufactory, Integer limit, Integer page) {
        // A null page or limit keeps the MyBatis-Plus Page defaults (current 1, size 10).
        // ObjectUtils.isEmpty treats only null as empty for an Integer, so a 0 is applied as
        // given.
        Page pageConf = new Page<>();
        if (!ObjectUtils.isEmpty(page))
            pageConf.setCurrent(page);
        if (!ObjectUtils.isEmpty(limit))
            pageConf.setSize(limit);
        Map<String, Object> paramMap = new HashMap<>();
        // These three filters always apply: department-sourced rules, the operator's organization,
        // and rows not marked deleted. The optional filters below are added only for non-empty
        // text.
        paramMap.put("ruleFromType", RuleFromType.DEPARTMENT.getType());
        paramMap.put("organCode", operateInfo.getOrganCode());
        paramMap.put("isDelete", "no");
        //科室编码
        if (!StringUtils.isEmpty(deptCode))
            paramMap.put("departmentCode", deptCode);
        //科室名称
        if (!StringUtils.isEmpty(deptName))
            paramMap.put("departmentName", deptName);
        //机构商品名称
        if (!StringUtils.isEmpty(drugName))
            paramMap.put("drugName", drugName);
        //生产企业名称
        if (!StringUtils.isEmpty(manufactory))
            paramMap.put("manufactory", manufactory);
        IPage<OrganRelation> pageInfo = this.organReletionPage(pageConf, paramMap);
        List<OrganRelation> organRelations = pageInfo.getRecords();
        List<DepartmentDrugInfoVO> drugInfoVOS = new ArrayList<>();
        log.info("获取的科室规则关系数据为:{}", organRelations);
        // Each relation row costs two more queries, one custom-drug lookup and one count, so a
        // page of 10 rows issues 20 extra queries.
        for (OrganRelation organRelation : organRelations) {
            QueryWrapper<CommonCustdrugs> qw = new QueryWrapper<>();
            qw.lambda().select(CommonCustdrugs::getEnterpriseCnName, CommonCustdrugs::getSpecifications, CommonCustdrugs::getProductName
                    , CommonCustdrugs::getOrgDrugCode, CommonCustdrugs::getDrugDosageForm);
            // The custom-drug row is matched on the relation's drug coding, not its CSC code,
            // within the operator's organization.
            qw.eq("org_drug_code", organRelation.getDrugCoding());
            qw.eq("org_code", operateInfo.getOrganCode());
            // getOne with a wrapper throws if more than one row matches, so each pair of
            // organization and institution drug code must be unique.
            CommonCustdrugs commonCustdrugs = iCommonCustdrugsService.getOne(qw);
            // Relation rows with no custom-drug record are dropped from the page. The records can
            // then be fewer than the page size while the total still counts them.
            if (ObjectUtils.isEmpty(commonCustdrugs)) {
                continue;
            }
            QueryWrapper qw1 = new QueryWrapper();
            // The DISTINCT select makes the count run over distinct rule ids, so several relation
            // rows for one rule count once.
            qw1.select("DISTINCT `rule_id`");
            qw1.eq("organ_code", operateInfo.getOrganCode());
            qw1.eq("drug_CSC_code", organRelation.getDrugCscCode());
            qw1.eq("rule_from_type", RuleFromType.DEPARTMENT.getType());
            qw1.eq("department_code", organRelation.getDepartmentCode());
            qw1.in("rule_type", "age", "gender", "diagnosis", "contraindication", "frequencyrule"
                    , "route", "humanclassify", "allergy", "dosage", "extremedoserule", "treatment");
            Integer count = this.count(qw1);
            // The assembler combines the drug fields, the relation fields and the rule count into
            // one view row.
            DepartmentDrugInfoVO departmentDrugInfoVO = OrgRelationAssembler.oRToDptPOJO(commonCustdrugs, organRelation, count);
            drugInfoVOS.add(departmentDrugInfoVO);
        }
        // A new page is built because the view list differs from the entity records; current, size
        // and total are copied from the queried page.
        Page<DepartmentDrugInfoVO> pageToVoInfo = new Page<>();
        pageToVoInfo.setCurrent(pageInfo.getCurrent());
        pageToVoInfo.setRecords(drugInfoVOS);
        pageToVoInfo.setSize(pageInfo.getSize());
        pageToVoInfo.setTotal(pageInfo.getTotal());
        return Result.success(pageToVoInfo);
    }

    @Override
    public Result deleteDepartmentRule(String departmentCode, String organCode, String drugCscCode) {
        // Matches on department, organization, drug CSC code and department source type, so other
        // departments' rows for the same drug are left untouched.
        QueryWrapper queryWrapper = new QueryWrapper();
        queryWrapper.eq("department_code", departmentCode);
        queryWrapper.eq("organ_code", organCode);
        queryWrapper.eq("drug_CSC_code", drugCscCode);
        queryWrapper.eq("rule_from_type", RuleFromType.DEPARTMENT.getType());
        List<OrganRelation> organRelations = this.list(queryWrapper);
        List<Long> ids = organRelations.stream().map(OrganRelation::getId).collect(Collectors.toList());
        // When nothing matches, success is returned without touching the cache.
        if (CollectionUtils.isEmpty(ids)) {
            return Result.success(true);
        }
        Boolean isDel = this.removeByIds(ids);
        if (isDel) {
            RuleCacheRepository ruleCacheRepository = new RuleCacheRepository();
            // The key is built from organization and drug only, so the cleared entry covers that
            // drug for the whole organization, not just this department.
            String orgRedisKey = ruleCacheRepository.genRedisOrganKey(organCode, drugCscCode);
            //删除redis缓存
            RuleRedisUtils.clearCacheBykeys(orgRedisKey);
            return Result.success(isDel);
        }
        return Result.success(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    /**
     * 分页查询科室规则关联
     * @param pageConf 分页条件
     * @param paramMap 入参
     */
    @Override
    public IPage<OrganRelation> organReletionPage(Page pageConf, Map<String, Object> paramMap) {
        // Uses the inherited base mapper rather than the injected field; the mapper query handles
        // the paging and reads the map keys.
        return baseMapper.organReletionPage(pageConf, paramMap);
    }

    private List<OrganRelation> getOrganListByDrugCSCCode(String drugCscCode, String organCode) {
        return organRelationMapper.getOrganListByDrugCSCCode(drugCscCode, organCode);
    }

    @Override
    public void updateOrganVersion(String drugCscCode, String businessChannelId, String businessChannel, String preAppCode,
                                   String preAppName, String channelCode, String channelName) {
        // Each argument goes into the map under its own name, together with drugType fixed to
        // "platform"; nothing is returned to the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("businessChannelId", businessChannelId);
        params.put("businessChannel", businessChannel);
        params.put("preAppCode", preAppCode);
        params.put("preAppName", preAppName);
        params.put("channelCode", channelCode);
        params.put("channelName", channelName);
        params.put("drugCscCode", drugCscCode);
        params.put("drugType", "platform");
        organRelationMapper.getRelationLists(params);
    }
}

/*
 * Serves department drug-rule endpoints and drug lookups scoped to one organization. Rule listing
 * and deletion hand off to IOrganRelationService. The two drug lookups page an organization's
 * mapped and approved drugs through ICommonCustdrugsService and convert the rows with
 * CommonCustdrugAssembler. They then run a second query on ICommonJntdrugsService to attach each
 * drug's standard code, matching sku_id to the drug's platform code. The lookups differ only in
 * where the organization code comes from: the annotated OperateInfo argument or an explicit
 * orgCode parameter.
 */
package com.garneno.cloud.ba.quake.application.rulemanage;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.manage.rule.DepartmentRuleClient;
import com.garneno.cloud.ba.quake.api.user.annotate.OperateInfoAnt;
import com.garneno.cloud.ba.quake.application.assembler.CommonCustdrugAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.MappingExamineStatusEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.MappingStatusEnum;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonJntdrugsPo;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonCustdrugsService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonJntdrugsService;
import com.garneno.cloud.ba.quake.exception.ErrorCode;
import com.garneno.cloud.ba.quake.model.request.dic.CommonCustdrugsVO;
import com.garneno.cloud.ba.quake.model.request.rule.DepartmentDrugInfoVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 实现接口
 * </p>
 *
 */
@RestController
public class DepartmentRuleController implements DepartmentRuleClient {

    private static final Logger log = LoggerFactory.getLogger(DepartmentRuleController.class);

    @Autowired
    private IOrganRelationService iOrganRelationService;

    @Autowired
    private ICommonCustdrugsService iCommonCustdrugsService;

    @Autowired
    private ICommonJntdrugsService iCommonJntdrugsService;

    @Override
    public Result<Page<DepartmentDrugInfoVO>> getDepartmentRuleList(@OperateInfoAnt OperateInfo operateInfo,String deptCode, String deptName, String drugName, String manufactory, Integer size, Integer current) {
        // Every filter and the paging values are passed through unchanged, so the service decides
        // the defaults for null size or current.
        return iOrganRelationService.getDepartmentRuleList(operateInfo,deptCode,deptName,drugName,manufactory,size,current);
    }

    @Override
    public Result<Page<DepartmentDrugInfoVO>> getDepartmentRuleInfos(String orgCode,String deptCode, String deptName, String drugName, String manufactory, Integer size, Integer current) {
        // Builds an OperateInfo that carries only the organization code, so the same service query
        // can run for a caller-supplied organization; every other field keeps its default.
        OperateInfo operateInfo=new OperateInfo();
        operateInfo.setOrganCode(orgCode);
        return iOrganRelationService.getDepartmentRuleList(operateInfo, deptCode, deptName, drugName, manufactory, size, current);
    }

    @Override
    public Result deleteDepartmentRule(@OperateInfoAnt OperateInfo operateInfo,
        String departmentCode, String drugCscCode) {
        // Both codes must be non-empty; a null or empty value throws ARGS_VALIDATE_FAILED before
        // the service is called.
        if(StringUtils.isEmpty(departmentCode)){
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        if(StringUtils.isEmpty(drugCscCode)){
            throw new BusinessException(ErrorCode.ARGS_VALIDATE_FAILED);
        }
        // The organization comes from the caller's OperateInfo, so the delete is limited to that
        // organization's rule for this department and drug.
        return iOrganRelationService.deleteDepartmentRule(departmentCode,operateInfo.getOrganCode(),drugCscCode);
    }


    /**
     * 分页查询当前机构已对码且审核通过的药品，并补全药品标准编码
     */
    @Override
    public Result<Page<CommonCustdrugsVO>> getDrugInfo(String name, String manufactory,Integer size, Integer current,@OperateInfoAnt OperateInfo operateInfo) {
        // A null current or size leaves the Page's own defaults in place instead of failing.
        Page pageConf = new Page<>();
        if(!ObjectUtils.isEmpty(current)){
            pageConf.setCurrent(current);
        }
        if(!ObjectUtils.isEmpty(size)){
            pageConf.setSize(size);
        }
        QueryWrapper queryWrapper=new QueryWrapper();
        // Returns only drugs for the caller's organization whose mapping status is SORT and whose
        // audit status is PASS.
        queryWrapper.eq("org_code",operateInfo.getOrganCode());
        queryWrapper.eq("mapper_status", MappingStatusEnum.SORT.getType());
        queryWrapper.eq("audit_status", MappingExamineStatusEnum.PASS.getType());

        Map<String,Object> paramMap=new HashMap<>();
        if(!StringUtils.isEmpty(manufactory)){
            // Manufacturer and product name are optional substring (LIKE) filters, added only when
            // non-empty, so empty input does not narrow the result.
            queryWrapper.like("enterprise_cn_name",manufactory);
            paramMap.put("EnterpriseName",manufactory);
        }
        if(!StringUtils.isEmpty(name)){
            queryWrapper.like("product_name",name);
            paramMap.put("ProductName",name);
        }
        paramMap.put("CustCode",operateInfo.getOrganCode());
        paramMap.put("MappingStatus", MappingStatusEnum.SORT.getType());
        paramMap.put("MappingExamineStatus", MappingExamineStatusEnum.PASS.getType());
        // The rows come back as column maps; the paging call also fills the total on pageConf,
        // which the lines below copy into the result page.
        IPage<HashMap<String, Object>> page = iCommonCustdrugsService.pageMaps(pageConf,queryWrapper);
        Page<CommonCustdrugsVO> pageFinalConf =new Page<>();
        pageFinalConf.setTotal(pageConf.getTotal());
        pageFinalConf.setSize(pageConf.getSize());
        pageFinalConf.setCurrent(pageConf.getCurrent());
        // The assembler turns each column map into a CommonCustdrugsVO whose platform drug code is
        // matched against sku_id below.
        List<CommonCustdrugsVO> commonCustdrugsVOS = CommonCustdrugAssembler.toVOList(page.getRecords());

        //每条标准品种进行编码转化
        List<String> drugStandCodes=commonCustdrugsVOS.stream().map(CommonCustdrugsVO::getPlatformDrugCode).collect(Collectors.toList());
        QueryWrapper wrapper=new QueryWrapper();
        wrapper.in("sku_id",drugStandCodes);
        wrapper.select(new String[]{"drug_standard_code","sku_id"});
        // When the page has no records, the IN query is skipped and the lookup list stays empty.
        List<CommonJntdrugsPo> commonJntdrugsPos = drugStandCodes.size()>0 ? iCommonJntdrugsService.list(wrapper) : new ArrayList<>();
        // Fills each VO's standard code by a linear scan: the first lookup row whose sku_id equals
        // the platform code wins. For example, with lookup rows [A, B], a VO with code B matches
        // at i=1. A VO with code C reaches the last index with no match and gets null.
        for (CommonCustdrugsVO commonCustdrugsVO : commonCustdrugsVOS) {
            // If no lookup rows came back, every record on the page gets a null standard code.
            if(commonJntdrugsPos.size()==0){
                commonCustdrugsVO.setDrugCscCode(null);
                continue;
            }
            for (int i = 0; i < commonJntdrugsPos.size(); i++) {
                // A null platform code becomes an empty string so the comparison cannot throw; it
                // then matches no sku_id except an empty one.
                if(Optional.ofNullable(commonCustdrugsVO.getPlatformDrugCode()).orElse("").equals(commonJntdrugsPos.get(i).getSkuId())){
                    commonCustdrugsVO.setDrugCscCode(commonJntdrugsPos.get(i).getDrugStandardCode());
                    break;
                }
                if( i==commonJntdrugsPos.size()-1 ){
                    commonCustdrugsVO.setDrugCscCode(null);
                }
            }
        }
        // Records are attached only after every VO's standard code has been set.
        pageFinalConf.setRecords(commonCustdrugsVOS);
        return Result.success(pageFinalConf);
    }

    @Override
    public Result<Page<CommonCustdrugsVO>> getDrugInfoByParam(String orgCode,String name, String manufactory,Integer size, Integer current) {

        // Same flow as getDrugInfo, except the organization comes from the orgCode parameter
        // rather than the caller's OperateInfo.
        Page pageConf = new Page<>();
        if(!ObjectUtils.isEmpty(current)){
            pageConf.setCurrent(current);
        }
        if(!ObjectUtils.isEmpty(size)){
            pageConf.setSize(size);
        }
        QueryWrapper queryWrapper=new QueryWrapper();
        // The supplied orgCode is the only thing that scopes the query to one organization.
        queryWrapper.eq("org_code",orgCode);
        queryWrapper.eq("mapper_status", MappingStatusEnum.SORT.getType());
        queryWrapper.eq("audit_status", MappingExamineStatusEnum.PASS.getType());

        Map<String,Object> paramMap=new HashMap<>();
        if(!StringUtils.isEmpty(manufactory)){
            queryWrapper.like("enterprise_cn_name",manufactory);
            paramMap.put("EnterpriseName",manufactory);
        }
        if(!StringUtils.isEmpty(name)){
            queryWrapper.like("product_name",name);
            paramMap.put("ProductName",name);
        }
        paramMap.put("CustCode",orgCode);
        paramMap.put("MappingStatus", MappingStatusEnum.SORT.getType());
        paramMap.put("MappingExamineStatus", MappingExamineStatusEnum.PASS.getType());
        // As in getDrugInfo, the paging call fills the total on pageConf, which the result page
        // copies.
        IPage<HashMap<String, Object>> page = iCommonCustdrugsService.pageMaps(pageConf,queryWrapper);
        Page<CommonCustdrugsVO> pageFinalConf =new Page<>();
        pageFinalConf.setTotal(pageConf.getTotal());
        pageFinalConf.setSize(pageConf.getSize());
        pageFinalConf.setCurrent(pageConf.getCurrent());
        List<CommonCustdrugsVO> commonCustdrugsVOS = CommonCustdrugAssembler.toVOList(page.getRecords());

        //每条标准品种进行编码转化
        List<String> drugStandCodes=commonCustdrugsVOS.stream().map(CommonCustdrugsVO::getPlatformDrugCode).collect(Collectors.toList());
        QueryWrapper wrapper=new QueryWrapper();
        wrapper.in("sku_id",drugStandCodes);
        wrapper.select(new String[]{"drug_standard_code","sku_id"});
        // The empty-page guard keeps the IN query from running with no values.
        List<CommonJntdrugsPo> commonJntdrugsPos = drugStandCodes.size()>0 ? iCommonJntdrugsService.list(wrapper) : new ArrayList<>();
        // Uses the same first-match scan as getDrugInfo; a drug with no matching sku_id, or a null
        // platform code, ends with a null standard code.
        for (CommonCustdrugsVO commonCustdrugsVO : commonCustdrugsVOS) {
            if(commonJntdrugsPos.size()==0){
                commonCustdrugsVO.setDrugCscCode(null);
                continue;
            }
            for (int i = 0; i < commonJntdrugsPos.size(); i++) {
                if(Optional.ofNullable(commonCustdrugsVO.getPlatformDrugCode()).orElse("").equals(commonJntdrugsPos.get(i).getSkuId())){
                    commonCustdrugsVO.setDrugCscCode(commonJntdrugsPos.get(i).getDrugStandardCode());
                    break;
                }
                if( i==commonJntdrugsPos.size()-1 ){
                    commonCustdrugsVO.setDrugCscCode(null);
                }
            }
        }
        // Records are attached only after every VO's standard code has been set.
        pageFinalConf.setRecords(commonCustdrugsVOS);
        return Result.success(pageFinalConf);
    }
}

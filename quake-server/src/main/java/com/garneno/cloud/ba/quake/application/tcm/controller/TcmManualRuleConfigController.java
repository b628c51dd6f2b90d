/*
 * Serves listing, creation, editing, auditing and lookup of manual rules for categories and small
 * categories. List endpoints turn the request into a MangerRuleQueryDto with RuleAssembler, fetch
 * one page from RuleMangerService, map each record with RuleMangerConvertor, and return those
 * items together with the page total. Write endpoints first stamp operator fields from
 * UserContainer and throw when no user is logged in. Each then builds a ManagerManualRuleDto and
 * passes it to RuleMangerService.addOrModifyRule. The small-category existence check queries
 * TcmManualRuleConfigService directly with a MyBatis-Plus wrapper.
 */
package com.garneno.cloud.ba.quake.application.tcm.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.tcm.TcmManualRuleConfigClient;
import com.garneno.cloud.ba.quake.application.tcm.assembler.RuleAssembler;
import com.garneno.cloud.ba.quake.application.tcm.assembler.RuleMangerConvertor;
import com.garneno.cloud.ba.quake.application.tcm.assembler.SmallCategoryAssembler;
import com.garneno.cloud.ba.quake.domain.tcm.dto.ManagerManualRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleListDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleQueryDto;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;
import com.garneno.cloud.ba.quake.domain.tcm.enums.DictEnums;
import com.garneno.cloud.ba.quake.domain.tcm.service.RuleMangerService;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmManualRuleConfigService;
import com.garneno.cloud.ba.quake.fegin.CenterPharmacyTcmFeign;
import com.garneno.cloud.ba.quake.model.request.tcm.CheckSmallCategoryRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifyCategoryRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAddOrModifySmallCategoryRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmAuditRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmCategoryListRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmSmallCategoryDetailRequest;
import com.garneno.cloud.ba.quake.model.request.tcm.TcmSmallCategoryListRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmCategoryListResponse;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmSmallCategoryDetailResponse;
import com.garneno.cloud.ba.quake.model.response.tcm.TcmSmallCategoryListResponse;
import com.garneno.cloud.ba.quake.model.vo.tcm.OperatorVo;
import com.garneno.cloud.ba.quake.model.vo.tcm.TaboosVo;
import com.garneno.jk.ouser.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import io.swagger.annotations.Api;

import java.io.Serializable;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@RestApi
@Api(tags = "大类小类规则管理")
public class TcmManualRuleConfigController implements TcmManualRuleConfigClient {

    private static final Logger log = LoggerFactory.getLogger(TcmManualRuleConfigController.class);
    @Autowired
    private CenterPharmacyTcmFeign centerPharmacyTcmFeign;
    /**
     * Used for the duplicate-rule check, the small-category existence count and the list of all
     * small rules.
     */
    @Resource
    private TcmManualRuleConfigService tcmManualRuleConfigService;
    /**
     * Does all listing, saving and auditing of rules for this controller.
     */
    @Autowired
    private RuleMangerService ruleMangerService;
    /**
     * Converts query-result DTOs into the response items of both list endpoints.
     */
    @Autowired
    private RuleMangerConvertor ruleMangerConvertor;


    /**
     * 大类审方规则列表
     *
     * @param request 入参
     * @return 大类审方规则列表
     */
    @Override
    public Result<TcmCategoryListResponse> categoryList(TcmCategoryListRequest request) {
        // The two list endpoints call the same listCategory method; they differ only in the
        // assembler that builds the query and the convertor method that maps each record.
        MangerRuleQueryDto mangerRuleQueryDto = RuleAssembler.tcmCategoryListRequestToMangerRuleQueryDto(request);
        Page<MangerRuleListDto> mangerRuleListDtoPage = ruleMangerService.listCategory(mangerRuleQueryDto);

        List<TcmCategoryListResponse.TcmRuleItem> items = mangerRuleListDtoPage
                .getRecords()
                .stream()
                .map(mangerRuleDto -> {
                    // Taboos are built from the record's stored condition JSON and set after
                    // conversion, replacing any taboo list the convertor may have set.
                    TcmCategoryListResponse.TcmRuleItem tcmRuleItem = ruleMangerConvertor.ruleItemDtoToRuleResponse(mangerRuleDto);
                    List<TaboosVo> taboosVos = RuleAssembler.genTabooVos(mangerRuleDto.getConditionJsonValue());
                    tcmRuleItem.setTaboosVos(taboosVos);
                    return tcmRuleItem;
                })
                .collect(Collectors.toList());
        TcmCategoryListResponse response = new TcmCategoryListResponse();
        // The total comes from the page, not from items.size(), so it counts every match across
        // all pages.
        response.setTotal(mangerRuleListDtoPage.getTotal());
        response.setTcmRuleItems(items);
        return Result.success(response);
    }

    /**
     * 小类审方规则列表
     *
     * @param request 入参
     * @return 小类审方规则列表
     */
    @Override
    public Result<TcmSmallCategoryListResponse> smallCategoryList(TcmSmallCategoryListRequest request) {
        MangerRuleQueryDto mangerRuleQueryDto = RuleAssembler.tcmSmallCategoryListRequestToMangerRuleQueryDto(request);
        Page<MangerRuleListDto> mangerRuleListDtoPage = ruleMangerService.listCategory(mangerRuleQueryDto);
        List<TcmSmallCategoryListResponse.TcmRuleItem> items = mangerRuleListDtoPage
                .getRecords()
                .stream()
                .map(mangerRuleDto -> {
                    // Small-category items are returned exactly as converted, with no taboo
                    // processing.
                    return ruleMangerConvertor.ruleItemDtoToSmalleRuleResponse(mangerRuleDto);
                })
                .collect(Collectors.toList());
        TcmSmallCategoryListResponse response = new TcmSmallCategoryListResponse();
        response.setTotal(mangerRuleListDtoPage.getTotal());
        response.setTcmRuleItems(items);
        return Result.success(response);
    }

    /**
     * 新增/编辑大类审方规则
     *
     * @param request 入参
     * @return 操作结果
     */
    @Override
    public Result addOrModifyCategoryRule(TcmAddOrModifyCategoryRequest request) {

        // Must come first. It throws when no user is logged in, so an anonymous call is neither
        // validated nor saved. request.getOperatorVo() must not be null, because its setters are
        // called.
        fillOperatorInfo(request.getOperatorVo());

        // The return value is ignored. This line matters only for whatever check or exception
        // getByCode performs on the rule type code.
        DictEnums.RuleTypeEnum.getByCode(request.getRuleType());

        //判断同一个大类下是否存在同一种类/禁忌中药的规则
        tcmManualRuleConfigService.checkExists(request);
        //判断禁忌中药中不能包含大类
        Optional<TaboosVo> first = request.getTaboos()
                .stream()
                .filter(taboosVo -> request.getCategoryCode().equals(taboosVo.getCategoryCode()))
                .findFirst();
        // A request fails when any taboo has the rule's own category code. For example, category A
        // with taboos [B, A] is rejected. getTaboos() must not be null, and a null category code
        // would fail at equals as soon as one taboo exists.
        if (first.isPresent()) {
            throw new BusinessException("禁忌中药中不能包含本大类");
        }


        // All checks run before the DTO is built and saved, so a rejected request writes nothing.
        ManagerManualRuleDto managerManualRuleDto = RuleAssembler.categoryToManagerManualRuleDto(request);
        ruleMangerService.addOrModifyRule(managerManualRuleDto);
        return Result.success();
    }


    /**
     * Stamps the same user as both creator and updater, so the service receives complete operator
     * data whether the rule is new or edited.
     */
    private void fillOperatorInfo(OperatorVo operatorVo) {
        UserInfo userInfo = UserContainer.getUserInfo();
        if (userInfo == null) {
            log.info("用户未获取到");
            throw new BusinessException("用户未登录");
        }
        // A missing user throws above, so these setters always receive a real username and id.
        operatorVo.setCreateBy(userInfo.getUsername());
        operatorVo.setCreateById(String.valueOf(userInfo.getUserId()));
        operatorVo.setUpdateById(String.valueOf(userInfo.getUserId()));
        operatorVo.setUpdateBy(userInfo.getUsername());
    }


    @Override
    public Result audit(TcmAuditRequest request) {
        // Performs the same login check as fillOperatorInfo, but inline and logged at error level.
        UserInfo userInfo = UserContainer.getUserInfo();
        if (userInfo == null) {
            log.error("用户未获取到");
            throw new BusinessException("用户未登录");
        }
        // Only the update fields are set; an audit records no creator.
        request.setUpdateBy(userInfo.getUsername());
        request.setUpdateById(String.valueOf(userInfo.getUserId()));
        ruleMangerService.audit(request);
        return Result.success();
    }

    @Override
    public Result addOrModifySmallCategoryRule(TcmAddOrModifySmallCategoryRequest request) {

        // Small-category saves only stamp the operator. They skip the rule-type, duplicate and
        // self-taboo checks done for categories.
        fillOperatorInfo(request.getOperatorVo());
        ManagerManualRuleDto managerManualRuleDto = SmallCategoryAssembler.reqToSmallCategoryDto(request);
        ruleMangerService.addOrModifyRule(managerManualRuleDto);
        return Result.success();
    }

    @Override
    public Result<TcmSmallCategoryDetailResponse> smallCategoryDetail(TcmSmallCategoryDetailRequest request) {
        // The detail is looked up by id alone. listCategoryRules returns a list, and the assembler
        // reduces it to one response.
        MangerRuleQueryDto mangerRuleQueryDto = new MangerRuleQueryDto();
        mangerRuleQueryDto.setId(request.getId());
        List<MangerRuleListDto> mangerRuleListDtos = ruleMangerService.listCategoryRules(mangerRuleQueryDto);
        TcmSmallCategoryDetailResponse response = SmallCategoryAssembler.categoryDBDataToCategoryDetailResponse(mangerRuleListDtos);
        return Result.success(response);
    }

    @Override
    public Result checkExistsSmallCategoryRule(CheckSmallCategoryRequest request) {
        LambdaQueryWrapper<TcmManualRuleConfig> query = new LambdaQueryWrapper<>();
        // Counts rows whose code is any of the requested codes and whose isDeleted value is "no".
        // For example, codes [X, Y] with one live rule for X give a count of 1 and a failure.
        query.in(TcmManualRuleConfig::getCode, request.getCodes());
        query.eq(TcmManualRuleConfig::getIsDeleted, "no");
        int count = tcmManualRuleConfigService.count(query);
        if (count > 0) {
            // A conflict is returned as a failure Result rather than thrown, so the caller must
            // check the result.
            return Result.failure("小类已存在规则");
        }
        return Result.success();
    }

    @Override
    public Result<List<String>> getAllSmallRules() {
        // Passed straight through from the service without changes.
        return Result.success(tcmManualRuleConfigService.getAllSmallRules());
    }

}

/*
 * Manages platform-sourced union-prescription rules of two kinds, duplicate-therapy rules and
 * interaction (DDI) rules. Each rule is stored as a header row, two child lists linked by
 * parent_id, and an organ relation row. Listing builds a parameter map for a paginated mapper
 * query, converts the entities to VOs with an assembler, and rebuilds the page with the query's
 * total. Adds and updates first run checkDupCode or checkDdiCode, which reject submitted code sets
 * that overlap each other or already exist in either orientation; only then do they write the
 * header, the children and the relation, in that order. Every successful write ends by calling
 * addLog, which stores the audit record on another thread and so outside the caller's transaction.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.DateUtils;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.quake.application.assembler.DDIRuleAssembler;
import com.garneno.cloud.ba.quake.application.assembler.DuplicatetherapyRuleAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.BooleanEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.ChemicalCompositionEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.OperationType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleFromType;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleItemType;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.UnionPrescriptionRulesItems;
import com.garneno.cloud.ba.quake.domain.log.service.IUnionCheckPrescriptionLogService;
import com.garneno.cloud.ba.quake.domain.rule.dao.DdiMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.DuplicatetherapyMapper;
import com.garneno.cloud.ba.quake.domain.rule.dao.OrganRelationMapper;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DdiRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupContraryInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DupInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;
import com.garneno.cloud.ba.quake.domain.rule.entity.OrganRelation;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiContraryListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDdiService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupContraryListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDupListService;
import com.garneno.cloud.ba.quake.domain.rule.service.IDuplicatetherapyService;
import com.garneno.cloud.ba.quake.domain.rule.service.IOrganRelationService;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.IUnionCheckPrescriptionService;
import com.garneno.cloud.ba.quake.domain.rulerelation.entity.RuleOrganRelation;
import com.garneno.cloud.ba.quake.model.request.log.UnionCheckPrescriptionLogVO;
import com.garneno.cloud.ba.quake.model.request.rule.DdiContraryInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.DdiInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.DdiRuleVO;
import com.garneno.cloud.ba.quake.model.request.rule.DuplicatetherapyRuleVO;
import com.garneno.cloud.ba.quake.model.request.userInfo.OperateInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * The base class is bound to DuplicatetherapyMapper, so baseMapper always means the
 * duplicate-therapy mapper. Interaction rules go through the separately injected ddiMapper and DDI
 * services instead.
 */
@Service
public class UnionCheckPrescriptionServiceImpl extends ServiceImpl<DuplicatetherapyMapper, DuplicatetherapyRule> implements IUnionCheckPrescriptionService {
    /**
     * Info-level messages are written for rejected input and just before each BusinessException,
     * so the logs show which write step stopped a save.
     */
    private static final Logger log = Logger.getLogger(UnionCheckPrescriptionServiceImpl.class);
    /**
     * Receives the audit entries that addLog builds for add, modify, stop and enable operations.
     */
    @Autowired
    private IUnionCheckPrescriptionLogService iUnionCheckPrescriptionLogService;
    /**
     * Service for the contrary-code child rows of a duplicate-therapy rule. The code batch-saves,
     * lists and deletes these rows by parent_id through it.
     */
    @Autowired
    private IDupContraryListService dupContraryListMapper;
    /**
     * Service for the item-code child rows of a duplicate-therapy rule, used in the same ways as
     * the contrary service above.
     */
    @Autowired
    private IDupListService dupListMapper;
    /**
     * Batch-saves the organ relation row when a rule is added, and finds and removes that row in
     * the delete helpers.
     */
    @Autowired
    private IOrganRelationService organRelationService;
    /**
     * Updates the relation row by rule id when a rule is edited or its stop/enable state changes.
     */
    @Autowired
    private OrganRelationMapper organRelationMapper;
    /**
     * Saves new duplicate-therapy headers so that the generated id is available for the children.
     * It also looks up and removes headers in delRules.
     */
    @Autowired
    private IDuplicatetherapyService iDuplicatetherapyService;
    /**
     * Mapper for interaction rules. It serves paging, single lookup, the candidate search in
     * checkDdiCode, and header updates.
     */
    @Autowired
    private DdiMapper ddiMapper;
    /**
     * Saves new interaction headers and fetches and removes them in delDdiRules.
     */
    @Autowired
    private IDdiService iDdiService;
    /**
     * Child rows holding the item side of an interaction rule, keyed by parent_id.
     */
    @Autowired
    private IDdiListService iDdiListService;
    /**
     * Child rows holding the contrary side of an interaction rule, keyed by parent_id.
     */
    @Autowired
    private IDdiContraryListService iDdiContraryListService;

    /***
     * 获取重复用药规则信息
     * @param current
     * @param size
     * @return
     */
    @Override
    public Result<Page<DuplicatetherapyRuleVO>> getDupRuleList(Integer current, Integer size, String name, String warningLevel, String description, String isDelete) {

        // When current or size is null, the Page keeps its own defaults rather than forcing a
        // value.
        Page pageConf = new Page();
        if (!ObjectUtils.isEmpty(current)) {
            pageConf.setCurrent(current);
        }
        if (!ObjectUtils.isEmpty(size)) {
            pageConf.setSize(size);
        }
        // Raw map read by the mapper query. ruleType and ruleFromType are always present, so only
        // platform union duplicate-therapy rules are listed. The optional filters are added only
        // when they are neither null nor "".
        Map queryMap = new HashMap<>();
        queryMap.put("ruleType", RuleItemType.getRuleType(RuleItemType.UNION_DUPLICATE_THERAPY));
        queryMap.put("ruleFromType", RuleFromType.PLATFORM.getType());
        // Spring's StringUtils.isEmpty treats both null and "" as empty, so an empty filter field
        // from a form adds no condition.
        if (!org.springframework.util.StringUtils.isEmpty(isDelete)) {
            queryMap.put("isDelete", isDelete);
        }
        if (!org.springframework.util.StringUtils.isEmpty(name)) {
            queryMap.put("name", name);
        }
        if (!org.springframework.util.StringUtils.isEmpty(warningLevel)) {
            queryMap.put("warningLevel", warningLevel);
        }
        if (!org.springframework.util.StringUtils.isEmpty(description)) {
            queryMap.put("description", description);
        }
        // The paginated query also fills pageConf's total, which is why the total is read from
        // pageConf further down and not from a separate count.
        IPage<DuplicatetherapyRule> duplicatetherapyRuleIPage = baseMapper.getUnionCheckPrescriptionList(pageConf, queryMap);

        // StringUtils.isEmpty(Object) is true only for null or "", so here it works as a null
        // check. getSize() is the page's size value, so a page whose size is below 1 also ends in
        // a failure Result.
        if (StringUtils.isEmpty(duplicatetherapyRuleIPage) || duplicatetherapyRuleIPage.getSize() < 1) {
            return Result.failure("获取联合审方，重复用药规则数据为空");
        }

        // The assembler turns the entity records into VOs for the response. The entity page itself
        // is not returned.
        List<DuplicatetherapyRuleVO> duplicatetherapyRuleVOS = DuplicatetherapyRuleAssembler.dupTDupPOJO(duplicatetherapyRuleIPage.getRecords());
        // A second Page is built because its record type differs. It mirrors the request's current
        // and size and copies the total. For example, current 2, size 10 and 23 matching rules
        // returns the page-2 records with total 23.
        Page pageVOConf = new Page();
        if (!ObjectUtils.isEmpty(current)) {
            pageVOConf.setCurrent(current);
        }
        if (!ObjectUtils.isEmpty(size)) {
            pageVOConf.setSize(size);
        }
        pageVOConf.setRecords(duplicatetherapyRuleVOS);
        pageVOConf.setTotal(pageConf.getTotal());
        return Result.success(pageVOConf);
    }

    /***
     * 检查重复用药之前是否已经添加过，验证添加规则是否重复并相反
     * @param unionPrescriptionRulesItem
     * @return
     */
    public boolean checkDupCode(UnionPrescriptionRulesItems unionPrescriptionRulesItem) {
        // Only the first entry of each list supplies the type, so each side is treated as all one
        // type. A null or empty list on either side makes this line throw before any query runs.
        String itemType = unionPrescriptionRulesItem.getDupItemList().get(0).getType();
        String contraryType = unionPrescriptionRulesItem.getDupContraryLists().get(0).getType();
        // Plain codes are used when a side is of the composition type. The ATC codes collected
        // next are used when a side is of the composition-type type.
        List<String> itemList = unionPrescriptionRulesItem.getDupItemList().stream().map(dupInfo -> dupInfo.getCode()).collect(Collectors.toList());
        List<String> contraryList = unionPrescriptionRulesItem.getDupContraryLists().stream().map(dupContraryInfo -> dupContraryInfo.getCode()).collect(Collectors.toList());
        List<String> actItemList = unionPrescriptionRulesItem.getDupItemList().stream().map(dupInfo -> dupInfo.getAtcCode()).collect(Collectors.toList());
        List<String> actContraryList = unionPrescriptionRulesItem.getDupContraryLists().stream().map(dupContraryInfo -> dupContraryInfo.getAtcCode()).collect(Collectors.toList());
        // Self-check before querying: when both sides have the same type and share at least one
        // code, the rule is rejected. For example, items [A, B] and contraries [B, C] share B, so
        // disjoint is false and the method returns true. Sides of different types skip this check.
        if (itemType.equals(contraryType)) {
            if (ChemicalCompositionEnum.COMPOSITION.getType().equals(itemType)) {
                boolean flag = Collections.disjoint(itemList, contraryList);
                if (!flag) {
                    return true;
                }
            }
            if (ChemicalCompositionEnum.COMPOSITION_TYPE.getType().equals(itemType)) {
                boolean flag = Collections.disjoint(actItemList, actContraryList);
                if (!flag) {
                    return true;
                }
            }
        }

        // Builds the candidate search for existing platform duplicate-therapy rules. Both code
        // forms for each side, both types and ruleId are passed, and the loop below re-checks
        // every returned row exactly, so the mapper's result acts only as a candidate set.
        Map queryMap = new HashMap<>();
        queryMap.put("ruleType", RuleItemType.getRuleType(RuleItemType.UNION_DUPLICATE_THERAPY));
        queryMap.put("ruleFromType", RuleFromType.PLATFORM.getType());
        queryMap.put("ruleId", unionPrescriptionRulesItem.getRuleId());
        queryMap.put("itemList", itemList);
        queryMap.put("actItemList", actItemList);
        queryMap.put("contraryList", contraryList);
        queryMap.put("actContraryList", actContraryList);
        queryMap.put("itemType", itemType);
        queryMap.put("contraryType", contraryType);

        List<DuplicatetherapyRule> duplicatetherapyRuleList = baseMapper.getDupListCode(queryMap);

        // No candidates means no stored rule can match, so the submission counts as new.
        if (StringUtils.isEmpty(duplicatetherapyRuleList) || duplicatetherapyRuleList.size() < 1) {
            return false;
        }
        // iflag turns true at the first stored rule matching in either orientation. The loop then
        // breaks, so further rows are not examined.
        boolean iflag = false;
        for (DuplicatetherapyRule duplicatetherapyRule : duplicatetherapyRuleList) {
            // Both sides are compositions, so plain codes are compared. The stored item codes are
            // compared with the submitted items and the stored contrary codes with the submitted
            // contraries; after that, the sides are swapped.
            if ((ChemicalCompositionEnum.COMPOSITION.getType().equals(itemType))
                    && ChemicalCompositionEnum.COMPOSITION.getType().equals(contraryType)) {
                // Rows lacking either stored code string are skipped, because splitting them is
                // impossible and such a row cannot match on plain codes.
                if (StringUtils.isEmpty(duplicatetherapyRule.getDupItemCode()) || StringUtils.isEmpty(duplicatetherapyRule.getDupContraryCode())) {
                    continue;
                }
                // Order does not matter. The stored comma-separated codes and the submitted codes
                // are each sorted and joined before they are compared. For example, stored "B,A"
                // becomes "A,B" and submitted [A, B] also becomes "A,B", so they match.
                boolean iiflag = Arrays.asList(duplicatetherapyRule.getDupItemCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(itemList.stream().sorted().collect(Collectors.joining(",")));
                boolean ccflag = Arrays.asList(duplicatetherapyRule.getDupContraryCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(contraryList.stream().sorted().collect(Collectors.joining(",")));
                if (iiflag && ccflag) {
                    iflag = true;
                    break;
                }
                // Swapped orientation: a stored rule with item "A" and contrary "B" matches a
                // submission with items [B] and contraries [A]. Both sorted joins agree, so the
                // pair counts as already present.
                boolean ciflag = Arrays.asList(duplicatetherapyRule.getDupItemCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(contraryList.stream().sorted().collect(Collectors.joining(",")));
                boolean icflag = Arrays.asList(duplicatetherapyRule.getDupContraryCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(itemList.stream().sorted().collect(Collectors.joining(",")));
                if (ciflag && icflag) {
                    iflag = true;
                    break;
                }
            }
            // Mixed case: the item side uses plain codes and the contrary side uses ATC codes. The
            // direct check pairs the stored item codes with the items and the stored contrary ATC
            // codes with the contrary ATC list.
            if ((ChemicalCompositionEnum.COMPOSITION.getType().equals(itemType))
                    && ChemicalCompositionEnum.COMPOSITION_TYPE.getType().equals(contraryType)) {
                // The direct comparison runs only when both stored strings are present. Otherwise
                // the empty branch lets control fall through to the swapped check instead of
                // skipping the row.
                if (StringUtils.isEmpty(duplicatetherapyRule.getDupItemCode()) || StringUtils.isEmpty(duplicatetherapyRule.getDupContraryActCode())) {

                } else {
                    boolean icflag = Arrays.asList(duplicatetherapyRule.getDupItemCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(itemList.stream().sorted().collect(Collectors.joining(",")));
                    boolean iiflag = Arrays.asList(duplicatetherapyRule.getDupContraryActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actContraryList.stream().sorted().collect(Collectors.joining(",")));
                    if (iiflag && icflag) {
                        iflag = true;
                        break;
                    }
                }
                // Swapped check for the mixed case: the stored contrary plain codes are compared
                // with the submitted items, and the stored item ATC codes with the submitted
                // contrary ATC codes.
                if (StringUtils.isEmpty(duplicatetherapyRule.getDupContraryCode()) || StringUtils.isEmpty(duplicatetherapyRule.getDupItemActCode())) {

                } else {
                    boolean ccflag = Arrays.asList(duplicatetherapyRule.getDupContraryCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(itemList.stream().sorted().collect(Collectors.joining(",")));
                    boolean ciflag = Arrays.asList(duplicatetherapyRule.getDupItemActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actContraryList.stream().sorted().collect(Collectors.joining(",")));
                    if (ccflag && ciflag) {
                        iflag = true;
                        break;
                    }
                }
            } else if ((ChemicalCompositionEnum.COMPOSITION_TYPE.getType().equals(itemType))
                    && ChemicalCompositionEnum.COMPOSITION_TYPE.getType().equals(contraryType)) {
                // Both sides are composition types, so only ATC codes are compared. A stored row
                // missing either ATC string cannot match and is skipped.
                if (StringUtils.isEmpty(duplicatetherapyRule.getDupItemActCode()) || StringUtils.isEmpty(duplicatetherapyRule.getDupContraryActCode())) {
                    continue;
                }
                // Direct orientation on ATC codes. After sorting, stored "N02,M01" and submitted
                // [M01, N02] both read "M01,N02" and compare equal.
                boolean icflag = Arrays.asList(duplicatetherapyRule.getDupItemActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actItemList.stream().sorted().collect(Collectors.joining(",")));
                boolean iiflag = Arrays.asList(duplicatetherapyRule.getDupContraryActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actContraryList.stream().sorted().collect(Collectors.joining(",")));
                if (iiflag && icflag) {
                    iflag = true;
                    break;
                }
                // Swapped orientation on ATC codes: the stored contrary ATC codes are compared
                // with the submitted item ATC codes, and the stored item ATC codes with the
                // submitted contrary ATC codes.
                boolean ccflag = Arrays.asList(duplicatetherapyRule.getDupContraryActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actItemList.stream().sorted().collect(Collectors.joining(",")));
                boolean ciflag = Arrays.asList(duplicatetherapyRule.getDupItemActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actContraryList.stream().sorted().collect(Collectors.joining(",")));
                if (ccflag && ciflag) {
                    iflag = true;
                    break;
                }
            } else if ((ChemicalCompositionEnum.COMPOSITION_TYPE.getType().equals(itemType))
                    && ChemicalCompositionEnum.COMPOSITION.getType().equals(contraryType)) {
                // Mixed case with ATC codes on the item side and plain codes on the contrary side,
                // the mirror of the earlier mixed branch.
                if (StringUtils.isEmpty(duplicatetherapyRule.getDupItemActCode()) || StringUtils.isEmpty(duplicatetherapyRule.getDupContraryCode())) {

                } else {
                    boolean icflag = Arrays.asList(duplicatetherapyRule.getDupItemActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actItemList.stream().sorted().collect(Collectors.joining(",")));
                    boolean iiflag = Arrays.asList(duplicatetherapyRule.getDupContraryCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(contraryList.stream().sorted().collect(Collectors.joining(",")));
                    if (iiflag && icflag) {
                        iflag = true;
                        break;
                    }
                }
                // Swapped check: the stored contrary ATC codes are compared with the submitted
                // item ATC codes, and the stored item plain codes with the submitted contraries.
                if (StringUtils.isEmpty(duplicatetherapyRule.getDupContraryActCode()) || StringUtils.isEmpty(duplicatetherapyRule.getDupItemCode())) {

                } else {
                    boolean ccflag = Arrays.asList(duplicatetherapyRule.getDupContraryActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actItemList.stream().sorted().collect(Collectors.joining(",")));
                    boolean ciflag = Arrays.asList(duplicatetherapyRule.getDupItemCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(contraryList.stream().sorted().collect(Collectors.joining(",")));
                    if (ccflag && ciflag) {
                        iflag = true;
                        break;
                    }
                }

            }
        }
        // True means the caller must refuse the save; false lets it go ahead.
        return iflag;
    }

    /***
     * 检查相互作用之前是否已经添加过，验证添加规则是否重复并相反
     * @param unionPrescriptionRulesItem
     * @return
     */
    public boolean checkDdiCode(UnionPrescriptionRulesItems unionPrescriptionRulesItem) {
        // Same procedure as checkDupCode, applied to the interaction lists. It has the same
        // precondition: both lists must be non-empty, or get(0) throws.
        String itemType = unionPrescriptionRulesItem.getDdiItemList().get(0).getType();
        String contraryType = unionPrescriptionRulesItem.getDdiContraryItemList().get(0).getType();
        List<String> itemList = unionPrescriptionRulesItem.getDdiItemList().stream().map(dupInfo -> dupInfo.getCode()).collect(Collectors.toList());
        List<String> contraryList = unionPrescriptionRulesItem.getDdiContraryItemList().stream().map(dupContraryInfo -> dupContraryInfo.getCode()).collect(Collectors.toList());
        List<String> actItemList = unionPrescriptionRulesItem.getDdiItemList().stream().map(dupInfo -> dupInfo.getAtcCode()).collect(Collectors.toList());
        List<String> actContraryList = unionPrescriptionRulesItem.getDdiContraryItemList().stream().map(dupContraryInfo -> dupContraryInfo.getAtcCode()).collect(Collectors.toList());
        // A rule whose two sides share a code of the same type is rejected without touching the
        // database.
        if (itemType.equals(contraryType)) {
            if (ChemicalCompositionEnum.COMPOSITION.getType().equals(itemType)) {
                boolean flag = Collections.disjoint(itemList, contraryList);
                if (!flag) {
                    return true;
                }
            }
            if (ChemicalCompositionEnum.COMPOSITION_TYPE.getType().equals(itemType)) {
                boolean flag = Collections.disjoint(actItemList, actContraryList);
                if (!flag) {
                    return true;
                }
            }
        }
        // The candidate search is scoped to platform union DDI rules and goes through ddiMapper
        // instead of baseMapper.
        Map queryMap = new HashMap<>();
        queryMap.put("ruleType", RuleItemType.getRuleType(RuleItemType.UNION_DDI));
        queryMap.put("ruleFromType", RuleFromType.PLATFORM.getType());
        queryMap.put("ruleId", unionPrescriptionRulesItem.getRuleId());
        queryMap.put("itemList", itemList);
        queryMap.put("actItemList", actItemList);
        queryMap.put("contraryList", contraryList);
        queryMap.put("actContraryList", actContraryList);
        queryMap.put("itemType", itemType);
        queryMap.put("contraryType", contraryType);
        List<DdiRule> ddiRuleList = ddiMapper.getDdiListCode(queryMap);

        // With no candidate rows the submission is treated as new.
        if (StringUtils.isEmpty(ddiRuleList) || ddiRuleList.size() < 1) {
            return false;
        }
        // Flag set by the first stored rule that matches in either orientation, ending the loop.
        boolean iflag = false;
        for (DdiRule ddiRule : ddiRuleList) {
            // Composition against composition: the plain codes of both sides are compared directly
            // and then swapped.
            if ((ChemicalCompositionEnum.COMPOSITION.getType().equals(itemType))
                    && ChemicalCompositionEnum.COMPOSITION.getType().equals(contraryType)) {
                // Rows missing either plain-code string cannot match and move straight to the next
                // rule.
                if (StringUtils.isEmpty(ddiRule.getDdiItemCode()) || StringUtils.isEmpty(ddiRule.getDdiContraryCode())) {
                    continue;
                }
                // For example, stored "C,A" and submitted [A, C] both become "A,C" and match,
                // whatever order the codes were entered in.
                boolean icflag = Arrays.asList(ddiRule.getDdiItemCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(itemList.stream().sorted().collect(Collectors.joining(",")));
                boolean iiflag = Arrays.asList(ddiRule.getDdiContraryCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(contraryList.stream().sorted().collect(Collectors.joining(",")));
                if (iiflag && icflag) {
                    iflag = true;
                    break;
                } else {
                    //判断相反的成分
                    boolean ccflag = Arrays.asList(ddiRule.getDdiContraryCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(itemList.stream().sorted().collect(Collectors.joining(",")));
                    boolean ciflag = Arrays.asList(ddiRule.getDdiItemCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(contraryList.stream().sorted().collect(Collectors.joining(",")));
                    if (ccflag && ciflag) {
                        iflag = true;
                        break;
                    }
                }
            } else if ((ChemicalCompositionEnum.COMPOSITION.getType().equals(itemType))
                    && ChemicalCompositionEnum.COMPOSITION_TYPE.getType().equals(contraryType)) {
                // Mixed plain/ATC case. A missing stored string skips only the direct comparison,
                // and control falls through to the swapped one.
                if (StringUtils.isEmpty(ddiRule.getDdiItemCode()) || StringUtils.isEmpty(ddiRule.getDdiContraryActCode())) {

                } else {
                    boolean icflag = Arrays.asList(ddiRule.getDdiItemCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(itemList.stream().sorted().collect(Collectors.joining(",")));
                    boolean iiflag = Arrays.asList(ddiRule.getDdiContraryActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actContraryList.stream().sorted().collect(Collectors.joining(",")));
                    if (iiflag && icflag) {
                        iflag = true;
                        break;
                    }
                }
                // If a field needed for the swapped comparison is missing, control moves on to the
                // next stored rule.
                if (StringUtils.isEmpty(ddiRule.getDdiContraryCode()) || StringUtils.isEmpty(ddiRule.getDdiItemActCode())) {
                    continue;
                }
                // Stored contrary plain codes against the submitted items, and stored item ATC
                // codes against the submitted contrary ATC codes.
                boolean ccflag = Arrays.asList(ddiRule.getDdiContraryCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(itemList.stream().sorted().collect(Collectors.joining(",")));
                boolean ciflag = Arrays.asList(ddiRule.getDdiItemActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actContraryList.stream().sorted().collect(Collectors.joining(",")));
                if (ccflag && ciflag) {
                    iflag = true;
                    break;
                }
            } else if ((ChemicalCompositionEnum.COMPOSITION_TYPE.getType().equals(itemType))
                    && ChemicalCompositionEnum.COMPOSITION_TYPE.getType().equals(contraryType)) {
                // Both sides are composition types, so only ATC strings are used, and rows lacking
                // either one are skipped.
                if (StringUtils.isEmpty(ddiRule.getDdiItemActCode()) || StringUtils.isEmpty(ddiRule.getDdiContraryActCode())) {
                    continue;
                }
                boolean icflag = Arrays.asList(ddiRule.getDdiItemActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actItemList.stream().sorted().collect(Collectors.joining(",")));
                boolean iiflag = Arrays.asList(ddiRule.getDdiContraryActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actContraryList.stream().sorted().collect(Collectors.joining(",")));
                if (iiflag && icflag) {
                    iflag = true;
                    break;
                }
                // Swapped ATC orientation: a stored pair (X, Y) matches a submission of (Y, X).
                boolean ccflag = Arrays.asList(ddiRule.getDdiContraryActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actItemList.stream().sorted().collect(Collectors.joining(",")));
                boolean ciflag = Arrays.asList(ddiRule.getDdiItemActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actContraryList.stream().sorted().collect(Collectors.joining(",")));
                if (ccflag && ciflag) {
                    iflag = true;
                    break;
                }
            } else if ((ChemicalCompositionEnum.COMPOSITION_TYPE.getType().equals(itemType))
                    && ChemicalCompositionEnum.COMPOSITION.getType().equals(contraryType)) {
                // Item side on ATC codes and contrary side on plain codes. The direct check runs
                // only when both stored strings are present.
                if (StringUtils.isEmpty(ddiRule.getDdiItemActCode()) || StringUtils.isEmpty(ddiRule.getDdiContraryCode())) {

                } else {
                    boolean icflag = Arrays.asList(ddiRule.getDdiItemActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actItemList.stream().sorted().collect(Collectors.joining(",")));
                    boolean iiflag = Arrays.asList(ddiRule.getDdiContraryCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(contraryList.stream().sorted().collect(Collectors.joining(",")));
                    if (iiflag && icflag) {
                        iflag = true;
                        break;
                    }
                }
                // The swapped comparison needs the stored contrary ATC codes and the stored item
                // plain codes; without them the row is skipped.
                if (StringUtils.isEmpty(ddiRule.getDdiContraryActCode()) || StringUtils.isEmpty(ddiRule.getDdiItemCode())) {
                    continue;
                }
                // Stored contrary ATC codes against the submitted item ATC codes, and stored item
                // plain codes against the submitted contraries.
                boolean ccflag = Arrays.asList(ddiRule.getDdiContraryActCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(actItemList.stream().sorted().collect(Collectors.joining(",")));
                boolean ciflag = Arrays.asList(ddiRule.getDdiItemCode().split(",")).stream().sorted().collect(Collectors.joining(",")).equals(contraryList.stream().sorted().collect(Collectors.joining(",")));
                if (ccflag && ciflag) {
                    iflag = true;
                    break;
                }
            }
        }
        // The result decides whether addDdiRule and updateDdiRule reject the request.
        return iflag;
    }

    /***
     * 添加重复用药规则
     * @param unionPrescriptionRulesItem
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result addDupRule(String organCode, OperateInfo operateInfo, UnionPrescriptionRulesItems unionPrescriptionRulesItem) {
        // The request is serialised into the log before any validation, so rejected requests still
        // show their input.
        log.info("保存规则入参=" + JsonUtil.toJSON(unionPrescriptionRulesItem));
        List<OrganRelation> relations = new ArrayList<>();
        // Catches a null request before checkDupCode dereferences it. A failure Result is returned
        // instead of an exception, and nothing has been written yet.
        if (StringUtils.isEmpty(unionPrescriptionRulesItem)) {
            log.info("添加重复用药规则信息数据不能为空");
            return Result.failure("添加重复用药规则信息数据不能为空");
        }
        // Duplicates are refused with a normal return before any insert, so the transaction has
        // nothing to roll back.
        if (checkDupCode(unionPrescriptionRulesItem)) {
            log.info("成分/成分类别与重复用药的成分/成分类别重复，不可保存");
            return Result.failure("成分/成分类别与重复用药的成分/成分类别重复，不可保存");
        }
        List<DupContraryInfo> dupContraryLists = new ArrayList<>();
        List<DupInfo> dupLists = new ArrayList<>();
        // The header gets a fresh code from IdGenerator using the given prefix. The organ code
        // comes from the caller, not from the request body.
        DuplicatetherapyRule item = new DuplicatetherapyRule();
        item.setCode(IdGenerator.getNewId("UDP"));
        item.setOrganCode(organCode);
        item.setDescription(unionPrescriptionRulesItem.getDescription());
        item.setWarningLevel(unionPrescriptionRulesItem.getWarningLevel());
        // ruleState is copied only when non-empty; otherwise the entity keeps its own default.
        if (!org.springframework.util.StringUtils.isEmpty(unionPrescriptionRulesItem.getRuleState())) {
            item.setRuleState(unionPrescriptionRulesItem.getRuleState());
        }
        // MyBatis-Plus save writes the generated id back into item, which the child rows and the
        // relation need as their parent and rule id.
        boolean result = iDuplicatetherapyService.save(item);
        if (result) {
            // Each submitted child entity is changed in place to carry the new rule id as parentId
            // and is collected for the batch insert.
            if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDupItemList())) {
                for (DupContraryInfo dupContraryList : unionPrescriptionRulesItem.getDupContraryLists()) {
                    dupContraryList.setParentId(item.getId());
                    dupContraryLists.add(dupContraryList);
                }
            }
            if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDupItemList())) {
                for (DupInfo dupList : unionPrescriptionRulesItem.getDupItemList()) {
                    dupList.setParentId(item.getId());
                    dupLists.add(dupList);
                }
            }
            // Both child lists must be non-empty. Otherwise the else branch throws, and
            // rollbackFor = Exception.class undoes the header row that was already inserted.
            if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDupItemList()) && !CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDupContraryLists())) {
                // Contrary rows are saved first and item rows second. A false result from either
                // throws and rolls back every insert made so far.
                boolean dupItemFlag = dupContraryListMapper.saveBatch(dupContraryLists);
                if (!dupItemFlag) {
                    log.info("联合审方保存重复用药重复成分明细失败");
                    throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
                }
                boolean dupFlag = dupListMapper.saveBatch(dupLists);
                if (!dupFlag) {
                    log.info("联合审方保存重复用药药品成分明细表失败");
                    throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
                }
                // The relation row links the new rule to the organ as a platform rule of the union
                // duplicate-therapy type.
                OrganRelation relation = new OrganRelation();
                relation.setRuleId(item.getId());
                relation.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DUPLICATE_THERAPY));
                relation.setRuleFromType(RuleFromType.PLATFORM.getType());
                relation.setOrganCode(organCode);
                if (!org.springframework.util.StringUtils.isEmpty(unionPrescriptionRulesItem.getRuleState())) {
                    // Integer.parseInt throws NumberFormatException for a non-numeric ruleState,
                    // which rolls back the header and the child rows.
                    relation.setRuleState(Integer.parseInt(unionPrescriptionRulesItem.getRuleState()));
                }
                relations.add(relation);
                if (StringUtils.isEmpty(relations)) {
                    log.info("联合审方关系维护表数据为空");
                    throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
                }
                // The relation insert is the last database write. Its failure throws and undoes
                // everything this call has written.
                boolean relaFlag = organRelationService.saveBatch(relations);
                if (!relaFlag) {
                    log.info("联合审方保存关系维护表失败");
                    throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
                }
                // operateInfo and its user id must be non-null here, or toString throws after the
                // writes and the whole add is rolled back.
                UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO = new UnionCheckPrescriptionLogVO();
                unionCheckPrescriptionLogVO.setOperationStatus(OperationType.ADD.getType());
                unionCheckPrescriptionLogVO.setOperationName(operateInfo.getName());
                unionCheckPrescriptionLogVO.setOperatonCode(operateInfo.getUserId().toString());
                unionCheckPrescriptionLogVO.setRuleId(item.getId());
                unionCheckPrescriptionLogVO.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DUPLICATE_THERAPY));
                // The log entry is written asynchronously, so success is returned without waiting
                // for it.
                addLog(unionCheckPrescriptionLogVO);
                return Result.success();
            } else {
                // Reached when either child list is empty. The throw undoes the header insert, so
                // no rule is left without children.
                log.info("联合审方保存重复用药成分明细数据为空");
                throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
            }
        } else {
            // save returned false, so no id exists and nothing further is attempted.
            log.info("联合审方保存重复用药规则失败");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
    }

    /***
     * 修改重复用药规则
     * @param unionPrescriptionRulesItem
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result updateDupRule(String organCode, OperateInfo operateInfo, UnionPrescriptionRulesItems unionPrescriptionRulesItem) {
        // The duplicate check runs before the rule id is validated. It sends ruleId, possibly
        // null, to the candidate query.
        if (checkDupCode(unionPrescriptionRulesItem)) {
            log.info("成分/成分类别与重复用药的成分/成分类别重复，不可保存");
            return Result.failure("成分/成分类别与重复用药的成分/成分类别重复，不可保存");
        }
        // Spring's isEmpty on a non-String object is true only for null, so any non-null id
        // passes.
        if (StringUtils.isEmpty(unionPrescriptionRulesItem.getRuleId())) {
            return Result.failure("规则id不能为空");
        }
        // Sparsely filled entity: only id, description, warning level, update time and organ code
        // are set. Which columns change depends on the mapper's updateStatusById statement.
        DuplicatetherapyRule duplicatetherapyRule = new DuplicatetherapyRule();
        duplicatetherapyRule.setId(unionPrescriptionRulesItem.getRuleId());
        duplicatetherapyRule.setDescription(unionPrescriptionRulesItem.getDescription());
        duplicatetherapyRule.setWarningLevel(unionPrescriptionRulesItem.getWarningLevel());
        duplicatetherapyRule.setUpdateTime(new Date());
        duplicatetherapyRule.setOrganCode(organCode);

        // A false result, for example when no row matched, throws and rolls back the transaction.
        boolean flag = baseMapper.updateStatusById(duplicatetherapyRule);
        if (!flag) {
            log.info("修改重复用药规则状态信息失败");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
        // The relation row for this rule id and type gets the caller's organ code and a new update
        // time.
        RuleOrganRelation ruleOrganRelation = new RuleOrganRelation();
        ruleOrganRelation.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DUPLICATE_THERAPY));
        ruleOrganRelation.setRuleId(unionPrescriptionRulesItem.getRuleId());
        ruleOrganRelation.setOrganCode(organCode);
        ruleOrganRelation.setUpdateTime(new Date());

        boolean relationFlag = organRelationMapper.updateStatusByRuleId(ruleOrganRelation);
        if (!relationFlag) {
            log.info("修改重复用药规则关系状态信息失败");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
        // Children are replaced, not merged: every row with this parent_id is deleted from both
        // child tables, and then the submitted lists are inserted. For example, stored items [A,
        // B] and submitted [C] leave only C.
        Map<String, Object> map = new HashMap<>();
        map.put("parent_id", unionPrescriptionRulesItem.getRuleId());
        dupListMapper.removeByMap(map);
        dupContraryListMapper.removeByMap(map);
        List<DupContraryInfo> dupContraryLists = new ArrayList<>();
        List<DupInfo> dupLists = new ArrayList<>();
        // The submitted children are stamped with the existing rule id, so the rows inserted again
        // stay attached to the same header.
        if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDupContraryLists())) {
            for (DupContraryInfo dupContraryList : unionPrescriptionRulesItem.getDupContraryLists()) {
                dupContraryList.setParentId(unionPrescriptionRulesItem.getRuleId());
                dupContraryLists.add(dupContraryList);
            }
        }
        if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDupItemList())) {
            for (DupInfo dupList : unionPrescriptionRulesItem.getDupItemList()) {
                dupList.setParentId(unionPrescriptionRulesItem.getRuleId());
                dupLists.add(dupList);
            }
        }
        // If either list is empty, the throw rolls back the deletions and the header and relation
        // updates, and the old children survive.
        if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDupItemList()) && !CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDupContraryLists())) {
            boolean dupItemFlag = dupContraryListMapper.saveBatch(dupContraryLists);
            if (!dupItemFlag) {
                log.info("联合审方保存重复用药重复成分明细失败");
                throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
            }
            boolean dupFlag = dupListMapper.saveBatch(dupLists);
            if (!dupFlag) {
                log.info("联合审方保存重复用药药品成分明细表失败");
                throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
            }
            // MODIFY is logged against the same rule id only after every child insert has
            // succeeded.
            UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO = new UnionCheckPrescriptionLogVO();
            unionCheckPrescriptionLogVO.setOperationStatus(OperationType.MODIFY.getType());
            unionCheckPrescriptionLogVO.setOperationName(operateInfo.getName());
            unionCheckPrescriptionLogVO.setOperatonCode(operateInfo.getUserId().toString());
            unionCheckPrescriptionLogVO.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DUPLICATE_THERAPY));
            unionCheckPrescriptionLogVO.setRuleId(unionPrescriptionRulesItem.getRuleId());
            addLog(unionCheckPrescriptionLogVO);
            return Result.success();
        } else {
            log.info("联合审方保存重复用药成分明细数据为空");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }

    }

    /***
     * 根据规则id获取重复用药规则的信息
     * @param ruleId
     * @return
     */
    @Override
    public Result getDupRuleInfoById(Integer ruleId) {

        // The empty VO is replaced by the assembler result once the header is found.
        DuplicatetherapyRuleVO duplicatetherapyRuleVO = new DuplicatetherapyRuleVO();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ruleId", ruleId);
        // This mapper call takes only the parameter map and returns a single header. It is a
        // different overload from the paginated one used for listing.
        DuplicatetherapyRule duplicatetherapyRule = baseMapper.getUnionCheckPrescriptionList(paramMap);

        // A null header ends the call with a failure Result, and no child queries run.
        if (StringUtils.isEmpty(duplicatetherapyRule)) {
            return Result.failure("未查询到联合审方重复用药数据");
        }
        duplicatetherapyRuleVO = DuplicatetherapyRuleAssembler.dupTDup(duplicatetherapyRule);
        // Child rows are matched on the parent_id column and passed to the VO as entities without
        // conversion.
        QueryWrapper queryDup = new QueryWrapper();
        queryDup.eq("parent_id", ruleId);
        List dupList = dupListMapper.list(queryDup);
        // An empty list is not empty to StringUtils.isEmpty(Object), so it is still set on the VO;
        // only null is skipped.
        if (!StringUtils.isEmpty(dupList)) {
            duplicatetherapyRuleVO.setDupItemLists(dupList);
        }
        QueryWrapper queryDupItem = new QueryWrapper();
        queryDupItem.eq("parent_id", ruleId);
        List dupItemList = dupContraryListMapper.list(queryDupItem);
        if (!StringUtils.isEmpty(dupItemList)) {
            duplicatetherapyRuleVO.setDupContraryLists(dupItemList);
        }
        return Result.success(duplicatetherapyRuleVO);
    }

    /***
     * 根据规则id修改重复用药规则的停用启用状态信息
     * @param ruleId
     * @param operateInfo
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result updateDupRuleById(Integer ruleId, OperateInfo operateInfo, String isDelete) {
        // isDelete is passed through as given. The mapper's update decides what the value means
        // for the header row.
        DuplicatetherapyRule duplicatetherapyRule = new DuplicatetherapyRule();
        duplicatetherapyRule.setIsDelete(isDelete);
        duplicatetherapyRule.setId(ruleId.longValue());
        duplicatetherapyRule.setUpdateTime(new Date());
        // A failed header update throws before the relation row is touched.
        boolean flag = baseMapper.updateStatusById(duplicatetherapyRule);
        if (!flag) {
            log.info("修改重复用药规则状态信息失败");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
        // The relation row for this rule id and type gets the same isDelete value, which keeps
        // header and relation in step.
        RuleOrganRelation ruleOrganRelation = new RuleOrganRelation();
        ruleOrganRelation.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DUPLICATE_THERAPY));
        ruleOrganRelation.setRuleId(ruleId.longValue());
        ruleOrganRelation.setIsDelete(isDelete);
        ruleOrganRelation.setUpdateTime(new Date());

        boolean relationFlag = organRelationMapper.updateStatusByRuleId(ruleOrganRelation);
        if (!relationFlag) {
            log.info("修改重复用药规则关系状态信息失败");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
        UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO = new UnionCheckPrescriptionLogVO();
        // isDelete equal to the YES letter type is logged as STOP. Any other value, including
        // null, is logged as ON.
        if (BooleanEnum.YES.getLetterType().equals(isDelete)) {
            unionCheckPrescriptionLogVO.setOperationStatus(OperationType.STOP.getType());
        } else {
            unionCheckPrescriptionLogVO.setOperationStatus(OperationType.ON.getType());
        }
        // The name and user id are copied only when present, so a partial operateInfo still lets
        // the toggle and its log go through.
        if (!StringUtils.isEmpty(operateInfo.getName())) {
            unionCheckPrescriptionLogVO.setOperationName(operateInfo.getName());
        }
        if (!StringUtils.isEmpty(operateInfo.getUserId())) {
            unionCheckPrescriptionLogVO.setOperatonCode(operateInfo.getUserId().toString());
        }
        unionCheckPrescriptionLogVO.setRuleId(ruleId.longValue());
        unionCheckPrescriptionLogVO.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DUPLICATE_THERAPY));
        addLog(unionCheckPrescriptionLogVO);
        return Result.success("更新成功");
    }

    /**
     * 获取联合审方，相互作用及配伍禁忌规则数据
     *
     * @param current
     * @param size
     * @param name
     * @param warningLevel
     * @param description
     * @param isDelete
     * @return
     */
    @Override
    public Result<Page<DdiRuleVO>> getDdiRuleList(Integer current, Integer size, String name, String warningLevel, String description, String isDelete) {
        // Same flow as getDupRuleList, but the type is UNION_DDI and the query goes to ddiMapper.
        Page pageConf = new Page();
        if (!ObjectUtils.isEmpty(current)) {
            pageConf.setCurrent(current);
        }
        if (!ObjectUtils.isEmpty(size)) {
            pageConf.setSize(size);
        }
        Map queryMap = new HashMap<>();
        queryMap.put("ruleType", RuleItemType.getRuleType(RuleItemType.UNION_DDI));
        queryMap.put("ruleFromType", RuleFromType.PLATFORM.getType());
        if (!org.springframework.util.StringUtils.isEmpty(isDelete)) {
            queryMap.put("isDelete", isDelete);
        }
        if (!org.springframework.util.StringUtils.isEmpty(name)) {
            queryMap.put("name", name);
        }
        if (!org.springframework.util.StringUtils.isEmpty(warningLevel)) {
            queryMap.put("warningLevel", warningLevel);
        }
        if (!org.springframework.util.StringUtils.isEmpty(description)) {
            queryMap.put("description", description);
        }
        // The paginated call fills pageConf's total, which is copied into the returned page.
        IPage<DdiRule> ddiRuleIPage = ddiMapper.getDdiRuleList(pageConf, queryMap);

        // A null result, or a page whose size is below 1, produces a failure Result.
        if (StringUtils.isEmpty(ddiRuleIPage) || ddiRuleIPage.getSize() < 1) {
            return Result.failure("获取联合审方，相互作用规则数据为空");
        }

        // Entity records become DdiRuleVO objects. The new page below carries them with the
        // request's current and size.
        List<DdiRuleVO> ddiRuleVOS = DDIRuleAssembler.dupTDdiPOJO(ddiRuleIPage.getRecords());
        Page pageVOConf = new Page();
        if (!ObjectUtils.isEmpty(current)) {
            pageVOConf.setCurrent(current);
        }
        if (!ObjectUtils.isEmpty(size)) {
            pageVOConf.setSize(size);
        }
        pageVOConf.setRecords(ddiRuleVOS);
        pageVOConf.setTotal(pageConf.getTotal());
        return Result.success(pageVOConf);
    }

    /**
     * 添加相互作用及配伍禁忌规则信息
     *
     * @param organCode                  医院/区域编码
     * @param operateInfo                操作信息
     * @param unionPrescriptionRulesItem 添加规则信息
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result addDdiRule(String organCode, OperateInfo operateInfo, UnionPrescriptionRulesItems unionPrescriptionRulesItem) {
        // Logs the full request as JSON before it is checked.
        log.info("保存规则入参=" + JsonUtil.toJSON(unionPrescriptionRulesItem));

        List<OrganRelation> relations = new ArrayList<>();
        // A null request returns a failure before checkDdiCode can dereference it.
        if (StringUtils.isEmpty(unionPrescriptionRulesItem)) {
            log.info("添加相互作用规则信息数据不能为空");
            return Result.failure("添加相互作用规则信息数据不能为空");
        }
        // Overlapping or already stored code sets are refused before any insert.
        if (checkDdiCode(unionPrescriptionRulesItem)) {
            log.info("成分/成分类别与相互作用的成分/成分类别重复，不可保存");
            return Result.failure("成分/成分类别与相互作用的成分/成分类别重复，不可保存");
        }

        List<DdiContraryInfo> ddiContraryInfos = new ArrayList<>();
        List<DdiInfo> ddiInfos = new ArrayList<>();
        DdiRule item = new DdiRule();
        // A new rule code is generated from the DDI prefix. The organ code comes from the caller.
        item.setCode(IdGenerator.getNewId("UDI"));
        item.setOrganCode(organCode);
        item.setDescription(unionPrescriptionRulesItem.getDescription());
        item.setWarningLevel(unionPrescriptionRulesItem.getWarningLevel());
        if (!org.springframework.util.StringUtils.isEmpty(unionPrescriptionRulesItem.getRuleState())) {
            item.setRuleState(unionPrescriptionRulesItem.getRuleState());
        }
        // The save fills item's generated id, which becomes the parentId of every child row.
        boolean result = iDdiService.save(item);
        if (result) {
            // Contrary entries are stamped with the new id only when that list is non-empty.
            if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDdiContraryItemList())) {
                for (DdiContraryInfo ddiContraryInfo : unionPrescriptionRulesItem.getDdiContraryItemList()) {
                    ddiContraryInfo.setParentId(item.getId());
                    ddiContraryInfos.add(ddiContraryInfo);
                }
            }
            if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDdiItemList())) {
                for (DdiInfo ddiInfo : unionPrescriptionRulesItem.getDdiItemList()) {
                    ddiInfo.setParentId(item.getId());
                    ddiInfos.add(ddiInfo);
                }
            }
            // Both interaction lists must be non-empty. Otherwise the else branch throws and the
            // header insert is rolled back.
            if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDdiItemList()) && !CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDdiContraryItemList())) {
                boolean dupItemFlag = iDdiContraryListService.saveBatch(ddiContraryInfos);
                if (!dupItemFlag) {
                    log.info("联合审方保存相互作用成分明细失败");
                    throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
                }
                boolean dupFlag = iDdiListService.saveBatch(ddiInfos);
                if (!dupFlag) {
                    log.info("联合审方保存相互作用药品成分明细表失败");
                    throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
                }
                // Relation row for a platform UNION_DDI rule for this organ. ruleState is parsed
                // as an integer only when present.
                OrganRelation relation = new OrganRelation();
                relation.setRuleId(item.getId());
                relation.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DDI));
                relation.setRuleFromType(RuleFromType.PLATFORM.getType());
                relation.setOrganCode(organCode);
                if (!org.springframework.util.StringUtils.isEmpty(unionPrescriptionRulesItem.getRuleState())) {
                    // A non-numeric ruleState throws here and rolls back the header and the child
                    // rows.
                    relation.setRuleState(Integer.parseInt(unionPrescriptionRulesItem.getRuleState()));
                }
                relations.add(relation);
                if (org.apache.dubbo.common.utils.CollectionUtils.isEmpty(relations)) {
                    log.info("联合审方关系维护表数据为空");
                    throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
                }
                // The relation insert is the last write. A false result throws and undoes the
                // whole add.
                boolean relaFlag = organRelationService.saveBatch(relations);
                if (!relaFlag) {
                    log.info("联合审方保存关系维护表失败");
                    throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
                }
                // The ADD log entry needs a non-null user id; otherwise toString throws and the
                // add rolls back.
                UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO = new UnionCheckPrescriptionLogVO();
                unionCheckPrescriptionLogVO.setOperationStatus(OperationType.ADD.getType());
                unionCheckPrescriptionLogVO.setOperationName(operateInfo.getName());
                unionCheckPrescriptionLogVO.setOperatonCode(operateInfo.getUserId().toString());
                unionCheckPrescriptionLogVO.setRuleId(item.getId());
                unionCheckPrescriptionLogVO.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DDI));
                addLog(unionCheckPrescriptionLogVO);
                return Result.success();
            } else {
                // An empty item or contrary list throws, so the saved header is rolled back.
                log.info("联合审方保存相互作用成分明细数据为空");
                throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
            }
        } else {
            // The header insert failed, so no children or relation are written.
            log.info("联合审方保存相互作用规则失败");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * 更新相互作用及配伍禁忌规则
     *
     * @param organCode                  医院/区域编码
     * @param operateInfo                操作信息
     * @param unionPrescriptionRulesItem 更新规则信息
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result updateDdiRule(String organCode, OperateInfo operateInfo, UnionPrescriptionRulesItems unionPrescriptionRulesItem) {
        // The duplicate check comes first, as in updateDupRule, and receives the rule id before it
        // has been validated.
        if (checkDdiCode(unionPrescriptionRulesItem)) {
            log.info("成分/成分类别与相互作用的成分/成分类别重复，不可保存");
            return Result.failure("成分/成分类别与相互作用的成分/成分类别重复，不可保存");
        }
        // Only a null rule id is rejected at this point.
        if (StringUtils.isEmpty(unionPrescriptionRulesItem.getRuleId())) {
            return Result.failure("规则id不能为空");
        }
        // Unlike updateDupRule, organCode is set only when non-empty, so an empty organ code is
        // not passed to the update.
        DdiRule ddiRule = new DdiRule();
        ddiRule.setId(unionPrescriptionRulesItem.getRuleId());
        ddiRule.setDescription(unionPrescriptionRulesItem.getDescription());
        ddiRule.setWarningLevel(unionPrescriptionRulesItem.getWarningLevel());
        ddiRule.setUpdateTime(new Date());
        if (!org.springframework.util.StringUtils.isEmpty(organCode)) {
            ddiRule.setOrganCode(organCode);
        }
        // This header update reuses the mapper statement that also handles status toggles. A false
        // result throws and rolls back.
        boolean flag = ddiMapper.updateDdiRuleStatusById(ddiRule);
        if (!flag) {
            log.info("修改相互作用规则状态信息失败");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
        // The relation row for this rule id and type is updated with the organ code, when one is
        // given, and a new time.
        RuleOrganRelation ruleOrganRelation = new RuleOrganRelation();
        ruleOrganRelation.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DDI));
        ruleOrganRelation.setRuleId(unionPrescriptionRulesItem.getRuleId());
        if (!org.springframework.util.StringUtils.isEmpty(organCode)) {
            ruleOrganRelation.setOrganCode(organCode);
        }
        ruleOrganRelation.setUpdateTime(new Date());
        boolean relationFlag = organRelationMapper.updateStatusByRuleId(ruleOrganRelation);
        if (!relationFlag) {
            log.info("修改相互作用规则关系状态信息失败");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
        // Deletes both child sets of this rule before inserting the submitted ones. Any later
        // throw restores the deleted rows.
        Map<String, Object> map = new HashMap<>();
        map.put("parent_id", unionPrescriptionRulesItem.getRuleId());
        iDdiListService.removeByMap(map);
        iDdiContraryListService.removeByMap(map);
        List<DdiContraryInfo> ddiContraryInfos = new ArrayList<>();
        List<DdiInfo> ddiInfos = new ArrayList<>();
        if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDdiContraryItemList())) {
            for (DdiContraryInfo ddiContraryInfo : unionPrescriptionRulesItem.getDdiContraryItemList()) {
                ddiContraryInfo.setParentId(unionPrescriptionRulesItem.getRuleId());
                ddiContraryInfos.add(ddiContraryInfo);
            }
        }
        if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDdiItemList())) {
            for (DdiInfo ddiInfo : unionPrescriptionRulesItem.getDdiItemList()) {
                ddiInfo.setParentId(unionPrescriptionRulesItem.getRuleId());
                ddiInfos.add(ddiInfo);
            }
        }
        // Both lists must be non-empty for the new children to be inserted. Otherwise the throw
        // undoes the deletions and the header changes.
        if (!CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDdiItemList()) && !CollectionUtils.isEmpty(unionPrescriptionRulesItem.getDdiContraryItemList())) {
            boolean dupItemFlag = iDdiContraryListService.saveBatch(ddiContraryInfos);
            if (!dupItemFlag) {
                log.info("联合审方保存相互作用成分明细失败");
                throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
            }
            boolean dupFlag = iDdiListService.saveBatch(ddiInfos);
            if (!dupFlag) {
                log.info("联合审方保存相互作用药品成分明细表失败");
                throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
            }
            // MODIFY is logged only after both batch inserts have succeeded.
            UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO = new UnionCheckPrescriptionLogVO();
            unionCheckPrescriptionLogVO.setOperationStatus(OperationType.MODIFY.getType());
            unionCheckPrescriptionLogVO.setOperationName(operateInfo.getName());
            unionCheckPrescriptionLogVO.setOperatonCode(operateInfo.getUserId().toString());
            unionCheckPrescriptionLogVO.setRuleId(unionPrescriptionRulesItem.getRuleId());
            unionCheckPrescriptionLogVO.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DDI));
            addLog(unionCheckPrescriptionLogVO);
            return Result.success();
        } else {
            log.info("联合审方保存相互作用成分明细数据为空");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
    }

    /**
     * 根据规则ID获取相互作用及配伍禁忌规则信息
     *
     * @param ruleId 规则ID
     * @return
     */
    @Override
    public Result getDdiRuleInfoById(Integer ruleId) {
        // Placeholder VO, replaced by the assembler's conversion of the header.
        DdiRuleVO ddiRuleVO = new DdiRuleVO();

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("ruleId", ruleId);
        // The single-result overload of getDdiRuleList looks up one header by ruleId.
        DdiRule ddiRule = ddiMapper.getDdiRuleList(paramMap);
        // A missing header gives a failure Result, and the child tables are not read.
        if (StringUtils.isEmpty(ddiRule)) {
            return Result.failure("获取联合审方相互作用数据失败");
        }
        ddiRuleVO = DDIRuleAssembler.ddiTDup(ddiRule);
        // Item rows are converted to VOs, and their names are also joined for display. For
        // example, names "X" and "Y" give "X,Y", and an empty list gives "".
        QueryWrapper queryDup = new QueryWrapper();
        queryDup.eq("parent_id", ruleId);
        List<DdiInfo> dupList = iDdiListService.list(queryDup);
        if (!StringUtils.isEmpty(dupList)) {
            List<DdiInfoVO> ddiInfoVOS = DDIRuleAssembler.toDdiInfoVOS(dupList);
            ddiRuleVO.setDdiItemList(ddiInfoVOS);
            // Names are taken in the order the list query returns the rows, so the joined text
            // follows that order.
            List<String> infos = dupList.stream().map(DdiInfo::getName).collect(Collectors.toList());
            ddiRuleVO.setDdiItemInfos(infos.stream().collect(Collectors.joining(",")));

        }
        // The contrary rows are handled the same way: VO list and comma-joined names.
        QueryWrapper queryDupItem = new QueryWrapper();
        queryDupItem.eq("parent_id", ruleId);
        List<DdiContraryInfo> dupItemList = iDdiContraryListService.list(queryDupItem);
        if (!StringUtils.isEmpty(dupItemList)) {
            List<DdiContraryInfoVO> ddiContraryInfoVOS = DDIRuleAssembler.toDdiContraryInfoVOS(dupItemList);
            ddiRuleVO.setDdiContraryItemList(ddiContraryInfoVOS);
            List<String> infos = dupItemList.stream().map(DdiContraryInfo::getName).collect(Collectors.toList());
            ddiRuleVO.setDdiContraryInfos(infos.stream().collect(Collectors.joining(",")));
        }
        return Result.success(ddiRuleVO);
    }

    /**
     * 根据规则ID修改相互作用及配伍禁忌规则 停用/启用信息
     *
     * @param ruleId      规则ID
     * @param operateInfo 操作信息
     * @param isDelete    是否启用/停用
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public Result updateDdiRuleStatusById(Integer ruleId, OperateInfo operateInfo, String isDelete) {
        // Only id, isDeleted and the update time are set, so the header update changes the status
        // without touching description or warning level.
        DdiRule ddiRule = new DdiRule();
        ddiRule.setIsDeleted(isDelete);
        ddiRule.setId(ruleId.longValue());
        ddiRule.setUpdateTime(new Date());

        // A false result throws before the relation row is changed.
        boolean ddiFlag = ddiMapper.updateDdiRuleStatusById(ddiRule);

        if (!ddiFlag) {
            log.info("修改相互作用规则状态信息失败");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
        // The relation row for this rule id and type receives the same isDelete value.
        RuleOrganRelation ruleOrganRelation = new RuleOrganRelation();
        ruleOrganRelation.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DDI));
        ruleOrganRelation.setRuleId(ruleId.longValue());
        ruleOrganRelation.setIsDelete(isDelete);
        ruleOrganRelation.setUpdateTime(new Date());
        boolean relationFlag = organRelationMapper.updateStatusByRuleId(ruleOrganRelation);
        if (!relationFlag) {
            log.info("修改相互作用规则关系状态信息失败");
            throw new BusinessException(ErrorCode.INTERNAL_SERVER_ERROR);
        }
        UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO = new UnionCheckPrescriptionLogVO();
        // The YES letter type is logged as STOP; anything else is logged as ON.
        if (BooleanEnum.YES.getLetterType().equals(isDelete)) {
            unionCheckPrescriptionLogVO.setOperationStatus(OperationType.STOP.getType());
        } else {
            unionCheckPrescriptionLogVO.setOperationStatus(OperationType.ON.getType());
        }
        // Unlike updateDupRuleById, name and user id are read unconditionally. A null user id
        // throws after the updates and rolls them back.
        unionCheckPrescriptionLogVO.setOperationName(operateInfo.getName());
        unionCheckPrescriptionLogVO.setOperatonCode(operateInfo.getUserId().toString());
        unionCheckPrescriptionLogVO.setRuleId(ruleId.longValue());
        unionCheckPrescriptionLogVO.setRuleType(RuleItemType.getRuleType(RuleItemType.UNION_DDI));
        addLog(unionCheckPrescriptionLogVO);
        return Result.success("更新成功");
    }

    /**
     * Removes a duplicate-therapy header, scoped to the organ when organCode is given, and then
     * its relation row. Child rows are not touched here.
     */
    @Transactional(rollbackFor = Exception.class)
    private void delRules(Long ruleId, String organCode) {
        // The organ_code condition is added only for a non-empty organ code, so without one any
        // organ's header with this id is found.
        QueryWrapper queryWrapper_d = new QueryWrapper();
        queryWrapper_d.eq("id", ruleId);
        if (!org.springframework.util.StringUtils.isEmpty(organCode)) {
            queryWrapper_d.eq("organ_code", organCode);
        }
        // MyBatis-Plus getOne with a wrapper throws when more than one row matches. Matching on id
        // keeps this to at most one.
        DuplicatetherapyRule duplicatetherapyRule = iDuplicatetherapyService.getOne(queryWrapper_d);
        if (!StringUtils.isEmpty(duplicatetherapyRule)) {
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("id", ruleId);
            if (!org.springframework.util.StringUtils.isEmpty(organCode)) {
                queryWrapper.eq("organ_code", organCode);
            }
            // Deletes by the found entity's id, so nothing is deleted when no header matched.
            iDuplicatetherapyService.removeById(duplicatetherapyRule.getId());

        }
        // The relation is looked up by rule_id and the rule type's type value, independently of
        // whether a header was found.
        QueryWrapper queryWrapper_a = new QueryWrapper();
        queryWrapper_a.eq("rule_id", ruleId);
        queryWrapper_a.eq("rule_type", RuleItemType.UNION_DUPLICATE_THERAPY.getType());
        OrganRelation organRelation = organRelationService.getOne(queryWrapper_a);
        if (!StringUtils.isEmpty(organRelation)) {
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("rule_id", ruleId);
            queryWrapper.eq("rule_type", RuleItemType.UNION_DUPLICATE_THERAPY.getType());
            // Removes the relation row by its own primary key, once it has been found.
            organRelationService.removeById(organRelation.getId());
        }
    }

    /**
     * Same steps as delRules for interaction rules: the header, optionally scoped to the organ,
     * and then the UNION_DDI relation row.
     */
    @Transactional(rollbackFor = Exception.class)
    private void delDdiRules(Long ruleId, String organCode) {
        QueryWrapper queryWrapper_d = new QueryWrapper();
        queryWrapper_d.eq("id", ruleId);
        if (!org.springframework.util.StringUtils.isEmpty(organCode)) {
            queryWrapper_d.eq("organ_code", organCode);
        }
        // getOne throws if several headers match. Otherwise it returns one header or null.
        DdiRule ddiRule = iDdiService.getOne(queryWrapper_d);
        if (!StringUtils.isEmpty(ddiRule)) {
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("id", ruleId);
            if (!org.springframework.util.StringUtils.isEmpty(organCode)) {
                queryWrapper.eq("organ_code", organCode);
            }
            // The header is removed only when the lookup found it.
            iDdiService.removeById(ddiRule.getId());

        }
        // The relation lookup uses rule_id and the UNION_DDI type and runs even when no header was
        // found.
        QueryWrapper queryWrapper_a = new QueryWrapper();
        queryWrapper_a.eq("rule_id", ruleId);
        queryWrapper_a.eq("rule_type", RuleItemType.UNION_DDI.getType());
        OrganRelation organRelation = organRelationService.getOne(queryWrapper_a);
        if (!StringUtils.isEmpty(organRelation)) {
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.eq("rule_id", ruleId);
            queryWrapper.eq("rule_type", RuleItemType.UNION_DDI.getType());
            organRelationService.removeById(organRelation.getId());
        }
    }

    /**
     * 新增联合审方日志
     *
     * @param unionCheckPrescriptionLogVO
     */
    public void addLog(UnionCheckPrescriptionLogVO unionCheckPrescriptionLogVO) {
        // runAsync without an executor uses the common ForkJoinPool, and the caller does not wait.
        // The insert is not part of the caller's transaction, and an exception inside the task
        // stays in the discarded future instead of reaching the caller.
        CompletableFuture.runAsync(() -> {
            // The time and a new log code are set inside the task, so the timestamp records when
            // the task runs. The caller's VO is changed in place.
            unionCheckPrescriptionLogVO.setOperationTime(DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            unionCheckPrescriptionLogVO.setCode(IdGenerator.getNewId("PLG"));
            iUnionCheckPrescriptionLogService.saveUnionCheckPrescriptionLog(unionCheckPrescriptionLogVO);
        });
    }
}

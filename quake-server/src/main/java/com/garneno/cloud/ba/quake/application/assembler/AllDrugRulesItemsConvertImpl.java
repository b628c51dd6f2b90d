/*
 * Converts an incoming drug-rule request (AllDrugRulesItemsVO with its nested DrugRulesVo) into
 * the domain AllDrugRulesItems aggregate. It builds a fresh target object at every level and
 * copies fields one by one. toAllDrugRulesItems is the public entry point and hands the rules
 * block to drugRulesVoToDrugRules. That method calls one list helper per rule kind, and each list
 * helper runs a per-element converter. Most element converters also call
 * conditionExpressionToConditionExpression, which descends through CEItem into ValueItem. Scalar
 * fields are copied only when the source value is non-null, whereas every nested list helper turns
 * a null list into a new empty list. The class keeps no fields, so calls share no state and need
 * no particular order.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AgeRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AllDrugRulesItems;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.AllergyRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.CompatibilityconcRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.ContraindicationRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DdiRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DiagnosisRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DrugRules;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DuplicatetherapyRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.ExtremeDoseRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.FrequencyRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.GenderRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.HumanclassifyRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.IncompatibilityRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.InstillationspeedRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.RouteRuleItem;
import com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.TreatmentRuleItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.CEItem;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ConditionExpression;
import com.garneno.cloud.ba.quake.domain.rule.ce.entity.ValueItem;
import com.garneno.cloud.ba.quake.domain.rule.entity.DiagnosisRuleInfo;
import com.garneno.cloud.ba.quake.domain.rule.entity.DosageRule;
import com.garneno.cloud.ba.quake.model.request.rule.AllDrugRulesItemsVO;
import com.garneno.cloud.ba.quake.model.request.rule.DiagnosisRuleInfoVo;
import com.garneno.cloud.ba.quake.model.request.rule.DiagnosisRuleItemVo;
import com.garneno.cloud.ba.quake.model.request.rule.DosageRuleItemVo;
import com.garneno.cloud.ba.quake.model.request.rule.DrugRulesVo;
import com.garneno.cloud.ba.quake.model.request.rule.dto.item.DosageRuleItem;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so callers obtain it by injecting the AllDrugRulesItemsConvert
 * interface. With no instance fields, the single bean serves every call, and converting one
 * request cannot affect another.
 */
@Component
public class AllDrugRulesItemsConvertImpl implements AllDrugRulesItemsConvert {

    /**
     * Never returns null. For a null request the result is a freshly constructed AllDrugRulesItems
     * with no setter called. For a non-null request, each reference-typed field is copied only
     * when the request holds a value, so a missing value leaves whatever the constructor put there
     * instead of overwriting it with null. Only rules is converted deeply; every other field is
     * assigned exactly as its getter returns it.
     */
    @Override
    public AllDrugRulesItems toAllDrugRulesItems(AllDrugRulesItemsVO addSysDictRequest) {
        AllDrugRulesItems allDrugRulesItems = new AllDrugRulesItems();

        // Guards the whole request. Without it every getter call below would throw
        // NullPointerException for a null argument, instead of yielding the empty aggregate
        // described above.
        if ( addSysDictRequest != null ) {
            if ( addSysDictRequest.getBusinessChannelId() != null ) {
                allDrugRulesItems.setBusinessChannelId( addSysDictRequest.getBusinessChannelId() );
            }
            if ( addSysDictRequest.getBusinessChannel() != null ) {
                allDrugRulesItems.setBusinessChannel( addSysDictRequest.getBusinessChannel() );
            }
            // The preApp, channel, drug, organ and department identifiers follow the same pattern:
            // each pair of code and name is copied independently, so a request may set a code
            // without its name, or the reverse, and both reach the domain object as given.
            if ( addSysDictRequest.getPreAppCode() != null ) {
                allDrugRulesItems.setPreAppCode( addSysDictRequest.getPreAppCode() );
            }
            if ( addSysDictRequest.getPreAppName() != null ) {
                allDrugRulesItems.setPreAppName( addSysDictRequest.getPreAppName() );
            }
            if ( addSysDictRequest.getChannelName() != null ) {
                allDrugRulesItems.setChannelName( addSysDictRequest.getChannelName() );
            }
            if ( addSysDictRequest.getChannelCode() != null ) {
                allDrugRulesItems.setChannelCode( addSysDictRequest.getChannelCode() );
            }
            if ( addSysDictRequest.getDrugCscCode() != null ) {
                allDrugRulesItems.setDrugCscCode( addSysDictRequest.getDrugCscCode() );
            }
            if ( addSysDictRequest.getCustDrugsCode() != null ) {
                allDrugRulesItems.setCustDrugsCode( addSysDictRequest.getCustDrugsCode() );
            }
            // submitReview is assigned without the null test its neighbours have. Whatever the
            // getter returns replaces the target's value, even a value that means "unset".
            allDrugRulesItems.setSubmitReview( addSysDictRequest.getSubmitReview() );
            if ( addSysDictRequest.getDrugType() != null ) {
                allDrugRulesItems.setDrugType( addSysDictRequest.getDrugType() );
            }
            if ( addSysDictRequest.getDrugName() != null ) {
                allDrugRulesItems.setDrugName( addSysDictRequest.getDrugName() );
            }
            if ( addSysDictRequest.getOrganCode() != null ) {
                allDrugRulesItems.setOrganCode( addSysDictRequest.getOrganCode() );
            }
            if ( addSysDictRequest.getOrganName() != null ) {
                allDrugRulesItems.setOrganName( addSysDictRequest.getOrganName() );
            }
            if ( addSysDictRequest.getDepartmentCode() != null ) {
                allDrugRulesItems.setDepartmentCode( addSysDictRequest.getDepartmentCode() );
            }
            if ( addSysDictRequest.getDepartmentName() != null ) {
                allDrugRulesItems.setDepartmentName( addSysDictRequest.getDepartmentName() );
            }
            // ruleState at this level is also assigned unconditionally. The per-item converters
            // further down guard their own ruleState with a null check, so a missing state is
            // handled differently at the two levels.
            allDrugRulesItems.setRuleState( addSysDictRequest.getRuleState() );
            if ( addSysDictRequest.getManufactory() != null ) {
                allDrugRulesItems.setManufactory( addSysDictRequest.getManufactory() );
            }
            // When rules is null the target keeps its constructed value. When rules is present,
            // the nested converter always returns a new DrugRules in which every one of its
            // sixteen rule lists is non-null, empty where the request had none.
            if ( addSysDictRequest.getRules() != null ) {
                allDrugRulesItems.setRules( drugRulesVoToDrugRules( addSysDictRequest.getRules() ) );
            }
            if ( addSysDictRequest.getRuleId() != null ) {
                allDrugRulesItems.setRuleId( addSysDictRequest.getRuleId() );
            }
            // existDrugComposition is the last scalar copied. Like the other guarded fields, it is
            // assigned as returned, without inspecting its contents.
            if ( addSysDictRequest.getExistDrugComposition() != null ) {
                allDrugRulesItems.setExistDrugComposition( addSysDictRequest.getExistDrugComposition() );
            }
        }

        // The object returned here is always the one created at the top of the method. Callers may
        // test its fields but never need to test the object itself for null.
        return allDrugRulesItems;
    }

    /**
     * Converts one value entry of a condition term. The parameter uses the fully qualified
     * request-side type because the simple name ValueItem is imported for the domain type. A null
     * input yields an empty ValueItem rather than null, so a null element in a list keeps its
     * position. code, name, value, value2, type, operator, title and unit each keep their
     * constructed default when the source leaves them null.
     */
    protected ValueItem valueItemToValueItem(com.garneno.cloud.ba.quake.model.request.rule.dto.ValueItem valueItem) {
        ValueItem valueItem1 = new ValueItem();

        if ( valueItem != null ) {
            if ( valueItem.getCode() != null ) {
                valueItem1.setCode( valueItem.getCode() );
            }
            if ( valueItem.getName() != null ) {
                valueItem1.setName( valueItem.getName() );
            }
            if ( valueItem.getValue() != null ) {
                valueItem1.setValue( valueItem.getValue() );
            }
            if ( valueItem.getType() != null ) {
                valueItem1.setType( valueItem.getType() );
            }
            if ( valueItem.getValue2() != null ) {
                valueItem1.setValue2( valueItem.getValue2() );
            }
            if ( valueItem.getOperator() != null ) {
                valueItem1.setOperator( valueItem.getOperator() );
            }
            if ( valueItem.getTitle() != null ) {
                valueItem1.setTitle( valueItem.getTitle() );
            }
            if ( valueItem.getUnit() != null ) {
                valueItem1.setUnit( valueItem.getUnit() );
            }
        }

        return valueItem1;
    }

    /**
     * Maps a request list element by element into a new ArrayList, pre-sized to the source size so
     * it need not grow while filling. Null input gives a new empty list, never null. Size and
     * order are preserved. For example, [a, null, b] becomes three domain ValueItems, the middle
     * one empty.
     */
    protected List<ValueItem> valueItemListToValueItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.ValueItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<ValueItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.ValueItem valueItem : list ) {
            list1.add( valueItemToValueItem( valueItem ) );
        }

        return list1;
    }

    /**
     * Converts one condition-expression term. The ten scalar fields (ceType, dataType, operator,
     * value1 to value3, humanCode, contain, conditionValueString and curValue) are copied only
     * when non-null. listValue, by contrast, is always replaced by a freshly built list. A null
     * term yields an empty CEItem.
     */
    protected CEItem cEItemToCEItem(com.garneno.cloud.ba.quake.model.request.rule.dto.CEItem cEItem) {
        CEItem cEItem1 = new CEItem();

        if ( cEItem != null ) {
            if ( cEItem.getCeType() != null ) {
                cEItem1.setCeType( cEItem.getCeType() );
            }
            if ( cEItem.getDataType() != null ) {
                cEItem1.setDataType( cEItem.getDataType() );
            }
            if ( cEItem.getOperator() != null ) {
                cEItem1.setOperator( cEItem.getOperator() );
            }
            if ( cEItem.getValue1() != null ) {
                cEItem1.setValue1( cEItem.getValue1() );
            }
            if ( cEItem.getValue2() != null ) {
                cEItem1.setValue2( cEItem.getValue2() );
            }
            if ( cEItem.getValue3() != null ) {
                cEItem1.setValue3( cEItem.getValue3() );
            }
            // valueItemListToValueItemList maps null to an empty list, so this test always passes.
            // After a non-null source term, listValue on the result is never null, even when the
            // request omitted it.
            List<ValueItem> list = valueItemListToValueItemList( cEItem.getListValue() );
            if ( list != null ) {
                cEItem1.setListValue( list );
            }
            if ( cEItem.getHumanCode() != null ) {
                cEItem1.setHumanCode( cEItem.getHumanCode() );
            }
            if ( cEItem.getContain() != null ) {
                cEItem1.setContain( cEItem.getContain() );
            }
            if ( cEItem.getConditionValueString() != null ) {
                cEItem1.setConditionValueString( cEItem.getConditionValueString() );
            }
            if ( cEItem.getCurValue() != null ) {
                cEItem1.setCurValue( cEItem.getCurValue() );
            }
        }

        return cEItem1;
    }

    /**
     * Same pattern as the ValueItem list helper: a null list in gives an empty list out. Each
     * element, null or not, becomes exactly one CEItem at the same index, so a list of four terms
     * always yields four.
     */
    protected List<CEItem> cEItemListToCEItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.CEItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<CEItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.CEItem cEItem : list ) {
            list1.add( cEItemToCEItem( cEItem ) );
        }

        return list1;
    }

    /**
     * Rebuilds a condition expression by converting only its term list. A null source gives an
     * empty ConditionExpression. A non-null source with a null ceList gets an empty list rather
     * than null, because the list helper never returns null.
     */
    protected ConditionExpression conditionExpressionToConditionExpression(com.garneno.cloud.ba.quake.model.request.rule.dto.ConditionExpression conditionExpression) {
        ConditionExpression conditionExpression1 = new ConditionExpression();

        if ( conditionExpression != null ) {
            List<CEItem> list = cEItemListToCEItemList( conditionExpression.getCeList() );
            if ( list != null ) {
                conditionExpression1.setCeList( list );
            }
        }

        return conditionExpression1;
    }

    /**
     * Copies an age rule. It carries the common rule set shared by most item converters below (id,
     * type, departmentCode, ruleType, ruleFromType, conditionExpressionString,
     * conditionExpression, order, code, organCode, warningLevel, infoSource, drugCscCode,
     * description, ruleState, groupId and ruleGroupId), plus ageUnit, minAge, maxAge and
     * humanCode. A null element yields an empty AgeRuleItem.
     */
    protected AgeRuleItem ageRuleItemToAgeRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.AgeRuleItem ageRuleItem) {
        AgeRuleItem ageRuleItem1 = new AgeRuleItem();

        if ( ageRuleItem != null ) {
            if ( ageRuleItem.getId() != null ) {
                ageRuleItem1.setId( ageRuleItem.getId() );
            }
            if ( ageRuleItem.getType() != null ) {
                ageRuleItem1.setType( ageRuleItem.getType() );
            }
            if ( ageRuleItem.getDepartmentCode() != null ) {
                ageRuleItem1.setDepartmentCode( ageRuleItem.getDepartmentCode() );
            }
            if ( ageRuleItem.getRuleType() != null ) {
                ageRuleItem1.setRuleType( ageRuleItem.getRuleType() );
            }
            if ( ageRuleItem.getRuleFromType() != null ) {
                ageRuleItem1.setRuleFromType( ageRuleItem.getRuleFromType() );
            }
            // The textual expression and the structured one below are copied independently.
            // Nothing here checks that they describe the same condition, so a request can carry
            // either, both or neither.
            if ( ageRuleItem.getConditionExpressionString() != null ) {
                ageRuleItem1.setConditionExpressionString( ageRuleItem.getConditionExpressionString() );
            }
            // The structured expression is converted only when present. When absent, the target
            // keeps its constructed value instead of receiving an empty ConditionExpression, which
            // differs from list fields, which are always replaced by a list.
            if ( ageRuleItem.getConditionExpression() != null ) {
                ageRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( ageRuleItem.getConditionExpression() ) );
            }
            if ( ageRuleItem.getOrder() != null ) {
                ageRuleItem1.setOrder( ageRuleItem.getOrder() );
            }
            if ( ageRuleItem.getCode() != null ) {
                ageRuleItem1.setCode( ageRuleItem.getCode() );
            }
            if ( ageRuleItem.getOrganCode() != null ) {
                ageRuleItem1.setOrganCode( ageRuleItem.getOrganCode() );
            }
            if ( ageRuleItem.getWarningLevel() != null ) {
                ageRuleItem1.setWarningLevel( ageRuleItem.getWarningLevel() );
            }
            if ( ageRuleItem.getInfoSource() != null ) {
                ageRuleItem1.setInfoSource( ageRuleItem.getInfoSource() );
            }
            if ( ageRuleItem.getDrugCscCode() != null ) {
                ageRuleItem1.setDrugCscCode( ageRuleItem.getDrugCscCode() );
            }
            if ( ageRuleItem.getAgeUnit() != null ) {
                ageRuleItem1.setAgeUnit( ageRuleItem.getAgeUnit() );
            }
            // minAge and maxAge are copied separately and never compared. A request with minAge
            // greater than maxAge reaches the domain object unchanged, and ageUnit is carried
            // alongside without affecting either value.
            if ( ageRuleItem.getMinAge() != null ) {
                ageRuleItem1.setMinAge( ageRuleItem.getMinAge() );
            }
            if ( ageRuleItem.getMaxAge() != null ) {
                ageRuleItem1.setMaxAge( ageRuleItem.getMaxAge() );
            }
            if ( ageRuleItem.getDescription() != null ) {
                ageRuleItem1.setDescription( ageRuleItem.getDescription() );
            }
            if ( ageRuleItem.getHumanCode() != null ) {
                ageRuleItem1.setHumanCode( ageRuleItem.getHumanCode() );
            }
            if ( ageRuleItem.getRuleState() != null ) {
                ageRuleItem1.setRuleState( ageRuleItem.getRuleState() );
            }
            if ( ageRuleItem.getGroupId() != null ) {
                ageRuleItem1.setGroupId( ageRuleItem.getGroupId() );
            }
            if ( ageRuleItem.getRuleGroupId() != null ) {
                ageRuleItem1.setRuleGroupId( ageRuleItem.getRuleGroupId() );
            }
        }

        return ageRuleItem1;
    }

    /**
     * Converts the age rule list. It returns an empty list for null input, and otherwise one
     * AgeRuleItem per source element in the original order, including empty objects for null
     * elements.
     */
    protected List<AgeRuleItem> ageRuleItemListToAgeRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.AgeRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<AgeRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.AgeRuleItem ageRuleItem : list ) {
            list1.add( ageRuleItemToAgeRuleItem( ageRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies a gender rule: the common rule set plus gender, with no humanCode, unlike the age
     * converter. gender is assigned as given, with no check of which values are allowed. A null
     * element yields an empty GenderRuleItem.
     */
    protected GenderRuleItem genderRuleItemToGenderRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.GenderRuleItem genderRuleItem) {
        GenderRuleItem genderRuleItem1 = new GenderRuleItem();

        if ( genderRuleItem != null ) {
            if ( genderRuleItem.getId() != null ) {
                genderRuleItem1.setId( genderRuleItem.getId() );
            }
            if ( genderRuleItem.getType() != null ) {
                genderRuleItem1.setType( genderRuleItem.getType() );
            }
            if ( genderRuleItem.getDepartmentCode() != null ) {
                genderRuleItem1.setDepartmentCode( genderRuleItem.getDepartmentCode() );
            }
            if ( genderRuleItem.getRuleType() != null ) {
                genderRuleItem1.setRuleType( genderRuleItem.getRuleType() );
            }
            if ( genderRuleItem.getRuleFromType() != null ) {
                genderRuleItem1.setRuleFromType( genderRuleItem.getRuleFromType() );
            }
            if ( genderRuleItem.getConditionExpressionString() != null ) {
                genderRuleItem1.setConditionExpressionString( genderRuleItem.getConditionExpressionString() );
            }
            // As with every item converter here, the structured expression is rebuilt through
            // conditionExpressionToConditionExpression only when the request supplies one.
            if ( genderRuleItem.getConditionExpression() != null ) {
                genderRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( genderRuleItem.getConditionExpression() ) );
            }
            if ( genderRuleItem.getOrder() != null ) {
                genderRuleItem1.setOrder( genderRuleItem.getOrder() );
            }
            if ( genderRuleItem.getCode() != null ) {
                genderRuleItem1.setCode( genderRuleItem.getCode() );
            }
            if ( genderRuleItem.getWarningLevel() != null ) {
                genderRuleItem1.setWarningLevel( genderRuleItem.getWarningLevel() );
            }
            if ( genderRuleItem.getInfoSource() != null ) {
                genderRuleItem1.setInfoSource( genderRuleItem.getInfoSource() );
            }
            if ( genderRuleItem.getDrugCscCode() != null ) {
                genderRuleItem1.setDrugCscCode( genderRuleItem.getDrugCscCode() );
            }
            if ( genderRuleItem.getOrganCode() != null ) {
                genderRuleItem1.setOrganCode( genderRuleItem.getOrganCode() );
            }
            if ( genderRuleItem.getGender() != null ) {
                genderRuleItem1.setGender( genderRuleItem.getGender() );
            }
            if ( genderRuleItem.getDescription() != null ) {
                genderRuleItem1.setDescription( genderRuleItem.getDescription() );
            }
            if ( genderRuleItem.getRuleState() != null ) {
                genderRuleItem1.setRuleState( genderRuleItem.getRuleState() );
            }
            if ( genderRuleItem.getGroupId() != null ) {
                genderRuleItem1.setGroupId( genderRuleItem.getGroupId() );
            }
            if ( genderRuleItem.getRuleGroupId() != null ) {
                genderRuleItem1.setRuleGroupId( genderRuleItem.getRuleGroupId() );
            }
        }

        return genderRuleItem1;
    }

    /**
     * Receives the list from getGenderRule on the request, despite that getter's singular name.
     * Null gives an empty list, and each element is converted in order.
     */
    protected List<GenderRuleItem> genderRuleItemListToGenderRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.GenderRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<GenderRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.GenderRuleItem genderRuleItem : list ) {
            list1.add( genderRuleItemToGenderRuleItem( genderRuleItem ) );
        }

        return list1;
    }

    /**
     * Converts one diagnosis entry nested inside a diagnosis rule. It carries id, parentId,
     * drugCscCode, code, name, type, value, createTime, updateTime, isDelete and refreshFlag, each
     * only when non-null. Timestamps are assigned as returned, with no reformatting or time-zone
     * handling in this method.
     */
    protected DiagnosisRuleInfo diagnosisRuleInfoVoToDiagnosisRuleInfo(DiagnosisRuleInfoVo diagnosisRuleInfoVo) {
        DiagnosisRuleInfo diagnosisRuleInfo = new DiagnosisRuleInfo();

        if ( diagnosisRuleInfoVo != null ) {
            if ( diagnosisRuleInfoVo.getId() != null ) {
                diagnosisRuleInfo.setId( diagnosisRuleInfoVo.getId() );
            }
            if ( diagnosisRuleInfoVo.getParentId() != null ) {
                diagnosisRuleInfo.setParentId( diagnosisRuleInfoVo.getParentId() );
            }
            if ( diagnosisRuleInfoVo.getDrugCscCode() != null ) {
                diagnosisRuleInfo.setDrugCscCode( diagnosisRuleInfoVo.getDrugCscCode() );
            }
            if ( diagnosisRuleInfoVo.getCode() != null ) {
                diagnosisRuleInfo.setCode( diagnosisRuleInfoVo.getCode() );
            }
            if ( diagnosisRuleInfoVo.getName() != null ) {
                diagnosisRuleInfo.setName( diagnosisRuleInfoVo.getName() );
            }
            if ( diagnosisRuleInfoVo.getType() != null ) {
                diagnosisRuleInfo.setType( diagnosisRuleInfoVo.getType() );
            }
            if ( diagnosisRuleInfoVo.getValue() != null ) {
                diagnosisRuleInfo.setValue( diagnosisRuleInfoVo.getValue() );
            }
            if ( diagnosisRuleInfoVo.getCreateTime() != null ) {
                diagnosisRuleInfo.setCreateTime( diagnosisRuleInfoVo.getCreateTime() );
            }
            if ( diagnosisRuleInfoVo.getUpdateTime() != null ) {
                diagnosisRuleInfo.setUpdateTime( diagnosisRuleInfoVo.getUpdateTime() );
            }
            if ( diagnosisRuleInfoVo.getIsDelete() != null ) {
                diagnosisRuleInfo.setIsDelete( diagnosisRuleInfoVo.getIsDelete() );
            }
            if ( diagnosisRuleInfoVo.getRefreshFlag() != null ) {
                diagnosisRuleInfo.setRefreshFlag( diagnosisRuleInfoVo.getRefreshFlag() );
            }
        }

        return diagnosisRuleInfo;
    }

    /**
     * Builds the diagnosis entry list for one diagnosis rule. Null input gives an empty list, and
     * otherwise the elements keep their order and count.
     */
    protected List<DiagnosisRuleInfo> diagnosisRuleInfoVoListToDiagnosisRuleInfoList(List<DiagnosisRuleInfoVo> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<DiagnosisRuleInfo> list1 = new ArrayList<>( list.size() );
        for ( DiagnosisRuleInfoVo diagnosisRuleInfoVo : list ) {
            list1.add( diagnosisRuleInfoVoToDiagnosisRuleInfo( diagnosisRuleInfoVo ) );
        }

        return list1;
    }

    /**
     * Diagnosis rules have a shape of their own. id, type, ruleType, ruleFromType, order and both
     * condition-expression fields are not among the copied fields. Instead the rule carries code,
     * warning and source data, grouping ids, timestamps and a nested list of DiagnosisRuleInfo
     * entries. A null element yields an empty DiagnosisRuleItem.
     */
    protected DiagnosisRuleItem diagnosisRuleItemVoToDiagnosisRuleItem(DiagnosisRuleItemVo diagnosisRuleItemVo) {
        DiagnosisRuleItem diagnosisRuleItem = new DiagnosisRuleItem();

        if ( diagnosisRuleItemVo != null ) {
            if ( diagnosisRuleItemVo.getCode() != null ) {
                diagnosisRuleItem.setCode( diagnosisRuleItemVo.getCode() );
            }
            if ( diagnosisRuleItemVo.getWarningLevel() != null ) {
                diagnosisRuleItem.setWarningLevel( diagnosisRuleItemVo.getWarningLevel() );
            }
            if ( diagnosisRuleItemVo.getInfoSource() != null ) {
                diagnosisRuleItem.setInfoSource( diagnosisRuleItemVo.getInfoSource() );
            }
            if ( diagnosisRuleItemVo.getDrugCscCode() != null ) {
                diagnosisRuleItem.setDrugCscCode( diagnosisRuleItemVo.getDrugCscCode() );
            }
            if ( diagnosisRuleItemVo.getOrganCode() != null ) {
                diagnosisRuleItem.setOrganCode( diagnosisRuleItemVo.getOrganCode() );
            }
            if ( diagnosisRuleItemVo.getDescription() != null ) {
                diagnosisRuleItem.setDescription( diagnosisRuleItemVo.getDescription() );
            }
            if ( diagnosisRuleItemVo.getRuleState() != null ) {
                diagnosisRuleItem.setRuleState( diagnosisRuleItemVo.getRuleState() );
            }
            if ( diagnosisRuleItemVo.getGroupId() != null ) {
                diagnosisRuleItem.setGroupId( diagnosisRuleItemVo.getGroupId() );
            }
            if ( diagnosisRuleItemVo.getRuleGroupId() != null ) {
                diagnosisRuleItem.setRuleGroupId( diagnosisRuleItemVo.getRuleGroupId() );
            }
            if ( diagnosisRuleItemVo.getUpdateTime() != null ) {
                diagnosisRuleItem.setUpdateTime( diagnosisRuleItemVo.getUpdateTime() );
            }
            if ( diagnosisRuleItemVo.getCreateTime() != null ) {
                diagnosisRuleItem.setCreateTime( diagnosisRuleItemVo.getCreateTime() );
            }
            // The nested diagnosis list is always set, to an empty list when the request has none.
            // Code reading the domain object can therefore iterate it without a null check.
            List<DiagnosisRuleInfo> list = diagnosisRuleInfoVoListToDiagnosisRuleInfoList( diagnosisRuleItemVo.getDiagnosisItemList() );
            if ( list != null ) {
                diagnosisRuleItem.setDiagnosisItemList( list );
            }
        }

        return diagnosisRuleItem;
    }

    /**
     * Converts the diagnosis rule list. Each element goes through
     * diagnosisRuleItemVoToDiagnosisRuleItem, which in turn converts that rule's own nested entry
     * list, so the work grows with the total number of entries across all rules.
     */
    protected List<DiagnosisRuleItem> diagnosisRuleItemVoListToDiagnosisRuleItemList(List<DiagnosisRuleItemVo> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<DiagnosisRuleItem> list1 = new ArrayList<>( list.size() );
        for ( DiagnosisRuleItemVo diagnosisRuleItemVo : list ) {
            list1.add( diagnosisRuleItemVoToDiagnosisRuleItem( diagnosisRuleItemVo ) );
        }

        return list1;
    }

    /**
     * Copies a contraindication rule: the common rule set plus name. A null element yields an
     * empty ContraindicationRuleItem, and every field the request leaves null keeps its
     * constructed value.
     */
    protected ContraindicationRuleItem contraindicationRuleItemToContraindicationRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.ContraindicationRuleItem contraindicationRuleItem) {
        ContraindicationRuleItem contraindicationRuleItem1 = new ContraindicationRuleItem();

        if ( contraindicationRuleItem != null ) {
            if ( contraindicationRuleItem.getId() != null ) {
                contraindicationRuleItem1.setId( contraindicationRuleItem.getId() );
            }
            if ( contraindicationRuleItem.getType() != null ) {
                contraindicationRuleItem1.setType( contraindicationRuleItem.getType() );
            }
            if ( contraindicationRuleItem.getDepartmentCode() != null ) {
                contraindicationRuleItem1.setDepartmentCode( contraindicationRuleItem.getDepartmentCode() );
            }
            if ( contraindicationRuleItem.getRuleType() != null ) {
                contraindicationRuleItem1.setRuleType( contraindicationRuleItem.getRuleType() );
            }
            if ( contraindicationRuleItem.getRuleFromType() != null ) {
                contraindicationRuleItem1.setRuleFromType( contraindicationRuleItem.getRuleFromType() );
            }
            if ( contraindicationRuleItem.getConditionExpressionString() != null ) {
                contraindicationRuleItem1.setConditionExpressionString( contraindicationRuleItem.getConditionExpressionString() );
            }
            if ( contraindicationRuleItem.getConditionExpression() != null ) {
                contraindicationRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( contraindicationRuleItem.getConditionExpression() ) );
            }
            if ( contraindicationRuleItem.getOrder() != null ) {
                contraindicationRuleItem1.setOrder( contraindicationRuleItem.getOrder() );
            }
            if ( contraindicationRuleItem.getCode() != null ) {
                contraindicationRuleItem1.setCode( contraindicationRuleItem.getCode() );
            }
            if ( contraindicationRuleItem.getDrugCscCode() != null ) {
                contraindicationRuleItem1.setDrugCscCode( contraindicationRuleItem.getDrugCscCode() );
            }
            if ( contraindicationRuleItem.getInfoSource() != null ) {
                contraindicationRuleItem1.setInfoSource( contraindicationRuleItem.getInfoSource() );
            }
            if ( contraindicationRuleItem.getName() != null ) {
                contraindicationRuleItem1.setName( contraindicationRuleItem.getName() );
            }
            if ( contraindicationRuleItem.getWarningLevel() != null ) {
                contraindicationRuleItem1.setWarningLevel( contraindicationRuleItem.getWarningLevel() );
            }
            if ( contraindicationRuleItem.getOrganCode() != null ) {
                contraindicationRuleItem1.setOrganCode( contraindicationRuleItem.getOrganCode() );
            }
            if ( contraindicationRuleItem.getDescription() != null ) {
                contraindicationRuleItem1.setDescription( contraindicationRuleItem.getDescription() );
            }
            if ( contraindicationRuleItem.getRuleState() != null ) {
                contraindicationRuleItem1.setRuleState( contraindicationRuleItem.getRuleState() );
            }
            if ( contraindicationRuleItem.getGroupId() != null ) {
                contraindicationRuleItem1.setGroupId( contraindicationRuleItem.getGroupId() );
            }
            if ( contraindicationRuleItem.getRuleGroupId() != null ) {
                contraindicationRuleItem1.setRuleGroupId( contraindicationRuleItem.getRuleGroupId() );
            }
        }

        return contraindicationRuleItem1;
    }

    /**
     * Converts the contraindication list. Null input gives an empty list, and otherwise one
     * element is produced per source element, in order.
     */
    protected List<ContraindicationRuleItem> contraindicationRuleItemListToContraindicationRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.ContraindicationRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<ContraindicationRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.ContraindicationRuleItem contraindicationRuleItem : list ) {
            list1.add( contraindicationRuleItemToContraindicationRuleItem( contraindicationRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies a route rule: the common rule set plus contain. A null element yields an empty
     * RouteRuleItem.
     */
    protected RouteRuleItem routeRuleItemToRouteRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.RouteRuleItem routeRuleItem) {
        RouteRuleItem routeRuleItem1 = new RouteRuleItem();

        if ( routeRuleItem != null ) {
            if ( routeRuleItem.getId() != null ) {
                routeRuleItem1.setId( routeRuleItem.getId() );
            }
            if ( routeRuleItem.getType() != null ) {
                routeRuleItem1.setType( routeRuleItem.getType() );
            }
            if ( routeRuleItem.getDepartmentCode() != null ) {
                routeRuleItem1.setDepartmentCode( routeRuleItem.getDepartmentCode() );
            }
            if ( routeRuleItem.getRuleType() != null ) {
                routeRuleItem1.setRuleType( routeRuleItem.getRuleType() );
            }
            if ( routeRuleItem.getRuleFromType() != null ) {
                routeRuleItem1.setRuleFromType( routeRuleItem.getRuleFromType() );
            }
            if ( routeRuleItem.getConditionExpressionString() != null ) {
                routeRuleItem1.setConditionExpressionString( routeRuleItem.getConditionExpressionString() );
            }
            if ( routeRuleItem.getConditionExpression() != null ) {
                routeRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( routeRuleItem.getConditionExpression() ) );
            }
            if ( routeRuleItem.getOrder() != null ) {
                routeRuleItem1.setOrder( routeRuleItem.getOrder() );
            }
            if ( routeRuleItem.getCode() != null ) {
                routeRuleItem1.setCode( routeRuleItem.getCode() );
            }
            if ( routeRuleItem.getWarningLevel() != null ) {
                routeRuleItem1.setWarningLevel( routeRuleItem.getWarningLevel() );
            }
            if ( routeRuleItem.getInfoSource() != null ) {
                routeRuleItem1.setInfoSource( routeRuleItem.getInfoSource() );
            }
            if ( routeRuleItem.getDrugCscCode() != null ) {
                routeRuleItem1.setDrugCscCode( routeRuleItem.getDrugCscCode() );
            }
            if ( routeRuleItem.getOrganCode() != null ) {
                routeRuleItem1.setOrganCode( routeRuleItem.getOrganCode() );
            }
            if ( routeRuleItem.getDescription() != null ) {
                routeRuleItem1.setDescription( routeRuleItem.getDescription() );
            }
            // contain is copied as given, with no check of its value. CEItem carries a field of
            // the same name, but the two are copied independently.
            if ( routeRuleItem.getContain() != null ) {
                routeRuleItem1.setContain( routeRuleItem.getContain() );
            }
            if ( routeRuleItem.getRuleState() != null ) {
                routeRuleItem1.setRuleState( routeRuleItem.getRuleState() );
            }
            if ( routeRuleItem.getGroupId() != null ) {
                routeRuleItem1.setGroupId( routeRuleItem.getGroupId() );
            }
            if ( routeRuleItem.getRuleGroupId() != null ) {
                routeRuleItem1.setRuleGroupId( routeRuleItem.getRuleGroupId() );
            }
        }

        return routeRuleItem1;
    }

    /**
     * Converts the route rule list. Null input gives an empty list, and otherwise elements keep
     * their order, with null elements becoming empty RouteRuleItems.
     */
    protected List<RouteRuleItem> routeRuleItemListToRouteRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.RouteRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<RouteRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.RouteRuleItem routeRuleItem : list ) {
            list1.add( routeRuleItemToRouteRuleItem( routeRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies a human-classification rule: the common rule set plus name. A null element yields an
     * empty HumanclassifyRuleItem.
     */
    protected HumanclassifyRuleItem humanclassifyRuleItemToHumanclassifyRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.HumanclassifyRuleItem humanclassifyRuleItem) {
        HumanclassifyRuleItem humanclassifyRuleItem1 = new HumanclassifyRuleItem();

        if ( humanclassifyRuleItem != null ) {
            if ( humanclassifyRuleItem.getId() != null ) {
                humanclassifyRuleItem1.setId( humanclassifyRuleItem.getId() );
            }
            if ( humanclassifyRuleItem.getType() != null ) {
                humanclassifyRuleItem1.setType( humanclassifyRuleItem.getType() );
            }
            if ( humanclassifyRuleItem.getDepartmentCode() != null ) {
                humanclassifyRuleItem1.setDepartmentCode( humanclassifyRuleItem.getDepartmentCode() );
            }
            if ( humanclassifyRuleItem.getRuleType() != null ) {
                humanclassifyRuleItem1.setRuleType( humanclassifyRuleItem.getRuleType() );
            }
            if ( humanclassifyRuleItem.getRuleFromType() != null ) {
                humanclassifyRuleItem1.setRuleFromType( humanclassifyRuleItem.getRuleFromType() );
            }
            if ( humanclassifyRuleItem.getConditionExpressionString() != null ) {
                humanclassifyRuleItem1.setConditionExpressionString( humanclassifyRuleItem.getConditionExpressionString() );
            }
            if ( humanclassifyRuleItem.getConditionExpression() != null ) {
                humanclassifyRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( humanclassifyRuleItem.getConditionExpression() ) );
            }
            if ( humanclassifyRuleItem.getOrder() != null ) {
                humanclassifyRuleItem1.setOrder( humanclassifyRuleItem.getOrder() );
            }
            if ( humanclassifyRuleItem.getCode() != null ) {
                humanclassifyRuleItem1.setCode( humanclassifyRuleItem.getCode() );
            }
            if ( humanclassifyRuleItem.getDrugCscCode() != null ) {
                humanclassifyRuleItem1.setDrugCscCode( humanclassifyRuleItem.getDrugCscCode() );
            }
            if ( humanclassifyRuleItem.getInfoSource() != null ) {
                humanclassifyRuleItem1.setInfoSource( humanclassifyRuleItem.getInfoSource() );
            }
            if ( humanclassifyRuleItem.getName() != null ) {
                humanclassifyRuleItem1.setName( humanclassifyRuleItem.getName() );
            }
            if ( humanclassifyRuleItem.getWarningLevel() != null ) {
                humanclassifyRuleItem1.setWarningLevel( humanclassifyRuleItem.getWarningLevel() );
            }
            if ( humanclassifyRuleItem.getOrganCode() != null ) {
                humanclassifyRuleItem1.setOrganCode( humanclassifyRuleItem.getOrganCode() );
            }
            if ( humanclassifyRuleItem.getDescription() != null ) {
                humanclassifyRuleItem1.setDescription( humanclassifyRuleItem.getDescription() );
            }
            if ( humanclassifyRuleItem.getRuleState() != null ) {
                humanclassifyRuleItem1.setRuleState( humanclassifyRuleItem.getRuleState() );
            }
            if ( humanclassifyRuleItem.getGroupId() != null ) {
                humanclassifyRuleItem1.setGroupId( humanclassifyRuleItem.getGroupId() );
            }
            if ( humanclassifyRuleItem.getRuleGroupId() != null ) {
                humanclassifyRuleItem1.setRuleGroupId( humanclassifyRuleItem.getRuleGroupId() );
            }
        }

        return humanclassifyRuleItem1;
    }

    /**
     * Converts the human-classification list, which the caller reads with
     * getHumanClassifyRuleItemList. Null gives an empty list, and otherwise there is one element
     * per source element, in order.
     */
    protected List<HumanclassifyRuleItem> humanclassifyRuleItemListToHumanclassifyRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.HumanclassifyRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<HumanclassifyRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.HumanclassifyRuleItem humanclassifyRuleItem : list ) {
            list1.add( humanclassifyRuleItemToHumanclassifyRuleItem( humanclassifyRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies an allergy rule. It carries only the common rule set, with no field specific to
     * allergies. A null element yields an empty AllergyRuleItem.
     */
    protected AllergyRuleItem allergyRuleItemToAllergyRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllergyRuleItem allergyRuleItem) {
        AllergyRuleItem allergyRuleItem1 = new AllergyRuleItem();

        if ( allergyRuleItem != null ) {
            if ( allergyRuleItem.getId() != null ) {
                allergyRuleItem1.setId( allergyRuleItem.getId() );
            }
            if ( allergyRuleItem.getType() != null ) {
                allergyRuleItem1.setType( allergyRuleItem.getType() );
            }
            if ( allergyRuleItem.getDepartmentCode() != null ) {
                allergyRuleItem1.setDepartmentCode( allergyRuleItem.getDepartmentCode() );
            }
            if ( allergyRuleItem.getRuleType() != null ) {
                allergyRuleItem1.setRuleType( allergyRuleItem.getRuleType() );
            }
            if ( allergyRuleItem.getRuleFromType() != null ) {
                allergyRuleItem1.setRuleFromType( allergyRuleItem.getRuleFromType() );
            }
            if ( allergyRuleItem.getConditionExpressionString() != null ) {
                allergyRuleItem1.setConditionExpressionString( allergyRuleItem.getConditionExpressionString() );
            }
            if ( allergyRuleItem.getConditionExpression() != null ) {
                allergyRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( allergyRuleItem.getConditionExpression() ) );
            }
            if ( allergyRuleItem.getOrder() != null ) {
                allergyRuleItem1.setOrder( allergyRuleItem.getOrder() );
            }
            if ( allergyRuleItem.getCode() != null ) {
                allergyRuleItem1.setCode( allergyRuleItem.getCode() );
            }
            if ( allergyRuleItem.getDrugCscCode() != null ) {
                allergyRuleItem1.setDrugCscCode( allergyRuleItem.getDrugCscCode() );
            }
            if ( allergyRuleItem.getInfoSource() != null ) {
                allergyRuleItem1.setInfoSource( allergyRuleItem.getInfoSource() );
            }
            if ( allergyRuleItem.getWarningLevel() != null ) {
                allergyRuleItem1.setWarningLevel( allergyRuleItem.getWarningLevel() );
            }
            if ( allergyRuleItem.getOrganCode() != null ) {
                allergyRuleItem1.setOrganCode( allergyRuleItem.getOrganCode() );
            }
            if ( allergyRuleItem.getDescription() != null ) {
                allergyRuleItem1.setDescription( allergyRuleItem.getDescription() );
            }
            if ( allergyRuleItem.getRuleState() != null ) {
                allergyRuleItem1.setRuleState( allergyRuleItem.getRuleState() );
            }
            if ( allergyRuleItem.getGroupId() != null ) {
                allergyRuleItem1.setGroupId( allergyRuleItem.getGroupId() );
            }
            if ( allergyRuleItem.getRuleGroupId() != null ) {
                allergyRuleItem1.setRuleGroupId( allergyRuleItem.getRuleGroupId() );
            }
        }

        return allergyRuleItem1;
    }

    /**
     * Converts the allergy rule list. Null input gives an empty list, and otherwise elements keep
     * their positions.
     */
    protected List<AllergyRuleItem> allergyRuleItemListToAllergyRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllergyRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<AllergyRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.AllergyRuleItem allergyRuleItem : list ) {
            list1.add( allergyRuleItemToAllergyRuleItem( allergyRuleItem ) );
        }

        return list1;
    }

    /**
     * Maps a request-side DosageRuleItem onto the domain DosageRule, the object placed inside a
     * domain DosageRuleItem wrapper. Besides the common rule set it carries daily and per-dose
     * limits, doseUnit, unitType, the two extreme doses, an age range, a frequency range,
     * dosagetype, mindose and maxdose. A null input yields an empty DosageRule.
     */
    protected DosageRule dosageRuleItemToDosageRule(DosageRuleItem dosageRuleItem) {
        DosageRule dosageRule = new DosageRule();

        if ( dosageRuleItem != null ) {
            if ( dosageRuleItem.getId() != null ) {
                dosageRule.setId( dosageRuleItem.getId() );
            }
            if ( dosageRuleItem.getType() != null ) {
                dosageRule.setType( dosageRuleItem.getType() );
            }
            if ( dosageRuleItem.getDepartmentCode() != null ) {
                dosageRule.setDepartmentCode( dosageRuleItem.getDepartmentCode() );
            }
            if ( dosageRuleItem.getRuleType() != null ) {
                dosageRule.setRuleType( dosageRuleItem.getRuleType() );
            }
            if ( dosageRuleItem.getRuleFromType() != null ) {
                dosageRule.setRuleFromType( dosageRuleItem.getRuleFromType() );
            }
            if ( dosageRuleItem.getConditionExpressionString() != null ) {
                dosageRule.setConditionExpressionString( dosageRuleItem.getConditionExpressionString() );
            }
            if ( dosageRuleItem.getConditionExpression() != null ) {
                dosageRule.setConditionExpression( conditionExpressionToConditionExpression( dosageRuleItem.getConditionExpression() ) );
            }
            if ( dosageRuleItem.getOrder() != null ) {
                dosageRule.setOrder( dosageRuleItem.getOrder() );
            }
            if ( dosageRuleItem.getCode() != null ) {
                dosageRule.setCode( dosageRuleItem.getCode() );
            }
            // The daily limits are assigned without null checks, as are the per-dose limits
            // further down. Whatever the request holds replaces the target's value. The remaining
            // dose fields keep the usual guarded copy.
            dosageRule.setDailyMaxDose( dosageRuleItem.getDailyMaxDose() );
            dosageRule.setDailyMinDose( dosageRuleItem.getDailyMinDose() );
            if ( dosageRuleItem.getDoseUnit() != null ) {
                dosageRule.setDoseUnit( dosageRuleItem.getDoseUnit() );
            }
            if ( dosageRuleItem.getDrugCscCode() != null ) {
                dosageRule.setDrugCscCode( dosageRuleItem.getDrugCscCode() );
            }
            if ( dosageRuleItem.getUnitType() != null ) {
                dosageRule.setUnitType( dosageRuleItem.getUnitType() );
            }
            // eachMaxDose and eachMinDose follow the same unguarded copy as the daily pair.
            // Neither pair is compared, so a minimum larger than its maximum passes through
            // unchanged.
            dosageRule.setEachMaxDose( dosageRuleItem.getEachMaxDose() );
            dosageRule.setEachMinDose( dosageRuleItem.getEachMinDose() );
            if ( dosageRuleItem.getExtremeDailyDose() != null ) {
                dosageRule.setExtremeDailyDose( dosageRuleItem.getExtremeDailyDose() );
            }
            if ( dosageRuleItem.getExtremeEachDose() != null ) {
                dosageRule.setExtremeEachDose( dosageRuleItem.getExtremeEachDose() );
            }
            if ( dosageRuleItem.getInfoSource() != null ) {
                dosageRule.setInfoSource( dosageRuleItem.getInfoSource() );
            }
            // This age range is copied independently of any AgeRuleItem, and the frequency bounds
            // that follow are copied independently of FrequencyRuleItem. A dosage rule holds its
            // own copies, and no cross-check between them is made here.
            if ( dosageRuleItem.getMinAge() != null ) {
                dosageRule.setMinAge( dosageRuleItem.getMinAge() );
            }
            if ( dosageRuleItem.getMaxAge() != null ) {
                dosageRule.setMaxAge( dosageRuleItem.getMaxAge() );
            }
            if ( dosageRuleItem.getMaxFrequency() != null ) {
                dosageRule.setMaxFrequency( dosageRuleItem.getMaxFrequency() );
            }
            if ( dosageRuleItem.getMinFrequency() != null ) {
                dosageRule.setMinFrequency( dosageRuleItem.getMinFrequency() );
            }
            if ( dosageRuleItem.getWarningLevel() != null ) {
                dosageRule.setWarningLevel( dosageRuleItem.getWarningLevel() );
            }
            if ( dosageRuleItem.getOrganCode() != null ) {
                dosageRule.setOrganCode( dosageRuleItem.getOrganCode() );
            }
            if ( dosageRuleItem.getDescription() != null ) {
                dosageRule.setDescription( dosageRuleItem.getDescription() );
            }
            if ( dosageRuleItem.getDosagetype() != null ) {
                dosageRule.setDosagetype( dosageRuleItem.getDosagetype() );
            }
            // mindose and maxdose are separate fields from the each and daily limits above. Each
            // is copied only when non-null, and none of them is derived from another.
            if ( dosageRuleItem.getMindose() != null ) {
                dosageRule.setMindose( dosageRuleItem.getMindose() );
            }
            if ( dosageRuleItem.getMaxdose() != null ) {
                dosageRule.setMaxdose( dosageRuleItem.getMaxdose() );
            }
            if ( dosageRuleItem.getRuleState() != null ) {
                dosageRule.setRuleState( dosageRuleItem.getRuleState() );
            }
            if ( dosageRuleItem.getGroupId() != null ) {
                dosageRule.setGroupId( dosageRuleItem.getGroupId() );
            }
            if ( dosageRuleItem.getRuleGroupId() != null ) {
                dosageRule.setRuleGroupId( dosageRuleItem.getRuleGroupId() );
            }
        }

        return dosageRule;
    }

    /**
     * Wraps a single dosage rule in the domain DosageRuleItem. The result is never null: a null
     * request element, or one whose inner rule is null, gives a wrapper with nothing set.
     */
    protected com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DosageRuleItem dosageRuleItemVoToDosageRuleItem(DosageRuleItemVo dosageRuleItemVo) {
        com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DosageRuleItem dosageRuleItem = new com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DosageRuleItem();

        if ( dosageRuleItemVo != null ) {
            // On the request side getDosageRuleList yields one DosageRuleItem, not a list. It is
            // converted to exactly one DosageRule and stored through setDosageRuleList.
            if ( dosageRuleItemVo.getDosageRuleList() != null ) {
                dosageRuleItem.setDosageRuleList( dosageRuleItemToDosageRule( dosageRuleItemVo.getDosageRuleList() ) );
            }
        }

        return dosageRuleItem;
    }

    /**
     * Converts the dosage list into domain wrappers, one per request element and in the same
     * order. Null input gives an empty list. For example, two elements produce two wrappers, each
     * holding one DosageRule.
     */
    protected List<com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DosageRuleItem> dosageRuleItemVoListToDosageRuleItemList(List<DosageRuleItemVo> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DosageRuleItem> list1 = new ArrayList<>( list.size() );
        for ( DosageRuleItemVo dosageRuleItemVo : list ) {
            list1.add( dosageRuleItemVoToDosageRuleItem( dosageRuleItemVo ) );
        }

        return list1;
    }

    /**
     * Copies a duplicate-therapy rule. It carries the common rule set plus name, ruleId and six
     * dup fields (item infos, codes and act codes, and the contrary counterparts). A null element
     * yields an empty DuplicatetherapyRuleItem.
     */
    protected DuplicatetherapyRuleItem duplicatetherapyRuleItemToDuplicatetherapyRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.DuplicatetherapyRuleItem duplicatetherapyRuleItem) {
        DuplicatetherapyRuleItem duplicatetherapyRuleItem1 = new DuplicatetherapyRuleItem();

        if ( duplicatetherapyRuleItem != null ) {
            if ( duplicatetherapyRuleItem.getId() != null ) {
                duplicatetherapyRuleItem1.setId( duplicatetherapyRuleItem.getId() );
            }
            if ( duplicatetherapyRuleItem.getType() != null ) {
                duplicatetherapyRuleItem1.setType( duplicatetherapyRuleItem.getType() );
            }
            if ( duplicatetherapyRuleItem.getDepartmentCode() != null ) {
                duplicatetherapyRuleItem1.setDepartmentCode( duplicatetherapyRuleItem.getDepartmentCode() );
            }
            if ( duplicatetherapyRuleItem.getRuleType() != null ) {
                duplicatetherapyRuleItem1.setRuleType( duplicatetherapyRuleItem.getRuleType() );
            }
            if ( duplicatetherapyRuleItem.getRuleFromType() != null ) {
                duplicatetherapyRuleItem1.setRuleFromType( duplicatetherapyRuleItem.getRuleFromType() );
            }
            if ( duplicatetherapyRuleItem.getConditionExpressionString() != null ) {
                duplicatetherapyRuleItem1.setConditionExpressionString( duplicatetherapyRuleItem.getConditionExpressionString() );
            }
            if ( duplicatetherapyRuleItem.getConditionExpression() != null ) {
                duplicatetherapyRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( duplicatetherapyRuleItem.getConditionExpression() ) );
            }
            if ( duplicatetherapyRuleItem.getOrder() != null ) {
                duplicatetherapyRuleItem1.setOrder( duplicatetherapyRuleItem.getOrder() );
            }
            if ( duplicatetherapyRuleItem.getCode() != null ) {
                duplicatetherapyRuleItem1.setCode( duplicatetherapyRuleItem.getCode() );
            }
            if ( duplicatetherapyRuleItem.getName() != null ) {
                duplicatetherapyRuleItem1.setName( duplicatetherapyRuleItem.getName() );
            }
            if ( duplicatetherapyRuleItem.getDrugCscCode() != null ) {
                duplicatetherapyRuleItem1.setDrugCscCode( duplicatetherapyRuleItem.getDrugCscCode() );
            }
            if ( duplicatetherapyRuleItem.getWarningLevel() != null ) {
                duplicatetherapyRuleItem1.setWarningLevel( duplicatetherapyRuleItem.getWarningLevel() );
            }
            if ( duplicatetherapyRuleItem.getInfoSource() != null ) {
                duplicatetherapyRuleItem1.setInfoSource( duplicatetherapyRuleItem.getInfoSource() );
            }
            if ( duplicatetherapyRuleItem.getOrganCode() != null ) {
                duplicatetherapyRuleItem1.setOrganCode( duplicatetherapyRuleItem.getOrganCode() );
            }
            if ( duplicatetherapyRuleItem.getDescription() != null ) {
                duplicatetherapyRuleItem1.setDescription( duplicatetherapyRuleItem.getDescription() );
            }
            if ( duplicatetherapyRuleItem.getRuleState() != null ) {
                duplicatetherapyRuleItem1.setRuleState( duplicatetherapyRuleItem.getRuleState() );
            }
            if ( duplicatetherapyRuleItem.getGroupId() != null ) {
                duplicatetherapyRuleItem1.setGroupId( duplicatetherapyRuleItem.getGroupId() );
            }
            if ( duplicatetherapyRuleItem.getRuleGroupId() != null ) {
                duplicatetherapyRuleItem1.setRuleGroupId( duplicatetherapyRuleItem.getRuleGroupId() );
            }
            // The six dup fields are assigned as the getters return them, with no element-wise
            // conversion, unlike the rule lists in drugRulesVoToDrugRules. Each one is set only
            // when non-null.
            if ( duplicatetherapyRuleItem.getDupItemInfos() != null ) {
                duplicatetherapyRuleItem1.setDupItemInfos( duplicatetherapyRuleItem.getDupItemInfos() );
            }
            if ( duplicatetherapyRuleItem.getDupItemCode() != null ) {
                duplicatetherapyRuleItem1.setDupItemCode( duplicatetherapyRuleItem.getDupItemCode() );
            }
            if ( duplicatetherapyRuleItem.getDupItemActCode() != null ) {
                duplicatetherapyRuleItem1.setDupItemActCode( duplicatetherapyRuleItem.getDupItemActCode() );
            }
            if ( duplicatetherapyRuleItem.getDupContraryInfos() != null ) {
                duplicatetherapyRuleItem1.setDupContraryInfos( duplicatetherapyRuleItem.getDupContraryInfos() );
            }
            if ( duplicatetherapyRuleItem.getDupContraryCode() != null ) {
                duplicatetherapyRuleItem1.setDupContraryCode( duplicatetherapyRuleItem.getDupContraryCode() );
            }
            if ( duplicatetherapyRuleItem.getDupContraryActCode() != null ) {
                duplicatetherapyRuleItem1.setDupContraryActCode( duplicatetherapyRuleItem.getDupContraryActCode() );
            }
            if ( duplicatetherapyRuleItem.getRuleId() != null ) {
                duplicatetherapyRuleItem1.setRuleId( duplicatetherapyRuleItem.getRuleId() );
            }
        }

        return duplicatetherapyRuleItem1;
    }

    /**
     * Converts the duplicate-therapy list. Null input gives an empty list, and otherwise there is
     * one converted rule per source element, in order.
     */
    protected List<DuplicatetherapyRuleItem> duplicatetherapyRuleItemListToDuplicatetherapyRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.DuplicatetherapyRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<DuplicatetherapyRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.DuplicatetherapyRuleItem duplicatetherapyRuleItem : list ) {
            list1.add( duplicatetherapyRuleItemToDuplicatetherapyRuleItem( duplicatetherapyRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies a drug-interaction rule. It carries the common rule set plus name, createTime,
     * updateTime, isDeleted, ruleId and six ddi fields laid out like the dup fields of the
     * duplicate-therapy rule. A null element yields an empty DdiRuleItem.
     */
    protected DdiRuleItem ddiRuleItemToDdiRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.DdiRuleItem ddiRuleItem) {
        DdiRuleItem ddiRuleItem1 = new DdiRuleItem();

        if ( ddiRuleItem != null ) {
            if ( ddiRuleItem.getId() != null ) {
                ddiRuleItem1.setId( ddiRuleItem.getId() );
            }
            if ( ddiRuleItem.getType() != null ) {
                ddiRuleItem1.setType( ddiRuleItem.getType() );
            }
            if ( ddiRuleItem.getDepartmentCode() != null ) {
                ddiRuleItem1.setDepartmentCode( ddiRuleItem.getDepartmentCode() );
            }
            if ( ddiRuleItem.getRuleType() != null ) {
                ddiRuleItem1.setRuleType( ddiRuleItem.getRuleType() );
            }
            if ( ddiRuleItem.getRuleFromType() != null ) {
                ddiRuleItem1.setRuleFromType( ddiRuleItem.getRuleFromType() );
            }
            if ( ddiRuleItem.getConditionExpressionString() != null ) {
                ddiRuleItem1.setConditionExpressionString( ddiRuleItem.getConditionExpressionString() );
            }
            if ( ddiRuleItem.getConditionExpression() != null ) {
                ddiRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( ddiRuleItem.getConditionExpression() ) );
            }
            if ( ddiRuleItem.getOrder() != null ) {
                ddiRuleItem1.setOrder( ddiRuleItem.getOrder() );
            }
            if ( ddiRuleItem.getCode() != null ) {
                ddiRuleItem1.setCode( ddiRuleItem.getCode() );
            }
            if ( ddiRuleItem.getDrugCscCode() != null ) {
                ddiRuleItem1.setDrugCscCode( ddiRuleItem.getDrugCscCode() );
            }
            if ( ddiRuleItem.getOrganCode() != null ) {
                ddiRuleItem1.setOrganCode( ddiRuleItem.getOrganCode() );
            }
            if ( ddiRuleItem.getName() != null ) {
                ddiRuleItem1.setName( ddiRuleItem.getName() );
            }
            if ( ddiRuleItem.getDescription() != null ) {
                ddiRuleItem1.setDescription( ddiRuleItem.getDescription() );
            }
            if ( ddiRuleItem.getRuleState() != null ) {
                ddiRuleItem1.setRuleState( ddiRuleItem.getRuleState() );
            }
            if ( ddiRuleItem.getWarningLevel() != null ) {
                ddiRuleItem1.setWarningLevel( ddiRuleItem.getWarningLevel() );
            }
            if ( ddiRuleItem.getInfoSource() != null ) {
                ddiRuleItem1.setInfoSource( ddiRuleItem.getInfoSource() );
            }
            if ( ddiRuleItem.getGroupId() != null ) {
                ddiRuleItem1.setGroupId( ddiRuleItem.getGroupId() );
            }
            if ( ddiRuleItem.getRuleGroupId() != null ) {
                ddiRuleItem1.setRuleGroupId( ddiRuleItem.getRuleGroupId() );
            }
            if ( ddiRuleItem.getUpdateTime() != null ) {
                ddiRuleItem1.setUpdateTime( ddiRuleItem.getUpdateTime() );
            }
            if ( ddiRuleItem.getCreateTime() != null ) {
                ddiRuleItem1.setCreateTime( ddiRuleItem.getCreateTime() );
            }
            // The flag here is isDeleted, whereas DiagnosisRuleInfo uses isDelete. Each converter
            // uses its own type's accessor, so renaming one does not affect the other.
            if ( ddiRuleItem.getIsDeleted() != null ) {
                ddiRuleItem1.setIsDeleted( ddiRuleItem.getIsDeleted() );
            }
            // As with the dup fields, the ddi info, code and act-code fields are assigned
            // directly, each only when the request supplies it.
            if ( ddiRuleItem.getDdiItemInfos() != null ) {
                ddiRuleItem1.setDdiItemInfos( ddiRuleItem.getDdiItemInfos() );
            }
            if ( ddiRuleItem.getDdiItemCode() != null ) {
                ddiRuleItem1.setDdiItemCode( ddiRuleItem.getDdiItemCode() );
            }
            if ( ddiRuleItem.getDdiItemActCode() != null ) {
                ddiRuleItem1.setDdiItemActCode( ddiRuleItem.getDdiItemActCode() );
            }
            if ( ddiRuleItem.getDdiContraryInfos() != null ) {
                ddiRuleItem1.setDdiContraryInfos( ddiRuleItem.getDdiContraryInfos() );
            }
            if ( ddiRuleItem.getDdiContraryCode() != null ) {
                ddiRuleItem1.setDdiContraryCode( ddiRuleItem.getDdiContraryCode() );
            }
            if ( ddiRuleItem.getDdiContraryActCode() != null ) {
                ddiRuleItem1.setDdiContraryActCode( ddiRuleItem.getDdiContraryActCode() );
            }
            if ( ddiRuleItem.getRuleId() != null ) {
                ddiRuleItem1.setRuleId( ddiRuleItem.getRuleId() );
            }
        }

        return ddiRuleItem1;
    }

    /**
     * Converts the drug-interaction list. Null input gives an empty list, and otherwise elements
     * are converted one to one, in order.
     */
    protected List<DdiRuleItem> ddiRuleItemListToDdiRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.DdiRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<DdiRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.DdiRuleItem ddiRuleItem : list ) {
            list1.add( ddiRuleItemToDdiRuleItem( ddiRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies an extreme-dose rule. It carries the common rule set plus dosageType, doseUnit,
     * unitType and maxDose; there is only an upper bound, with no minimum field. A null element
     * yields an empty ExtremeDoseRuleItem.
     */
    protected ExtremeDoseRuleItem extremeDoseRuleItemToExtremeDoseRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.ExtremeDoseRuleItem extremeDoseRuleItem) {
        ExtremeDoseRuleItem extremeDoseRuleItem1 = new ExtremeDoseRuleItem();

        if ( extremeDoseRuleItem != null ) {
            if ( extremeDoseRuleItem.getId() != null ) {
                extremeDoseRuleItem1.setId( extremeDoseRuleItem.getId() );
            }
            if ( extremeDoseRuleItem.getType() != null ) {
                extremeDoseRuleItem1.setType( extremeDoseRuleItem.getType() );
            }
            if ( extremeDoseRuleItem.getDepartmentCode() != null ) {
                extremeDoseRuleItem1.setDepartmentCode( extremeDoseRuleItem.getDepartmentCode() );
            }
            if ( extremeDoseRuleItem.getRuleType() != null ) {
                extremeDoseRuleItem1.setRuleType( extremeDoseRuleItem.getRuleType() );
            }
            if ( extremeDoseRuleItem.getRuleFromType() != null ) {
                extremeDoseRuleItem1.setRuleFromType( extremeDoseRuleItem.getRuleFromType() );
            }
            if ( extremeDoseRuleItem.getConditionExpressionString() != null ) {
                extremeDoseRuleItem1.setConditionExpressionString( extremeDoseRuleItem.getConditionExpressionString() );
            }
            if ( extremeDoseRuleItem.getConditionExpression() != null ) {
                extremeDoseRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( extremeDoseRuleItem.getConditionExpression() ) );
            }
            if ( extremeDoseRuleItem.getOrder() != null ) {
                extremeDoseRuleItem1.setOrder( extremeDoseRuleItem.getOrder() );
            }
            if ( extremeDoseRuleItem.getCode() != null ) {
                extremeDoseRuleItem1.setCode( extremeDoseRuleItem.getCode() );
            }
            if ( extremeDoseRuleItem.getOrganCode() != null ) {
                extremeDoseRuleItem1.setOrganCode( extremeDoseRuleItem.getOrganCode() );
            }
            if ( extremeDoseRuleItem.getDrugCscCode() != null ) {
                extremeDoseRuleItem1.setDrugCscCode( extremeDoseRuleItem.getDrugCscCode() );
            }
            if ( extremeDoseRuleItem.getDosageType() != null ) {
                extremeDoseRuleItem1.setDosageType( extremeDoseRuleItem.getDosageType() );
            }
            if ( extremeDoseRuleItem.getDoseUnit() != null ) {
                extremeDoseRuleItem1.setDoseUnit( extremeDoseRuleItem.getDoseUnit() );
            }
            if ( extremeDoseRuleItem.getUnitType() != null ) {
                extremeDoseRuleItem1.setUnitType( extremeDoseRuleItem.getUnitType() );
            }
            // maxDose is copied without reference to its unit. doseUnit and unitType travel beside
            // it, and no conversion between units is applied here.
            if ( extremeDoseRuleItem.getMaxDose() != null ) {
                extremeDoseRuleItem1.setMaxDose( extremeDoseRuleItem.getMaxDose() );
            }
            if ( extremeDoseRuleItem.getWarningLevel() != null ) {
                extremeDoseRuleItem1.setWarningLevel( extremeDoseRuleItem.getWarningLevel() );
            }
            if ( extremeDoseRuleItem.getInfoSource() != null ) {
                extremeDoseRuleItem1.setInfoSource( extremeDoseRuleItem.getInfoSource() );
            }
            if ( extremeDoseRuleItem.getDescription() != null ) {
                extremeDoseRuleItem1.setDescription( extremeDoseRuleItem.getDescription() );
            }
            if ( extremeDoseRuleItem.getRuleState() != null ) {
                extremeDoseRuleItem1.setRuleState( extremeDoseRuleItem.getRuleState() );
            }
            if ( extremeDoseRuleItem.getGroupId() != null ) {
                extremeDoseRuleItem1.setGroupId( extremeDoseRuleItem.getGroupId() );
            }
            if ( extremeDoseRuleItem.getRuleGroupId() != null ) {
                extremeDoseRuleItem1.setRuleGroupId( extremeDoseRuleItem.getRuleGroupId() );
            }
        }

        return extremeDoseRuleItem1;
    }

    /**
     * Converts the extreme-dose list, read on the request side with getExtremeDoseRuleList. Null
     * gives an empty list, and otherwise the count and order are preserved.
     */
    protected List<ExtremeDoseRuleItem> extremeDoseRuleItemListToExtremeDoseRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.ExtremeDoseRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<ExtremeDoseRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.ExtremeDoseRuleItem extremeDoseRuleItem : list ) {
            list1.add( extremeDoseRuleItemToExtremeDoseRuleItem( extremeDoseRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies a frequency rule. It carries the common rule set plus minimum and maximum frequency,
     * each also as a name and a code. A null element yields an empty FrequencyRuleItem.
     */
    protected FrequencyRuleItem frequencyRuleItemToFrequencyRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.FrequencyRuleItem frequencyRuleItem) {
        FrequencyRuleItem frequencyRuleItem1 = new FrequencyRuleItem();

        if ( frequencyRuleItem != null ) {
            if ( frequencyRuleItem.getId() != null ) {
                frequencyRuleItem1.setId( frequencyRuleItem.getId() );
            }
            if ( frequencyRuleItem.getType() != null ) {
                frequencyRuleItem1.setType( frequencyRuleItem.getType() );
            }
            if ( frequencyRuleItem.getDepartmentCode() != null ) {
                frequencyRuleItem1.setDepartmentCode( frequencyRuleItem.getDepartmentCode() );
            }
            if ( frequencyRuleItem.getRuleType() != null ) {
                frequencyRuleItem1.setRuleType( frequencyRuleItem.getRuleType() );
            }
            if ( frequencyRuleItem.getRuleFromType() != null ) {
                frequencyRuleItem1.setRuleFromType( frequencyRuleItem.getRuleFromType() );
            }
            if ( frequencyRuleItem.getConditionExpressionString() != null ) {
                frequencyRuleItem1.setConditionExpressionString( frequencyRuleItem.getConditionExpressionString() );
            }
            if ( frequencyRuleItem.getConditionExpression() != null ) {
                frequencyRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( frequencyRuleItem.getConditionExpression() ) );
            }
            if ( frequencyRuleItem.getOrder() != null ) {
                frequencyRuleItem1.setOrder( frequencyRuleItem.getOrder() );
            }
            if ( frequencyRuleItem.getCode() != null ) {
                frequencyRuleItem1.setCode( frequencyRuleItem.getCode() );
            }
            if ( frequencyRuleItem.getOrganCode() != null ) {
                frequencyRuleItem1.setOrganCode( frequencyRuleItem.getOrganCode() );
            }
            if ( frequencyRuleItem.getDrugCscCode() != null ) {
                frequencyRuleItem1.setDrugCscCode( frequencyRuleItem.getDrugCscCode() );
            }
            // The numeric bounds are copied separately from their names and codes, which follow
            // further down. Nothing here keeps the three forms consistent or checks that the
            // minimum is not above the maximum.
            if ( frequencyRuleItem.getMinFrequency() != null ) {
                frequencyRuleItem1.setMinFrequency( frequencyRuleItem.getMinFrequency() );
            }
            if ( frequencyRuleItem.getMaxFrequency() != null ) {
                frequencyRuleItem1.setMaxFrequency( frequencyRuleItem.getMaxFrequency() );
            }
            if ( frequencyRuleItem.getWarningLevel() != null ) {
                frequencyRuleItem1.setWarningLevel( frequencyRuleItem.getWarningLevel() );
            }
            if ( frequencyRuleItem.getInfoSource() != null ) {
                frequencyRuleItem1.setInfoSource( frequencyRuleItem.getInfoSource() );
            }
            if ( frequencyRuleItem.getDescription() != null ) {
                frequencyRuleItem1.setDescription( frequencyRuleItem.getDescription() );
            }
            if ( frequencyRuleItem.getRuleState() != null ) {
                frequencyRuleItem1.setRuleState( frequencyRuleItem.getRuleState() );
            }
            if ( frequencyRuleItem.getMinFrequencyName() != null ) {
                frequencyRuleItem1.setMinFrequencyName( frequencyRuleItem.getMinFrequencyName() );
            }
            if ( frequencyRuleItem.getMaxFrequencyName() != null ) {
                frequencyRuleItem1.setMaxFrequencyName( frequencyRuleItem.getMaxFrequencyName() );
            }
            if ( frequencyRuleItem.getMinFrequencyCode() != null ) {
                frequencyRuleItem1.setMinFrequencyCode( frequencyRuleItem.getMinFrequencyCode() );
            }
            if ( frequencyRuleItem.getMaxFrequencyCode() != null ) {
                frequencyRuleItem1.setMaxFrequencyCode( frequencyRuleItem.getMaxFrequencyCode() );
            }
            if ( frequencyRuleItem.getGroupId() != null ) {
                frequencyRuleItem1.setGroupId( frequencyRuleItem.getGroupId() );
            }
            if ( frequencyRuleItem.getRuleGroupId() != null ) {
                frequencyRuleItem1.setRuleGroupId( frequencyRuleItem.getRuleGroupId() );
            }
        }

        return frequencyRuleItem1;
    }

    /**
     * Converts the frequency rule list. Null input gives an empty list, and otherwise there is one
     * element per source element, in order.
     */
    protected List<FrequencyRuleItem> frequencyRuleItemListToFrequencyRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.FrequencyRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<FrequencyRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.FrequencyRuleItem frequencyRuleItem : list ) {
            list1.add( frequencyRuleItemToFrequencyRuleItem( frequencyRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies a compatibility-concentration rule. It carries the common rule set plus unitType,
     * concentrationUnit, operator and concentrationValue. A null element yields an empty
     * CompatibilityconcRuleItem.
     */
    protected CompatibilityconcRuleItem compatibilityconcRuleItemToCompatibilityconcRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.CompatibilityconcRuleItem compatibilityconcRuleItem) {
        CompatibilityconcRuleItem compatibilityconcRuleItem1 = new CompatibilityconcRuleItem();

        if ( compatibilityconcRuleItem != null ) {
            if ( compatibilityconcRuleItem.getId() != null ) {
                compatibilityconcRuleItem1.setId( compatibilityconcRuleItem.getId() );
            }
            if ( compatibilityconcRuleItem.getType() != null ) {
                compatibilityconcRuleItem1.setType( compatibilityconcRuleItem.getType() );
            }
            if ( compatibilityconcRuleItem.getDepartmentCode() != null ) {
                compatibilityconcRuleItem1.setDepartmentCode( compatibilityconcRuleItem.getDepartmentCode() );
            }
            if ( compatibilityconcRuleItem.getRuleType() != null ) {
                compatibilityconcRuleItem1.setRuleType( compatibilityconcRuleItem.getRuleType() );
            }
            if ( compatibilityconcRuleItem.getRuleFromType() != null ) {
                compatibilityconcRuleItem1.setRuleFromType( compatibilityconcRuleItem.getRuleFromType() );
            }
            if ( compatibilityconcRuleItem.getConditionExpressionString() != null ) {
                compatibilityconcRuleItem1.setConditionExpressionString( compatibilityconcRuleItem.getConditionExpressionString() );
            }
            if ( compatibilityconcRuleItem.getConditionExpression() != null ) {
                compatibilityconcRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( compatibilityconcRuleItem.getConditionExpression() ) );
            }
            if ( compatibilityconcRuleItem.getOrder() != null ) {
                compatibilityconcRuleItem1.setOrder( compatibilityconcRuleItem.getOrder() );
            }
            if ( compatibilityconcRuleItem.getCode() != null ) {
                compatibilityconcRuleItem1.setCode( compatibilityconcRuleItem.getCode() );
            }
            if ( compatibilityconcRuleItem.getOrganCode() != null ) {
                compatibilityconcRuleItem1.setOrganCode( compatibilityconcRuleItem.getOrganCode() );
            }
            if ( compatibilityconcRuleItem.getDrugCscCode() != null ) {
                compatibilityconcRuleItem1.setDrugCscCode( compatibilityconcRuleItem.getDrugCscCode() );
            }
            if ( compatibilityconcRuleItem.getUnitType() != null ) {
                compatibilityconcRuleItem1.setUnitType( compatibilityconcRuleItem.getUnitType() );
            }
            if ( compatibilityconcRuleItem.getConcentrationUnit() != null ) {
                compatibilityconcRuleItem1.setConcentrationUnit( compatibilityconcRuleItem.getConcentrationUnit() );
            }
            // operator and concentrationValue are guarded separately. A request supplying only one
            // of them produces a domain rule with only that one set, and the other keeps its
            // constructed value.
            if ( compatibilityconcRuleItem.getOperator() != null ) {
                compatibilityconcRuleItem1.setOperator( compatibilityconcRuleItem.getOperator() );
            }
            if ( compatibilityconcRuleItem.getConcentrationValue() != null ) {
                compatibilityconcRuleItem1.setConcentrationValue( compatibilityconcRuleItem.getConcentrationValue() );
            }
            if ( compatibilityconcRuleItem.getWarningLevel() != null ) {
                compatibilityconcRuleItem1.setWarningLevel( compatibilityconcRuleItem.getWarningLevel() );
            }
            if ( compatibilityconcRuleItem.getInfoSource() != null ) {
                compatibilityconcRuleItem1.setInfoSource( compatibilityconcRuleItem.getInfoSource() );
            }
            if ( compatibilityconcRuleItem.getDescription() != null ) {
                compatibilityconcRuleItem1.setDescription( compatibilityconcRuleItem.getDescription() );
            }
            if ( compatibilityconcRuleItem.getRuleState() != null ) {
                compatibilityconcRuleItem1.setRuleState( compatibilityconcRuleItem.getRuleState() );
            }
            if ( compatibilityconcRuleItem.getGroupId() != null ) {
                compatibilityconcRuleItem1.setGroupId( compatibilityconcRuleItem.getGroupId() );
            }
            if ( compatibilityconcRuleItem.getRuleGroupId() != null ) {
                compatibilityconcRuleItem1.setRuleGroupId( compatibilityconcRuleItem.getRuleGroupId() );
            }
        }

        return compatibilityconcRuleItem1;
    }

    /**
     * Converts the compatibility-concentration list. Null input gives an empty list, and otherwise
     * elements keep their order.
     */
    protected List<CompatibilityconcRuleItem> compatibilityconcRuleItemListToCompatibilityconcRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.CompatibilityconcRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<CompatibilityconcRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.CompatibilityconcRuleItem compatibilityconcRuleItem : list ) {
            list1.add( compatibilityconcRuleItemToCompatibilityconcRuleItem( compatibilityconcRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies a treatment-length rule. It carries the common rule set plus daysOfTreatment and
     * operator, each set only when non-null. A null element yields an empty TreatmentRuleItem.
     */
    protected TreatmentRuleItem treatmentRuleItemToTreatmentRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.TreatmentRuleItem treatmentRuleItem) {
        TreatmentRuleItem treatmentRuleItem1 = new TreatmentRuleItem();

        if ( treatmentRuleItem != null ) {
            if ( treatmentRuleItem.getId() != null ) {
                treatmentRuleItem1.setId( treatmentRuleItem.getId() );
            }
            if ( treatmentRuleItem.getType() != null ) {
                treatmentRuleItem1.setType( treatmentRuleItem.getType() );
            }
            if ( treatmentRuleItem.getDepartmentCode() != null ) {
                treatmentRuleItem1.setDepartmentCode( treatmentRuleItem.getDepartmentCode() );
            }
            if ( treatmentRuleItem.getRuleType() != null ) {
                treatmentRuleItem1.setRuleType( treatmentRuleItem.getRuleType() );
            }
            if ( treatmentRuleItem.getRuleFromType() != null ) {
                treatmentRuleItem1.setRuleFromType( treatmentRuleItem.getRuleFromType() );
            }
            if ( treatmentRuleItem.getConditionExpressionString() != null ) {
                treatmentRuleItem1.setConditionExpressionString( treatmentRuleItem.getConditionExpressionString() );
            }
            if ( treatmentRuleItem.getConditionExpression() != null ) {
                treatmentRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( treatmentRuleItem.getConditionExpression() ) );
            }
            if ( treatmentRuleItem.getOrder() != null ) {
                treatmentRuleItem1.setOrder( treatmentRuleItem.getOrder() );
            }
            if ( treatmentRuleItem.getCode() != null ) {
                treatmentRuleItem1.setCode( treatmentRuleItem.getCode() );
            }
            if ( treatmentRuleItem.getOrganCode() != null ) {
                treatmentRuleItem1.setOrganCode( treatmentRuleItem.getOrganCode() );
            }
            if ( treatmentRuleItem.getDrugCscCode() != null ) {
                treatmentRuleItem1.setDrugCscCode( treatmentRuleItem.getDrugCscCode() );
            }
            // daysOfTreatment is copied as given, with no range check. Zero or a negative value
            // reaches the domain object unchanged.
            if ( treatmentRuleItem.getDaysOfTreatment() != null ) {
                treatmentRuleItem1.setDaysOfTreatment( treatmentRuleItem.getDaysOfTreatment() );
            }
            if ( treatmentRuleItem.getWarningLevel() != null ) {
                treatmentRuleItem1.setWarningLevel( treatmentRuleItem.getWarningLevel() );
            }
            if ( treatmentRuleItem.getInfoSource() != null ) {
                treatmentRuleItem1.setInfoSource( treatmentRuleItem.getInfoSource() );
            }
            if ( treatmentRuleItem.getDescription() != null ) {
                treatmentRuleItem1.setDescription( treatmentRuleItem.getDescription() );
            }
            if ( treatmentRuleItem.getRuleState() != null ) {
                treatmentRuleItem1.setRuleState( treatmentRuleItem.getRuleState() );
            }
            if ( treatmentRuleItem.getOperator() != null ) {
                treatmentRuleItem1.setOperator( treatmentRuleItem.getOperator() );
            }
            if ( treatmentRuleItem.getGroupId() != null ) {
                treatmentRuleItem1.setGroupId( treatmentRuleItem.getGroupId() );
            }
            if ( treatmentRuleItem.getRuleGroupId() != null ) {
                treatmentRuleItem1.setRuleGroupId( treatmentRuleItem.getRuleGroupId() );
            }
        }

        return treatmentRuleItem1;
    }

    /**
     * Converts the treatment rule list. Null input gives an empty list, and otherwise elements are
     * converted one to one.
     */
    protected List<TreatmentRuleItem> treatmentRuleItemListToTreatmentRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.TreatmentRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<TreatmentRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.TreatmentRuleItem treatmentRuleItem : list ) {
            list1.add( treatmentRuleItemToTreatmentRuleItem( treatmentRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies an infusion-speed rule. Only the common rule set is carried, with no field specific
     * to speed. A null element yields an empty InstillationspeedRuleItem.
     */
    protected InstillationspeedRuleItem instillationspeedRuleItemToInstillationspeedRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.InstillationspeedRuleItem instillationspeedRuleItem) {
        InstillationspeedRuleItem instillationspeedRuleItem1 = new InstillationspeedRuleItem();

        if ( instillationspeedRuleItem != null ) {
            if ( instillationspeedRuleItem.getId() != null ) {
                instillationspeedRuleItem1.setId( instillationspeedRuleItem.getId() );
            }
            if ( instillationspeedRuleItem.getType() != null ) {
                instillationspeedRuleItem1.setType( instillationspeedRuleItem.getType() );
            }
            if ( instillationspeedRuleItem.getDepartmentCode() != null ) {
                instillationspeedRuleItem1.setDepartmentCode( instillationspeedRuleItem.getDepartmentCode() );
            }
            if ( instillationspeedRuleItem.getRuleType() != null ) {
                instillationspeedRuleItem1.setRuleType( instillationspeedRuleItem.getRuleType() );
            }
            if ( instillationspeedRuleItem.getRuleFromType() != null ) {
                instillationspeedRuleItem1.setRuleFromType( instillationspeedRuleItem.getRuleFromType() );
            }
            if ( instillationspeedRuleItem.getConditionExpressionString() != null ) {
                instillationspeedRuleItem1.setConditionExpressionString( instillationspeedRuleItem.getConditionExpressionString() );
            }
            if ( instillationspeedRuleItem.getConditionExpression() != null ) {
                instillationspeedRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( instillationspeedRuleItem.getConditionExpression() ) );
            }
            if ( instillationspeedRuleItem.getOrder() != null ) {
                instillationspeedRuleItem1.setOrder( instillationspeedRuleItem.getOrder() );
            }
            if ( instillationspeedRuleItem.getCode() != null ) {
                instillationspeedRuleItem1.setCode( instillationspeedRuleItem.getCode() );
            }
            if ( instillationspeedRuleItem.getOrganCode() != null ) {
                instillationspeedRuleItem1.setOrganCode( instillationspeedRuleItem.getOrganCode() );
            }
            if ( instillationspeedRuleItem.getDrugCscCode() != null ) {
                instillationspeedRuleItem1.setDrugCscCode( instillationspeedRuleItem.getDrugCscCode() );
            }
            if ( instillationspeedRuleItem.getWarningLevel() != null ) {
                instillationspeedRuleItem1.setWarningLevel( instillationspeedRuleItem.getWarningLevel() );
            }
            if ( instillationspeedRuleItem.getInfoSource() != null ) {
                instillationspeedRuleItem1.setInfoSource( instillationspeedRuleItem.getInfoSource() );
            }
            if ( instillationspeedRuleItem.getDescription() != null ) {
                instillationspeedRuleItem1.setDescription( instillationspeedRuleItem.getDescription() );
            }
            if ( instillationspeedRuleItem.getRuleState() != null ) {
                instillationspeedRuleItem1.setRuleState( instillationspeedRuleItem.getRuleState() );
            }
            if ( instillationspeedRuleItem.getGroupId() != null ) {
                instillationspeedRuleItem1.setGroupId( instillationspeedRuleItem.getGroupId() );
            }
            if ( instillationspeedRuleItem.getRuleGroupId() != null ) {
                instillationspeedRuleItem1.setRuleGroupId( instillationspeedRuleItem.getRuleGroupId() );
            }
        }

        return instillationspeedRuleItem1;
    }

    /**
     * Converts the infusion-speed list, read on the request side with
     * getInstillationSpeedRuleList. Null gives an empty list, and otherwise order and count are
     * preserved.
     */
    protected List<InstillationspeedRuleItem> instillationspeedRuleItemListToInstillationspeedRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.InstillationspeedRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<InstillationspeedRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.InstillationspeedRuleItem instillationspeedRuleItem : list ) {
            list1.add( instillationspeedRuleItemToInstillationspeedRuleItem( instillationspeedRuleItem ) );
        }

        return list1;
    }

    /**
     * Copies an incompatibility rule. It carries the common rule set plus name, except that
     * groupId is not among the copied fields; only ruleGroupId is carried. A null element yields
     * an empty IncompatibilityRuleItem.
     */
    protected IncompatibilityRuleItem incompatibilityRuleItemToIncompatibilityRuleItem(com.garneno.cloud.ba.quake.model.request.rule.dto.item.IncompatibilityRuleItem incompatibilityRuleItem) {
        IncompatibilityRuleItem incompatibilityRuleItem1 = new IncompatibilityRuleItem();

        if ( incompatibilityRuleItem != null ) {
            if ( incompatibilityRuleItem.getId() != null ) {
                incompatibilityRuleItem1.setId( incompatibilityRuleItem.getId() );
            }
            if ( incompatibilityRuleItem.getType() != null ) {
                incompatibilityRuleItem1.setType( incompatibilityRuleItem.getType() );
            }
            if ( incompatibilityRuleItem.getDepartmentCode() != null ) {
                incompatibilityRuleItem1.setDepartmentCode( incompatibilityRuleItem.getDepartmentCode() );
            }
            if ( incompatibilityRuleItem.getRuleType() != null ) {
                incompatibilityRuleItem1.setRuleType( incompatibilityRuleItem.getRuleType() );
            }
            if ( incompatibilityRuleItem.getRuleFromType() != null ) {
                incompatibilityRuleItem1.setRuleFromType( incompatibilityRuleItem.getRuleFromType() );
            }
            if ( incompatibilityRuleItem.getConditionExpressionString() != null ) {
                incompatibilityRuleItem1.setConditionExpressionString( incompatibilityRuleItem.getConditionExpressionString() );
            }
            if ( incompatibilityRuleItem.getConditionExpression() != null ) {
                incompatibilityRuleItem1.setConditionExpression( conditionExpressionToConditionExpression( incompatibilityRuleItem.getConditionExpression() ) );
            }
            if ( incompatibilityRuleItem.getOrder() != null ) {
                incompatibilityRuleItem1.setOrder( incompatibilityRuleItem.getOrder() );
            }
            if ( incompatibilityRuleItem.getCode() != null ) {
                incompatibilityRuleItem1.setCode( incompatibilityRuleItem.getCode() );
            }
            if ( incompatibilityRuleItem.getOrganCode() != null ) {
                incompatibilityRuleItem1.setOrganCode( incompatibilityRuleItem.getOrganCode() );
            }
            if ( incompatibilityRuleItem.getDrugCscCode() != null ) {
                incompatibilityRuleItem1.setDrugCscCode( incompatibilityRuleItem.getDrugCscCode() );
            }
            if ( incompatibilityRuleItem.getWarningLevel() != null ) {
                incompatibilityRuleItem1.setWarningLevel( incompatibilityRuleItem.getWarningLevel() );
            }
            if ( incompatibilityRuleItem.getInfoSource() != null ) {
                incompatibilityRuleItem1.setInfoSource( incompatibilityRuleItem.getInfoSource() );
            }
            if ( incompatibilityRuleItem.getDescription() != null ) {
                incompatibilityRuleItem1.setDescription( incompatibilityRuleItem.getDescription() );
            }
            if ( incompatibilityRuleItem.getName() != null ) {
                incompatibilityRuleItem1.setName( incompatibilityRuleItem.getName() );
            }
            if ( incompatibilityRuleItem.getRuleState() != null ) {
                incompatibilityRuleItem1.setRuleState( incompatibilityRuleItem.getRuleState() );
            }
            if ( incompatibilityRuleItem.getRuleGroupId() != null ) {
                incompatibilityRuleItem1.setRuleGroupId( incompatibilityRuleItem.getRuleGroupId() );
            }
        }

        return incompatibilityRuleItem1;
    }

    /**
     * Converts the incompatibility list. Null input gives an empty list, and otherwise there is
     * one element per source element, in order.
     */
    protected List<IncompatibilityRuleItem> incompatibilityRuleItemListToIncompatibilityRuleItemList(List<com.garneno.cloud.ba.quake.model.request.rule.dto.item.IncompatibilityRuleItem> list) {
        if ( list == null ) {
            return new ArrayList<>();
        }

        List<IncompatibilityRuleItem> list1 = new ArrayList<>( list.size() );
        for ( com.garneno.cloud.ba.quake.model.request.rule.dto.item.IncompatibilityRuleItem incompatibilityRuleItem : list ) {
            list1.add( incompatibilityRuleItemToIncompatibilityRuleItem( incompatibilityRuleItem ) );
        }

        return list1;
    }

    /**
     * Assembles the domain DrugRules from the sixteen rule lists of the request: age, gender,
     * diagnosis, contraindication, route, human classification, allergy, dosage, duplicate
     * therapy, interaction, extreme dose, frequency, compatibility concentration, treatment,
     * infusion speed and incompatibility. Each list is converted independently, so the order of
     * the steps does not affect the result. A null request yields an empty DrugRules.
     */
    protected DrugRules drugRulesVoToDrugRules(DrugRulesVo drugRulesVo) {
        DrugRules drugRules = new DrugRules();

        if ( drugRulesVo != null ) {
            // Every list helper maps null to an empty list, so each of the sixteen null tests in
            // this method passes. The resulting DrugRules never holds a null rule list after a
            // non-null request.
            List<AgeRuleItem> list = ageRuleItemListToAgeRuleItemList( drugRulesVo.getAgeRuleItemList() );
            if ( list != null ) {
                drugRules.setAgeRuleItemList( list );
            }
            // The request getter is named getGenderRule, yet it supplies a list, and the domain
            // setter mirrors that name.
            List<GenderRuleItem> list1 = genderRuleItemListToGenderRuleItemList( drugRulesVo.getGenderRule() );
            if ( list1 != null ) {
                drugRules.setGenderRule( list1 );
            }
            List<DiagnosisRuleItem> list2 = diagnosisRuleItemVoListToDiagnosisRuleItemList( drugRulesVo.getDiagnosisRuleItemList() );
            if ( list2 != null ) {
                drugRules.setDiagnosisRuleItemList( list2 );
            }
            List<ContraindicationRuleItem> list3 = contraindicationRuleItemListToContraindicationRuleItemList( drugRulesVo.getContraindicationRuleItemList() );
            if ( list3 != null ) {
                drugRules.setContraindicationRuleItemList( list3 );
            }
            List<RouteRuleItem> list4 = routeRuleItemListToRouteRuleItemList( drugRulesVo.getRouteRuleItemList() );
            if ( list4 != null ) {
                drugRules.setRouteRuleItemList( list4 );
            }
            List<HumanclassifyRuleItem> list5 = humanclassifyRuleItemListToHumanclassifyRuleItemList( drugRulesVo.getHumanClassifyRuleItemList() );
            if ( list5 != null ) {
                drugRules.setHumanClassifyRuleItemList( list5 );
            }
            List<AllergyRuleItem> list6 = allergyRuleItemListToAllergyRuleItemList( drugRulesVo.getAllergyRuleItemList() );
            if ( list6 != null ) {
                drugRules.setAllergyRuleItemList( list6 );
            }
            // The dosage list holds domain DosageRuleItem wrappers, each containing one
            // DosageRule, rather than DosageRule objects directly. This is the only rule kind with
            // that extra level.
            List<com.garneno.cloud.ba.quake.domain.dic.drugruleitem.entity.DosageRuleItem> list7 = dosageRuleItemVoListToDosageRuleItemList( drugRulesVo.getDosageRuleList() );
            if ( list7 != null ) {
                drugRules.setDosageRuleList( list7 );
            }
            List<DuplicatetherapyRuleItem> list8 = duplicatetherapyRuleItemListToDuplicatetherapyRuleItemList( drugRulesVo.getDuplicatetherapyRuleItemList() );
            if ( list8 != null ) {
                drugRules.setDuplicatetherapyRuleItemList( list8 );
            }
            List<DdiRuleItem> list9 = ddiRuleItemListToDdiRuleItemList( drugRulesVo.getDdiRuleItemList() );
            if ( list9 != null ) {
                drugRules.setDdiRuleItemList( list9 );
            }
            // The extreme-dose, frequency, compatibility-concentration, treatment and
            // infusion-speed lists use names ending in RuleList on both sides, while their element
            // types end in RuleItem.
            List<ExtremeDoseRuleItem> list10 = extremeDoseRuleItemListToExtremeDoseRuleItemList( drugRulesVo.getExtremeDoseRuleList() );
            if ( list10 != null ) {
                drugRules.setExtremeDoseRuleList( list10 );
            }
            List<FrequencyRuleItem> list11 = frequencyRuleItemListToFrequencyRuleItemList( drugRulesVo.getFrequencyRuleList() );
            if ( list11 != null ) {
                drugRules.setFrequencyRuleList( list11 );
            }
            List<CompatibilityconcRuleItem> list12 = compatibilityconcRuleItemListToCompatibilityconcRuleItemList( drugRulesVo.getCompatibilityconcRuleList() );
            if ( list12 != null ) {
                drugRules.setCompatibilityconcRuleList( list12 );
            }
            List<TreatmentRuleItem> list13 = treatmentRuleItemListToTreatmentRuleItemList( drugRulesVo.getTreatmentRuleList() );
            if ( list13 != null ) {
                drugRules.setTreatmentRuleList( list13 );
            }
            List<InstillationspeedRuleItem> list14 = instillationspeedRuleItemListToInstillationspeedRuleItemList( drugRulesVo.getInstillationSpeedRuleList() );
            if ( list14 != null ) {
                drugRules.setInstillationSpeedRuleList( list14 );
            }
            List<IncompatibilityRuleItem> list15 = incompatibilityRuleItemListToIncompatibilityRuleItemList( drugRulesVo.getIncompatibilityRuleItemList() );
            if ( list15 != null ) {
                drugRules.setIncompatibilityRuleItemList( list15 );
            }
        }

        // Whether or not the request had a rules block, every caller of this method gets a new
        // DrugRules instance, never null.
        return drugRules;
    }
}

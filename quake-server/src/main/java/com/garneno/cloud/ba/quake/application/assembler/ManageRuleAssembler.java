/*
 * Converts the manual prescription-review rule data between domain entities and request VOs
 * through static methods that share no state. Most methods create the target object and pass it to
 * BeanUtils.copyProperties with the source. A few then rewrite fields whose form differs between
 * the two sides: the kind-limit flag (boolean on the entity, a BooleanEnum code on the VO), the
 * base-info state (turned into a String), and the amount and quantity limits (passed through
 * BigDecimal). The list methods map entities to VOs one at a time, in input order. The
 * single-object methods handle the base info in both directions and turn each limit, doctor and
 * drug VO back into its entity.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.quake.domain.common.enums.BooleanEnum;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDoctorInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDrugInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleBaseInfo;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugAmountLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugDurationLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugKindLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugQuantityLimit;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageRuleDrugTakingAdvanceLimit;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDoctorInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDrugInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleBaseInfoVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDetailVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugAmountLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugDurationLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugKindLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugQuantityLimitVO;
import com.garneno.cloud.ba.quake.model.request.rule.ManageRuleDrugTakingAdvanceLimitVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

/**
 * 人工审方管理 entity <-> vo
 */
public class ManageRuleAssembler {

    /**
     * Returns a new ManageRuleBaseInfoVO filled from the entity by copyProperties, with no field
     * changed afterwards; toPOJO handles the reverse direction field by field.
     */
    public static ManageRuleBaseInfoVO toVo(ManageRuleBaseInfo manageRuleBaseInfo) {
        ManageRuleBaseInfoVO manageRuleBaseInfoVO = new ManageRuleBaseInfoVO();
        BeanUtils.copyProperties(manageRuleBaseInfo, manageRuleBaseInfoVO);
        return manageRuleBaseInfoVO;
    }

    /**
     * Does the same copy as toVo but into ManageRuleDetailVO, the type that voToPo and mRDToPOJO
     * take back.
     */
    public static ManageRuleDetailVO toDetailVo(ManageRuleBaseInfo manageRuleBaseInfo) {
        ManageRuleDetailVO manageRuleDetailVO = new ManageRuleDetailVO();
        BeanUtils.copyProperties(manageRuleBaseInfo, manageRuleDetailVO);
        return manageRuleDetailVO;
    }

    /**
     * Reverses toDetailVo with the same create-then-copy steps as mRDToPOJO.
     */
    public static ManageRuleBaseInfo voToPo(ManageRuleDetailVO manageRuleDetailVO) {
        ManageRuleBaseInfo manageRuleBaseInfo = new ManageRuleBaseInfo();
        BeanUtils.copyProperties(manageRuleDetailVO, manageRuleBaseInfo);
        return manageRuleBaseInfo;
    }


    /**
     * Builds the entity field by field rather than by property copy, so only organ code, organ
     * name, rule name, id and state are set and every other VO field is dropped.
     */
    public static ManageRuleBaseInfo toPOJO(ManageRuleBaseInfoVO manageRuleBaseInfoVO) {
        ManageRuleBaseInfo manageRuleBaseInfo = new ManageRuleBaseInfo();
        manageRuleBaseInfo.setOrganCode(manageRuleBaseInfoVO.getOrganCode());
        manageRuleBaseInfo.setOrganName(manageRuleBaseInfoVO.getOrganName());
        manageRuleBaseInfo.setRuleName(manageRuleBaseInfoVO.getRuleName());
        // ObjectUtils.isEmpty counts null, and for strings, arrays and collections an empty value,
        // as empty, so an absent id leaves the new entity's id unset.
        if (!ObjectUtils.isEmpty(manageRuleBaseInfoVO.getId())) {
            manageRuleBaseInfo.setId(manageRuleBaseInfoVO.getId());
        }
        // The entity keeps state as a String: String.valueOf turns, for example, an Integer state
        // of 1 into "1"; an empty state leaves the entity's state unset.
        if (!ObjectUtils.isEmpty(manageRuleBaseInfoVO.getState())) {
            manageRuleBaseInfo.setState(String.valueOf(manageRuleBaseInfoVO.getState()));
        }
        return manageRuleBaseInfo;
    }

    /**
     * Maps amount-limit entities to VOs in input order; an empty list gives an empty list, and a
     * null list throws NullPointerException at the for-each.
     */
    public static List<ManageRuleDrugAmountLimitVO> toDALVOList(List<ManageRuleDrugAmountLimit> manageRuleDrugAmountLimits) {
        List<ManageRuleDrugAmountLimitVO> manageRuleDrugAmountLimitVOS = new ArrayList<>();
        for (ManageRuleDrugAmountLimit manageRuleDrugAmountLimit : manageRuleDrugAmountLimits) {
            ManageRuleDrugAmountLimitVO manageRuleDrugAmountLimitVO = new ManageRuleDrugAmountLimitVO();
            BeanUtils.copyProperties(manageRuleDrugAmountLimit, manageRuleDrugAmountLimitVO);
            // A null amount stays null; any other value goes through BigDecimal, has trailing
            // zeros stripped and returns to float, so 2.5 becomes BigDecimal 2.5 and comes back as
            // 2.5.
            if (!ObjectUtils.isEmpty(manageRuleDrugAmountLimitVO.getAmount())) {
                manageRuleDrugAmountLimitVO.setAmount(new BigDecimal(manageRuleDrugAmountLimitVO.getAmount().floatValue()).stripTrailingZeros().floatValue());
            }
            manageRuleDrugAmountLimitVOS.add(manageRuleDrugAmountLimitVO);
        }
        return manageRuleDrugAmountLimitVOS;
    }

    /**
     * Maps an amount-limit VO to its entity by plain property copy; unlike toDALVOList, no amount
     * adjustment is made in this direction.
     */
    public static ManageRuleDrugAmountLimit toDALPOJO(ManageRuleDrugAmountLimitVO manageRuleDrugAmountLimitVO) {
        ManageRuleDrugAmountLimit manageRuleDrugAmountLimit = new ManageRuleDrugAmountLimit();
        BeanUtils.copyProperties(manageRuleDrugAmountLimitVO, manageRuleDrugAmountLimit);
        return manageRuleDrugAmountLimit;
    }

    /**
     * Maps kind-limit entities to VOs; each flag is rewritten after the copy because the two sides
     * store it in different forms.
     */
    public static List<ManageRuleDrugKindLimitVO> toRDKVOList(List<ManageRuleDrugKindLimit> manageRuleDrugKindLimits) {
        List<ManageRuleDrugKindLimitVO> manageRuleDrugKindLimitVOS = new ArrayList<>();
        for (ManageRuleDrugKindLimit manageRuleDrugKindLimit : manageRuleDrugKindLimits) {
            ManageRuleDrugKindLimitVO manageRuleDrugKindLimitVO = new ManageRuleDrugKindLimitVO();
            BeanUtils.copyProperties(manageRuleDrugKindLimit, manageRuleDrugKindLimitVO);
            // getFlag is used as a boolean: true gives BooleanEnum.YES's type code and false gives
            // NO's. Because setFlag runs after copyProperties, it decides the VO's flag whatever
            // the copy put there.
            if(manageRuleDrugKindLimit.getFlag()){
                manageRuleDrugKindLimitVO.setFlag(BooleanEnum.YES.getType());
            }else {
                manageRuleDrugKindLimitVO.setFlag(BooleanEnum.NO.getType());
            }
            manageRuleDrugKindLimitVOS.add(manageRuleDrugKindLimitVO);
        }
        return manageRuleDrugKindLimitVOS;
    }


    /**
     * The VO's BooleanEnum code becomes the entity's boolean: YES's type code is true, any other false.
     */
    public static ManageRuleDrugKindLimit toRDKPOJO(ManageRuleDrugKindLimitVO manageRuleDrugKindLimitVO){
        ManageRuleDrugKindLimit manageRuleDrugKindLimit = new ManageRuleDrugKindLimit();
        BeanUtils.copyProperties(manageRuleDrugKindLimitVO,manageRuleDrugKindLimit);
        // Calling equals on YES's code means a null VO flag maps to false instead of throwing.
        manageRuleDrugKindLimit.setFlag(BooleanEnum.YES.getType().equals(manageRuleDrugKindLimitVO.getFlag()));
        return manageRuleDrugKindLimit;
    }

    /**
     * Maps a duration-limit VO to its entity by plain property copy, with no field adjusted.
     */
    public static ManageRuleDrugDurationLimit toRDDPOJO(ManageRuleDrugDurationLimitVO manageRuleDrugDurationLimitVO){
        ManageRuleDrugDurationLimit manageRuleDrugDurationLimit = new ManageRuleDrugDurationLimit();
        BeanUtils.copyProperties(manageRuleDrugDurationLimitVO,manageRuleDrugDurationLimit);
        return manageRuleDrugDurationLimit;
    }

    /**
     * Maps a taking-advance-limit VO to its entity by plain property copy; toRDAVOList is the
     * entity-to-VO counterpart.
     */
    public static ManageRuleDrugTakingAdvanceLimit toRDAOJO(ManageRuleDrugTakingAdvanceLimitVO manageRuleDrugTakingAdvanceLimitVO){
        ManageRuleDrugTakingAdvanceLimit manageRuleDrugTakingAdvanceLimit = new ManageRuleDrugTakingAdvanceLimit();
        BeanUtils.copyProperties(manageRuleDrugTakingAdvanceLimitVO,manageRuleDrugTakingAdvanceLimit);
        return manageRuleDrugTakingAdvanceLimit;
    }

    /**
     * Maps quantity-limit entities to VOs in input order, with the same null-guarded BigDecimal
     * pass on quantity that toDALVOList applies to amount.
     */
    public static List<ManageRuleDrugQuantityLimitVO> toRDQVOList(List<ManageRuleDrugQuantityLimit> manageRuleDrugQuantityLimits){
        List<ManageRuleDrugQuantityLimitVO> manageRuleDrugQuantityLimitVOS = new ArrayList<>();
        for (ManageRuleDrugQuantityLimit manageRuleDrugQuantityLimit : manageRuleDrugQuantityLimits) {
            ManageRuleDrugQuantityLimitVO manageRuleDrugQuantityLimitVO = new ManageRuleDrugQuantityLimitVO();
            BeanUtils.copyProperties(manageRuleDrugQuantityLimit, manageRuleDrugQuantityLimitVO);
            // For example, a quantity of 10 becomes BigDecimal 10, is stripped to 1E+1, and
            // floatValue gives 10 again; a null quantity stays null.
            if (!ObjectUtils.isEmpty(manageRuleDrugQuantityLimitVO.getQuantity())) {
                manageRuleDrugQuantityLimitVO.setQuantity(new BigDecimal(manageRuleDrugQuantityLimitVO.getQuantity().floatValue()).stripTrailingZeros().floatValue());
            }
            manageRuleDrugQuantityLimitVOS.add(manageRuleDrugQuantityLimitVO);
        }
        return manageRuleDrugQuantityLimitVOS;
    }

    /**
     * Maps duration-limit entities to VOs by property copy alone; unlike the amount and quantity
     * lists, no field is reformatted.
     */
    public static List<ManageRuleDrugDurationLimitVO> toRDDVOList(List<ManageRuleDrugDurationLimit> manageRuleDrugDurationLimits) {
        List<ManageRuleDrugDurationLimitVO> manageRuleDrugDurationLimitVOS = new ArrayList<>();
        for (ManageRuleDrugDurationLimit manageRuleDrugDurationLimit : manageRuleDrugDurationLimits) {
            ManageRuleDrugDurationLimitVO manageRuleDrugDurationLimitVO = new ManageRuleDrugDurationLimitVO();
            BeanUtils.copyProperties(manageRuleDrugDurationLimit, manageRuleDrugDurationLimitVO);
            manageRuleDrugDurationLimitVOS.add(manageRuleDrugDurationLimitVO);
        }
        return manageRuleDrugDurationLimitVOS;
    }

    /**
     * Maps taking-advance-limit entities to VOs by property copy alone, in input order; a null
     * list throws at the for-each.
     */
    public static List<ManageRuleDrugTakingAdvanceLimitVO> toRDAVOList(List<ManageRuleDrugTakingAdvanceLimit> manageRuleDrugTakingAdvanceLimits) {
        List<ManageRuleDrugTakingAdvanceLimitVO> manageRuleDrugTakingAdvanceLimitVOS = new ArrayList<>();
        for (ManageRuleDrugTakingAdvanceLimit manageRuleDrugTakingAdvanceLimit : manageRuleDrugTakingAdvanceLimits) {
            ManageRuleDrugTakingAdvanceLimitVO manageRuleDrugTakingAdvanceLimitVO = new ManageRuleDrugTakingAdvanceLimitVO();
            BeanUtils.copyProperties(manageRuleDrugTakingAdvanceLimit, manageRuleDrugTakingAdvanceLimitVO);
            manageRuleDrugTakingAdvanceLimitVOS.add(manageRuleDrugTakingAdvanceLimitVO);
        }
        return manageRuleDrugTakingAdvanceLimitVOS;
    }

    /**
     * Maps a quantity-limit VO to its entity by property copy; the quantity comes back unadjusted.
     */
    public static ManageRuleDrugQuantityLimit toRDQPOJO(ManageRuleDrugQuantityLimitVO manageRuleDrugQuantityLimitVO) {
        ManageRuleDrugQuantityLimit manageRuleDrugQuantityLimit =new ManageRuleDrugQuantityLimit();
        BeanUtils.copyProperties(manageRuleDrugQuantityLimitVO,manageRuleDrugQuantityLimit);
        return manageRuleDrugQuantityLimit;
    }

    /**
     * Maps a detail VO to the base-info entity by property copy, with the same steps as voToPo.
     */
    public static ManageRuleBaseInfo mRDToPOJO(ManageRuleDetailVO manageRuleDetailVO) {
        ManageRuleBaseInfo manageRuleBaseInfo = new ManageRuleBaseInfo();
        BeanUtils.copyProperties(manageRuleDetailVO,manageRuleBaseInfo);
        return manageRuleBaseInfo;
    }

    /**
     * This method is overloaded with the drug version below, and the compiler picks one by
     * argument type, so a ManageDoctorInfoVO gives a ManageDoctorInfo.
     */
    public static ManageDoctorInfo toMDIPOJO(ManageDoctorInfoVO manageDoctorInfoVO) {
        ManageDoctorInfo manageDoctorInfo = new ManageDoctorInfo();
        BeanUtils.copyProperties(manageDoctorInfoVO,manageDoctorInfo);
        return manageDoctorInfo;
    }

    /**
     * Maps a drug VO to its drug entity by property copy; it shares the name toMDIPOJO with the
     * doctor overload above.
     */
    public static ManageDrugInfo toMDIPOJO(ManageDrugInfoVO manageDrugInfoVO) {
        ManageDrugInfo manageDrugInfo = new ManageDrugInfo();
        BeanUtils.copyProperties(manageDrugInfoVO,manageDrugInfo);
        return manageDrugInfo;
    }

    /**
     * Maps doctor entities to VOs in input order; an empty list returns an empty list, and a null
     * list throws NullPointerException at the for-each.
     */
    public static List<ManageDoctorInfoVO> toMDIVOList(List<ManageDoctorInfo> manageDoctorInfos) {
        List<ManageDoctorInfoVO> manageDoctorInfoVOS = new ArrayList<>();
        for (ManageDoctorInfo manageDoctorInfo : manageDoctorInfos) {
            ManageDoctorInfoVO manageDoctorInfoVO = new ManageDoctorInfoVO();
            BeanUtils.copyProperties(manageDoctorInfo, manageDoctorInfoVO);
            manageDoctorInfoVOS.add(manageDoctorInfoVO);
        }
        return manageDoctorInfoVOS;
    }


    /**
     * Maps drug entities to VOs the same way; its name, toMDGIVOList, differs from the doctor list
     * method toMDIVOList.
     */
    public static List<ManageDrugInfoVO> toMDGIVOList(List<ManageDrugInfo> manageDrugInfos) {
        List<ManageDrugInfoVO> manageDrugInfoVOS = new ArrayList<>();
        for (ManageDrugInfo manageDrugInfo : manageDrugInfos) {
            ManageDrugInfoVO manageDrugInfoVO = new ManageDrugInfoVO();
            BeanUtils.copyProperties(manageDrugInfo, manageDrugInfoVO);
            manageDrugInfoVOS.add(manageDrugInfoVO);
        }
        return manageDrugInfoVOS;
    }
}

/*
 * Maps duplicate-therapy rules between the domain entity and the request VO. The two entity-to-VO
 * methods copy properties and then overwrite the create and update times with strings in the form
 * yyyy-MM-dd HH:mm:ss. The VO-to-entity method copies properties only and does no date handling.
 */
package com.garneno.cloud.ba.quake.application.assembler;

import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.quake.domain.rule.entity.DuplicatetherapyRule;
import com.garneno.cloud.ba.quake.model.request.rule.DuplicatetherapyRuleVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DuplicatetherapyRuleAssembler {

    public static List<DuplicatetherapyRuleVO> dupTDupPOJO(List<DuplicatetherapyRule> duplicatetherapyRules) {

        // A new SimpleDateFormat is made on each call because instances of that class are not
        // thread-safe and must not be shared between concurrent callers.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<DuplicatetherapyRuleVO> tnaRuleVoList=new ArrayList<DuplicatetherapyRuleVO>();
        for (DuplicatetherapyRule dt:duplicatetherapyRules) {
            DuplicatetherapyRuleVO duplicatetherapyRuleVO = new DuplicatetherapyRuleVO();
            BeanUtils.copyProperties(dt,duplicatetherapyRuleVO);
            duplicatetherapyRuleVO.setUpdateTime(formatter.format(dt.getUpdateTime()));
            duplicatetherapyRuleVO.setCreateTime(formatter.format(dt.getCreateTime()));
            tnaRuleVoList.add(duplicatetherapyRuleVO);
        }
        return tnaRuleVoList;
    }

    public static DuplicatetherapyRuleVO dupTDup(DuplicatetherapyRule duplicatetherapyRule) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DuplicatetherapyRuleVO duplicatetherapyRuleVO = new DuplicatetherapyRuleVO();
        BeanUtils.copyProperties(duplicatetherapyRule,duplicatetherapyRuleVO);
        // ruleId is set explicitly from the entity id here. The list form dupTDupPOJO does not do
        // this, so its VOs get a ruleId only if property copying fills it.
        duplicatetherapyRuleVO.setRuleId(duplicatetherapyRule.getId());
        duplicatetherapyRuleVO.setUpdateTime(formatter.format(duplicatetherapyRule.getUpdateTime()));
        duplicatetherapyRuleVO.setCreateTime(formatter.format(duplicatetherapyRule.getCreateTime()));
        return duplicatetherapyRuleVO;
    }

    public static DuplicatetherapyRule dupToDup(DuplicatetherapyRuleVO duplicatetherapyRuleVO) {
        DuplicatetherapyRule duplicatetherapyRule=new DuplicatetherapyRule();
        BeanUtils.copyProperties(duplicatetherapyRuleVO,duplicatetherapyRule);
        return duplicatetherapyRule;
    }
}

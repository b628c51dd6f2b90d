/*
 * Lists, reads and updates Tna rules through MyBatis-Plus. getTNARuleList builds an equality
 * filter from the arguments that are not empty and pages the entity query. It then copies the
 * records and total into a separate page of VOs, so callers get the same paging data in VO form.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.quake.application.assembler.TnaRuleAssembler;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.TnaRuleMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.TnaRule;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ITnaRuleService;
import com.garneno.cloud.ba.quake.model.request.rule.TnaRuleVO;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class TnaRuleServiceImpl extends ServiceImpl<TnaRuleMapper, TnaRule> implements ITnaRuleService {

    @Override
    public Result<Page<TnaRuleVO>> getTNARuleList(String ruleType, String warningLevel, String ruleState, Integer page, Integer limit) {

        // Each filter is added only when its string is neither null nor empty; for example,
        // ruleType "1" with the other two null queries only rule_type = '1'.
        QueryWrapper queryWrapper = new QueryWrapper<TnaRule>();
        if (!StringUtils.isEmpty(ruleType)) {
            queryWrapper.eq("rule_type",ruleType);
        }
        if (!StringUtils.isEmpty(ruleState)){
            queryWrapper.eq("rule_state",ruleState);
        }
        if (!StringUtils.isEmpty(warningLevel)){
            queryWrapper.eq("warning_level",warningLevel);
        }
        // Page starts with the MyBatis-Plus defaults of current 1 and size 10, which a null page
        // or limit leaves in place.
        Page pageConf = new Page();
        if (!ObjectUtils.isEmpty(page)){
            pageConf.setCurrent(page);
        }
        if (!ObjectUtils.isEmpty(limit)){
            pageConf.setSize(limit);
        }
        // page returns pageConf after filling its records and total, so pageConf.getTotal below
        // reflects this query.
        IPage<TnaRule> tnaRuleList = this.page(pageConf, queryWrapper);
        List<TnaRuleVO> tnaRuleVOS = TnaRuleAssembler.toVos(tnaRuleList.getRecords());
        // The VO page applies the same current and size rules so that its paging fields match the
        // entity page.
        Page pageVOConf = new Page<TnaRuleVO>();
        if (!ObjectUtils.isEmpty(page)){
            pageVOConf.setCurrent(page);
        }
        if (!ObjectUtils.isEmpty(limit)){
            pageVOConf.setSize(limit);
        }
        pageVOConf.setRecords(tnaRuleVOS);
        pageVOConf.setTotal(pageConf.getTotal());
        return Result.success(pageVOConf);
    }
    @Override
    public TnaRule getTnaRuleById(String id){
        return this.getById(id);
    }
    @Override
    public Boolean updateTnaRule(TnaRuleVO tnaRuleVO) {
        // Fields are copied from the VO into a fresh entity, and updateById matches the row by the
        // copied id.
        TnaRule tnaRule = new TnaRule();
        BeanUtils.copyProperties(tnaRuleVO,tnaRule);
        return this.updateById(tnaRule);
    }
}

/*
 * Turns a drug config VO into a DurgConfig entity and its list of detail entities. Either static
 * factory creates a builder, optionally records the operator type, then builds the base config
 * before the details. That order is required because each detail copies the organ code, organ name
 * and code from the config already built. An assembler bean does the field mapping, and this class
 * adds generated codes, timestamps, sort numbers and defaults.
 */
package com.garneno.cloud.ba.quake.domain.ruleconfig.builder;

import cn.hutool.extra.spring.SpringUtil;

import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.application.assembler.RuleConfigAssembler;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.DurgConfig;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.DurgConfigDetail;
import com.garneno.cloud.ba.quake.model.enums.ValidEnum;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DurgConfigVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.Data;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

@Data
public class DurgConfigBuilder {
    /**
     * Looked up once when the class loads, so the Spring context must already be running when the
     * builder is first used.
     */
    private static RuleConfigAssembler ruleConfigAssembler = SpringUtil.getBean("ruleConfigAssemblerImpl");

    private DurgConfig durgConfig;

    /**
     * Only the value "update" changes behaviour here: it stops a blank code from being replaced by
     * a newly generated one.
     */
    private String operatorType;

    /**
     * 规则配置详情
     */
    private List<DurgConfigDetail> durgConfigDetails;


    /**
     * Leaves the operator type null, so a blank code always receives a newly generated one.
     */
    public static DurgConfigBuilder buildRuleConfig(DurgConfigVO vo) {
        DurgConfigBuilder durgConfigBuilder = new DurgConfigBuilder();
        //构建配置对象
        durgConfigBuilder.buildDurgConfigBase(vo);
        //构建配置详情
        durgConfigBuilder.buildDurgConfigDetail(vo);
        return durgConfigBuilder;
    }

    public static DurgConfigBuilder buildRuleConfig(DurgConfigVO vo, String operatorType) {
        DurgConfigBuilder durgConfigBuilder = new DurgConfigBuilder();
        durgConfigBuilder.setOperatorType(operatorType);
        //构建配置对象
        durgConfigBuilder.buildDurgConfigBase(vo);
        //构建配置详情
        durgConfigBuilder.buildDurgConfigDetail(vo);
        return durgConfigBuilder;
    }

    /**
     * A null VO leaves durgConfig null, and the detail step then also returns early, so no detail
     * reads the missing config.
     */
    private void buildDurgConfigBase(DurgConfigVO vo) {
        if (vo == null) {
            return;
        }
        DurgConfig durgConfig = ruleConfigAssembler.toDurgConfig(vo);
        if (StringUtils.isBlank(durgConfig.getCode()) && !"update".equals(operatorType)) {
            durgConfig.setCode(IdGenerator.getNewId("DCC"));
        }
        durgConfig.setCreateTime(new Date());
        this.durgConfig = durgConfig;
    }

    private void buildDurgConfigDetail(DurgConfigVO vo) {
        if (vo == null || vo.getDurgConfigDetailVOList() == null || vo.getDurgConfigDetailVOList().size() == 0) {
            return;
        }
        List<DurgConfigDetail> durgConfigDetails = new ArrayList<>();
        // The counter is shared with the lambda below, and only priority-scheme details draw from
        // it. They are numbered 1, 2, 3 in list order: for example, a list of priority, other,
        // priority gets 1, no sort set here, then 2.
        AtomicInteger sort = new AtomicInteger(1);
        vo.getDurgConfigDetailVOList().forEach(e -> {
            DurgConfigDetail durgConfigDetail = ruleConfigAssembler.toDurgConfigDetil(e);
            durgConfigDetail.setClientId(durgConfig.getOrganCode());
            durgConfigDetail.setClientName(durgConfig.getOrganName());
            durgConfigDetail.setCreateTime(new Date());
            durgConfigDetail.setCode(durgConfig.getCode());
            if (ValidEnum.SchemeTypeEnum.PRIORITY_SCHEME.getKey().equals(durgConfigDetail.getSchemeType())) {
                durgConfigDetail.setSort(sort.getAndIncrement());
            }
            durgConfigDetail.setRelationJson(e.getRelationJson());
            durgConfigDetail.setUpdateTime(new Date());
            durgConfigDetail.setAuditorTeamInfo(StringUtils.join(e.getAuditorTeamInfoList(), ","));
            // Drug info is overwritten only when the list has entries; otherwise the value mapped
            // by the assembler stays.
            if (!CollectionUtils.isEmpty(e.getDrugInfoList())) {
                durgConfigDetail.setDrugInfo(StringUtils.join(e.getDrugInfoList(), ","));
            }
            if (durgConfigDetail.getIsTimeoutPasses() == null) {
                durgConfigDetail.setIsTimeoutPasses(ValidEnum.IsTimeoutPasses.NO.getKey());
            }
            durgConfigDetails.add(durgConfigDetail);
        });
        this.durgConfigDetails = durgConfigDetails;
    }
}

/*
 * Builds, from one rule-configuration request, two configuration headers (a management one and a
 * drug one) and a list of per-rule detail rows for each. Each factory method creates a fresh
 * builder and runs the four private build steps in a fixed order: both headers first, then the two
 * detail lists. The detail steps read the code and organ code from the header already stored on
 * the instance. The Spring beans used for conversion and for the dictionary query are static and
 * shared by every instance. Callers read the results through the getters.
 */
package com.garneno.cloud.ba.quake.domain.ruleconfig.builder;

import cn.hutool.extra.spring.SpringUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.imedcloud.common.util.IdGenerator;
import com.garneno.cloud.ba.quake.application.assembler.RuleConfigAssembler;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckBasicConfigEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.RuleCheckTipsTypeEnum;
import com.garneno.cloud.ba.quake.domain.common.enums.SettingEnum;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.dao.RuleCheckConfigDicMapper;
import com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity.RuleCheckConfigDic;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.RuleConfig;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.RuleConfigDetail;
import com.garneno.cloud.ba.quake.model.request.base.BaseRequestVO;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.RuleConfigVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * @desc 规则配置Builder对象
 */

public class RuleConfigBuilder
{
    /**
     * Both beans are looked up once, when the class is initialized, so the first use of the class
     * must come after the Spring application context is available; every instance shares them.
     */
    private static RuleConfigAssembler ruleConfigAssembler = (RuleConfigAssembler)SpringUtil.getBean("ruleConfigAssemblerImpl");
    private static RuleCheckConfigDicMapper ruleCheckConfigDicMapper = (RuleCheckConfigDicMapper)
            SpringUtil.getBean("ruleCheckConfigDicMapper");
    /**
     * 合理用药规则配置对象
     */
    private RuleConfig manageRuleConfig;

    /**
     * 用药规则配置对象
     */
    private RuleConfig durgRuleConfig;

    /**
     * 合理用药规则配置明细集合对象
     */
    private List<RuleConfigDetail> manageRuleConfigDetails;

    /**
     * 用药规则配置明细集合对象
     */
    private List<RuleConfigDetail> durgRuleConfigDetails;

    /**
     * 操作类型，为update时不生成新的配置编码
     */
    private String operatorType;

    /**
     * 构造规则配置对象
     * @return 构建好的规则配置对象
     */
    public static RuleConfigBuilder buildRuleConfig(RuleConfigVO vo)
    {
        RuleConfigBuilder ruleConfigBuilder = new RuleConfigBuilder();
        // Headers are built before details because each detail row copies its code and organ code
        // from the header field; building details first would dereference a null header.
        ruleConfigBuilder.buildManageRuleConfig(vo);
        ruleConfigBuilder.buildDurgRuleConfig(vo);
        ruleConfigBuilder.buildManageRuleDetailConfig(vo);
        ruleConfigBuilder.buildDurgRuleDetailConfig(vo);
        return ruleConfigBuilder;
    }

    /**
     * 构造规则配置对象
     * @return 构建好的规则配置对象
     */
    public static RuleConfigBuilder buildRuleConfig(RuleConfigVO vo, String operatorType)
    {
        RuleConfigBuilder ruleConfigBuilder = new RuleConfigBuilder();
        // The operator type must be set before the header steps run, because they read it to
        // decide whether to generate a new code.
        ruleConfigBuilder.setOperatorType(operatorType);
        ruleConfigBuilder.buildManageRuleConfig(vo);
        ruleConfigBuilder.buildDurgRuleConfig(vo);
        ruleConfigBuilder.buildManageRuleDetailConfig(vo);
        ruleConfigBuilder.buildDurgRuleDetailConfig(vo);
        return ruleConfigBuilder;
    }

    /**
     * 构造规则配置对象
     * @return 构建好的规则配置对象
     */
    public static RuleConfigBuilder buildRuleConfig(BaseRequestVO baseRequestVO)
    {
        RuleConfigBuilder ruleConfigBuilder = new RuleConfigBuilder();
        // The request is built from the base request with the operator's organ code, and no rule
        // list is set here. Operator type stays null, so any blank header code gets a newly
        // generated one.
        RuleConfigVO vo = new RuleConfigVO(baseRequestVO);
        vo.setOrganCode(baseRequestVO.getOperateInfo().getOrganCode());
        ruleConfigBuilder.buildManageRuleConfig(vo);
        ruleConfigBuilder.buildDurgRuleConfig(vo);
        ruleConfigBuilder.buildManageRuleDetailConfig(vo);
        ruleConfigBuilder.buildDurgRuleDetailConfig(vo);
        return ruleConfigBuilder;
    }

    /**
     * 组装合理用药规则配置
     */
    private void buildManageRuleConfig(RuleConfigVO vo)
    {
        // Each header comes from its own conversion of the same request. A null or management
        // cfgType gives the two headers distinct types; a request already typed as the drug kind
        // leaves the management header with that type and without its default name or description.
        RuleConfig ruleConfig = ruleConfigAssembler.toRuleConfig(vo);
        if(ruleConfig.getCfgType() == null || ruleConfig.getCfgType().equals(RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getType()))
        {
            // 设置配置名字和配置描述
            if(StringUtils.isBlank(ruleConfig.getCfgName()))
            {
                ruleConfig.setCfgName(RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getName());
            }
            if(StringUtils.isBlank(ruleConfig.getSettingDesc()))
            {
                ruleConfig.setSettingDesc(RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getDesc());
            }
            ruleConfig.setCfgType(RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getType());
        }
        // The creation time is overwritten on every build, even when an existing code is kept for
        // an update.
        ruleConfig.setCreateTime(new Date());
        // A new code is generated only when the converted header has none and the operation is not
        // "update". An update with a blank code leaves the code blank, and the detail rows then
        // inherit that blank code. The two headers each get their own generated id call.
        if (StringUtils.isBlank(ruleConfig.getCode()) && !"update".equals(operatorType)){
            ruleConfig.setCode(IdGenerator.getNewId("RCC"));
        }

        this.manageRuleConfig = ruleConfig;
    }

    /**
     * 组装用药规则配置
     */
    private void buildDurgRuleConfig(RuleConfigVO vo)
    {
        RuleConfig ruleConfig = ruleConfigAssembler.toRuleConfig(vo);
        // True only when the request was already typed as the management kind; the converted name
        // and description then belong to the management header.
        boolean typedAsManage = ruleConfig.getCfgType() != null
                && ruleConfig.getCfgType().equals(RuleCheckBasicConfigEnum.MANAGEMENTBASICCHECK.getType());
        // A request typed as management, or with no type, is turned into a drug header. A non-null
        // type that is neither kind leaves the header as converted. Example: cfgType is the
        // management type with name "A". The management header keeps "A", while this header gets
        // the drug default name and description and the drug type.
        if(ruleConfig.getCfgType() == null || typedAsManage || ruleConfig.getCfgType().equals(RuleCheckBasicConfigEnum.DRUGBASICCHECK.getType()))
        {
            // 设置配置名字和配置描述
            if(typedAsManage || StringUtils.isBlank(ruleConfig.getCfgName()))
            {
                ruleConfig.setCfgName(RuleCheckBasicConfigEnum.DRUGBASICCHECK.getName());
            }
            if(typedAsManage || StringUtils.isBlank(ruleConfig.getSettingDesc()))
            {
                ruleConfig.setSettingDesc(RuleCheckBasicConfigEnum.DRUGBASICCHECK.getDesc());
            }
            ruleConfig.setCfgType(RuleCheckBasicConfigEnum.DRUGBASICCHECK.getType());
        }
        ruleConfig.setCreateTime(new Date());
        if (StringUtils.isBlank(ruleConfig.getCode()) && !"update".equals(operatorType)){
            ruleConfig.setCode(IdGenerator.getNewId("RCC"));
        }
        this.durgRuleConfig = ruleConfig;
    }

    /**
     * 组装合理用药规则配置明细
     */
    private void buildManageRuleDetailConfig(RuleConfigVO vo)
    {
        // 查询所有合理用药规则字典项
        LambdaQueryWrapper<RuleCheckConfigDic> queryWrapper = new LambdaQueryWrapper<>();
        // Selects only dictionary rows whose type equals the management check type; the drug step
        // takes the complement.
        queryWrapper.eq(RuleCheckConfigDic::getDicType,
                RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType());
        // When no dictionary rows match, the detail list is empty; the header is still built.
        List<RuleCheckConfigDic> ruleCheckConfigDics = ruleCheckConfigDicMapper.selectList(queryWrapper);
        List<RuleConfigDetail> manageRuleConfigDetailList = new ArrayList<>();
        ruleCheckConfigDics.forEach(e ->{
            RuleConfigDetail ruleConfigDetail = new RuleConfigDetail();
            ruleConfigDetail.setConfigDicId(e.getId());
            // Ties the detail row to the management header through its code, not to the drug
            // header's code.
            ruleConfigDetail.setCode(manageRuleConfig.getCode());
            ruleConfigDetail.setCreateTime(new Date());
            ruleConfigDetail.setDicType(e.getDicType());
            // ruleList不包含该规则ID时状态为关闭，否则为开启；ruleList为空时默认开启全部
            if(!(CollectionUtils.isEmpty(vo.getRuleList())) && !vo.getRuleList().contains(e.getId()))
            {
                // Example: with ruleList [3, 7], a dictionary row with id 5 lands here as OFF and
                // ids 3 and 7 become ON. Contains relies on equals, so list elements must be the
                // same type as the dictionary ids.
                ruleConfigDetail.setStatus(SettingEnum.OFF.getType());
            }else {
                ruleConfigDetail.setStatus(SettingEnum.ON.getType());
            }
            // Organ code is taken from the header built earlier rather than from the request
            // directly.
            ruleConfigDetail.setOrganCode(this.manageRuleConfig.getOrganCode());
            manageRuleConfigDetailList.add(ruleConfigDetail);
        });
        this.manageRuleConfigDetails = manageRuleConfigDetailList;
    }

    /**
     * 组装用药规则配置明细
     */
    private void buildDurgRuleDetailConfig(RuleConfigVO vo)
    {
        // 查询所有用药规则字典项
        LambdaQueryWrapper<RuleCheckConfigDic> queryWrapper = new LambdaQueryWrapper<>();
        // Takes every dictionary type other than the management check type. In SQL, a not-equal
        // comparison with a NULL column is not true, so rows with no type fall into neither list.
        queryWrapper.ne(RuleCheckConfigDic::getDicType,
                RuleCheckTipsTypeEnum.MANAGEMENTCHECK.getType());
        List<RuleCheckConfigDic> ruleCheckConfigDics = ruleCheckConfigDicMapper.selectList(queryWrapper);
        List<RuleConfigDetail> durgRuleConfigDetailList = new ArrayList<>();
        ruleCheckConfigDics.forEach(e ->{
            RuleConfigDetail ruleConfigDetail = new RuleConfigDetail();
            ruleConfigDetail.setConfigDicId(e.getId());
            ruleConfigDetail.setCode(durgRuleConfig.getCode());
            ruleConfigDetail.setCreateTime(new Date());
            ruleConfigDetail.setDicType(e.getDicType());
            // ruleList不包含该规则ID时状态为关闭，否则为开启；ruleList为空时默认开启全部（UNION类型默认关闭）
            if(!(CollectionUtils.isEmpty(vo.getRuleList())) && !vo.getRuleList().contains(e.getId())){
                ruleConfigDetail.setStatus(SettingEnum.OFF.getType());
            }else if(e.getDicType().equals(RuleCheckTipsTypeEnum.UNION.getType()) && CollectionUtils.isEmpty(vo.getRuleList())) {
                ruleConfigDetail.setStatus(SettingEnum.OFF.getType());
            }else {
                ruleConfigDetail.setStatus(SettingEnum.ON.getType());
            }
            // Each drug detail row carries the organ code of the drug header.
            ruleConfigDetail.setOrganCode(this.durgRuleConfig.getOrganCode());
            durgRuleConfigDetailList.add(ruleConfigDetail);
        });
        this.durgRuleConfigDetails = durgRuleConfigDetailList;
    }

    /**
     * The getters return the builder's own objects and lists, so changes a caller makes to them
     * also change this builder's state.
     */
    public RuleConfig getManageRuleConfig() {
        return this.manageRuleConfig;
    }

    public RuleConfig getDurgRuleConfig() {
        return this.durgRuleConfig;
    }

    public List<RuleConfigDetail> getManageRuleConfigDetails() {
        return this.manageRuleConfigDetails;
    }

    public List<RuleConfigDetail> getDurgRuleConfigDetails() {
        return this.durgRuleConfigDetails;
    }

    public String getOperatorType() {
        return this.operatorType;
    }

    public void setManageRuleConfig(RuleConfig manageRuleConfig) {
        this.manageRuleConfig = manageRuleConfig;
    }

    public void setDurgRuleConfig(RuleConfig durgRuleConfig) {
        this.durgRuleConfig = durgRuleConfig;
    }

    public void setManageRuleConfigDetails(List<RuleConfigDetail> manageRuleConfigDetails) {
        this.manageRuleConfigDetails = manageRuleConfigDetails;
    }

    public void setDurgRuleConfigDetails(List<RuleConfigDetail> durgRuleConfigDetails) {
        this.durgRuleConfigDetails = durgRuleConfigDetails;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    /**
     * Compares the header objects, detail lists and operator type in that order and stops at the
     * first mismatch. Two nulls count as equal, and the other object's canEqual must also accept
     * this one.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof RuleConfigBuilder)) {
            return false;
        } else {
            final RuleConfigBuilder other = (RuleConfigBuilder) o;
            // Lets a subclass that overrides canEqual refuse equality with a plain builder, which
            // keeps equals symmetric across the hierarchy.
            if (!other.canEqual((Object) this)) {
                return false;
            } else {
                final Object this$manageRuleConfig = this.getManageRuleConfig();
                final Object other$manageRuleConfig = other.getManageRuleConfig();
                if (this$manageRuleConfig == null ? other$manageRuleConfig != null : !this$manageRuleConfig.equals(other$manageRuleConfig)) {
                    return false;
                } else {
                    final Object this$durgRuleConfig = this.getDurgRuleConfig();
                    final Object other$durgRuleConfig = other.getDurgRuleConfig();
                    if (this$durgRuleConfig == null ? other$durgRuleConfig != null : !this$durgRuleConfig.equals(other$durgRuleConfig)) {
                        return false;
                    } else {
                        final Object this$manageRuleConfigDetails = this.getManageRuleConfigDetails();
                        final Object other$manageRuleConfigDetails = other.getManageRuleConfigDetails();
                        if (this$manageRuleConfigDetails == null ? other$manageRuleConfigDetails != null : !this$manageRuleConfigDetails.equals(other$manageRuleConfigDetails)) {
                            return false;
                        } else {
                            final Object this$durgRuleConfigDetails = this.getDurgRuleConfigDetails();
                            final Object other$durgRuleConfigDetails = other.getDurgRuleConfigDetails();
                            if (this$durgRuleConfigDetails == null ? other$durgRuleConfigDetails != null : !this$durgRuleConfigDetails.equals(other$durgRuleConfigDetails)) {
                                return false;
                            } else {
                                final Object this$operatorType = this.getOperatorType();
                                final Object other$operatorType = other.getOperatorType();
                                if (this$operatorType == null ? other$operatorType != null : !this$operatorType.equals(other$operatorType)) {
                                    return false;
                                } else {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts any instance of this class or a subclass; a subclass that adds fields would override
     * it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RuleConfigBuilder;
    }

    @Override
    public int hashCode() {
        // Combines the same five values that equals compares, with multiplier 59 and 43 for a
        // null. A builder made with the default constructor has all fields null and hashes to
        // 1244954382, which fits in an int without overflow. Equality and the hash follow the
        // current field values, so changing them through setters alters the hash.
        final int PRIME = 59;
        int result = 1;
        final Object $manageRuleConfig = this.getManageRuleConfig();
        result = result * PRIME + ($manageRuleConfig == null ? 43 : $manageRuleConfig.hashCode());
        final Object $durgRuleConfig = this.getDurgRuleConfig();
        result = result * PRIME + ($durgRuleConfig == null ? 43 : $durgRuleConfig.hashCode());
        final Object $manageRuleConfigDetails = this.getManageRuleConfigDetails();
        result = result * PRIME + ($manageRuleConfigDetails == null ? 43 : $manageRuleConfigDetails.hashCode());
        final Object $durgRuleConfigDetails = this.getDurgRuleConfigDetails();
        result = result * PRIME + ($durgRuleConfigDetails == null ? 43 : $durgRuleConfigDetails.hashCode());
        final Object $operatorType = this.getOperatorType();
        result = result * PRIME + ($operatorType == null ? 43 : $operatorType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists the same five values that equals and hashCode use, through each object's own
        // toString.
        return "RuleConfigBuilder(manageRuleConfig=" + this.getManageRuleConfig() + ", durgRuleConfig=" + this.getDurgRuleConfig() + ", manageRuleConfigDetails=" + this.getManageRuleConfigDetails() + ", durgRuleConfigDetails=" + this.getDurgRuleConfigDetails() + ", operatorType=" + this.getOperatorType() + ")";
    }
}

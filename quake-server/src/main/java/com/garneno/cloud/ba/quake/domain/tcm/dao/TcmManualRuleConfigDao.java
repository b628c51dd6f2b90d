package com.garneno.cloud.ba.quake.domain.tcm.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleListDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.MangerRuleQueryDto;
import com.garneno.cloud.ba.quake.domain.tcm.dto.TcmRuleDto;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmManualRuleConfig;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * (TcmManualRuleConfig)表数据库访问层
 *
 *
 */
@Mapper
public interface TcmManualRuleConfigDao extends BaseMapper<TcmManualRuleConfig> {

    /**
     * 分页查询 按照大类分
     * @param page
     * @param mangerRuleQueryDto
     * @return
     */
    Page<MangerRuleListDto> pageListCategory(Page page, @Param("mangerRuleQueryDto") MangerRuleQueryDto mangerRuleQueryDto);



    /**
     * 分页	查询小类
     * @param page
     * @param mangerRuleQueryDto
     * @return
     */
    Page<MangerRuleListDto> pageListSmallCategory(@Param("page") Page<MangerRuleListDto> page, @Param("mangerRuleQueryDto") MangerRuleQueryDto mangerRuleQueryDto);




    /**
     * 获取小类下规则详情
     * @param mangerRuleQueryDto
     * @return
     */
    List<MangerRuleListDto> listSmallCategoryRules(@Param("mangerRuleQueryDto") MangerRuleQueryDto mangerRuleQueryDto);


    /**
     * 获取所有手动配置的数据
     * @return
     */
    List<TcmRuleDto> listAllManualRules();

    /**
     * 获取所有系统规则
     * @return
     */
    List<TcmRuleDto> listAllSystemRules();
}

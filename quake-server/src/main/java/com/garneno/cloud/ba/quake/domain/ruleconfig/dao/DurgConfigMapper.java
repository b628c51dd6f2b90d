package com.garneno.cloud.ba.quake.domain.ruleconfig.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.ruleconfig.entity.DurgConfig;
import com.garneno.cloud.ba.quake.model.request.ruleconfig.DrugConfigSearchVO;
import com.garneno.cloud.ba.quake.model.response.ruleconfig.DrugConfigInfoDto;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * Mapper 接口
 * </p>
 */
@Mapper
public interface DurgConfigMapper extends BaseMapper<DurgConfig> {
    /**
     * 分页查询审方药品配置
     * @param page
     * @param drugConfigSearchVO
     * @return
     */

    Page<DrugConfigInfoDto> pageDrugPrescription(@Param("page") Page page, @Param("drugConfigSearchVO")DrugConfigSearchVO drugConfigSearchVO);
}

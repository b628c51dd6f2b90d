/*
 * MyBatis mapper for DrugContentPo: BaseMapper supplies the standard CRUD calls, and the two extra
 * statements add filtered paging and a batch update.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.DrugContentPo;
import com.garneno.cloud.ba.quake.model.response.dic.DrugContentDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 通用名key字典 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DrugContentMapper extends BaseMapper<DrugContentPo> {

    /**
     * Fills the given Page with DTO rows, filtering by the entity bound as params.
     */
    Page<DrugContentDTO> page(Page page, @Param("params") DrugContentPo params);

    /**
     * Returns the mapped update's int result; the list is bound as updateDatas.
     */
    int batchUpdateDrugContentPo(@Param("updateDatas")List<DrugContentPo> updateDatas);
}

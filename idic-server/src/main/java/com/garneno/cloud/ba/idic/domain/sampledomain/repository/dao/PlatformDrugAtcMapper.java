package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugAtcPo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcClassifyDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * ATC药品字典 Mapper 接口
 * </p>
 *
 *
 */
@Mapper
public interface PlatformDrugAtcMapper extends BaseMapper<PlatformDrugAtcPo> {

    /**
     * 分页查询
     * @param page        分页条件
     * @param params      其他条件
     * @return            数据
     */
    Page<PlatformDrugAtcDTO> page(Page page, @Param("params") PlatformDrugAtcPo params);

    /**
     * ATC药品树状结构集合
     * @param params  PO
     * @return        集合
     */
    List<PlatformDrugAtcClassifyDTO> listAtcClassify(@Param("params")PlatformDrugAtcPo params);

    /**
     * ATC药品树状结构集合
     * @param params  PO
     * @return        集合
     */
    List<PlatformDrugAtcClassifyDTO> listAtcClassifyNotGroup(@Param("params")PlatformDrugAtcPo params);
}

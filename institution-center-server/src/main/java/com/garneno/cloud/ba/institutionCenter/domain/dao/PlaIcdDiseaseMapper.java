/*
 * MyBatis-Plus mapper for PlaIcdDisease rows: BaseMapper gives the standard CRUD calls, and both
 * added list queries read their filters from one map that the SQL sees as "vo".
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaIcdDisease;
import com.garneno.cloud.ba.institutionCenter.entity.response.SyncIcdDiseaseDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PlaIcdDiseaseMapper extends BaseMapper<PlaIcdDisease> {


    /**
     * Paged form of queryPlaIcdDiseaseListDetails, using the same "vo" filter map, with the Page
     * argument supplying page number and size.
     */
    IPage<SyncIcdDiseaseDTO>  queryPlaIcdDiseaseListPage(Page page, @Param("vo") Map<String, Object> searchMap);

    String selectPlaDiseaseByDieaseCode(String dieaseCode);

    List<SyncIcdDiseaseDTO> queryPlaIcdDiseaseListDetails(@Param("vo") Map<String, Object> searchMap);
}

/*
 * Declares the MyBatis data-access interface for PlaDisease rows: batch saves of synced and
 * concurrent diseases, a single concurrent save bound as param, a batch delete, a paged concurrent
 * list and a lookup by disease code.
 */
package com.garneno.cloud.ba.institutionCenter.domain.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaDisease;
import com.garneno.cloud.ba.institutionCenter.entity.request.PlaConcurrentListVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.ConcurrentDiseaseDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PlaDiseaseMapper extends BaseMapper<PlaDisease> {

    /**
     * Unannotated List arguments here are exposed to the SQL as list.
     */
    void saveSyncList(List<PlaDisease> list);

    void savConcurrentDiseases(List<PlaDisease> diseases);

    void saveConcurrentDisease(@Param(value = "param") PlaDisease disease);

    /***
     * 删除连锁疾病列表
     * @param diseases
     */
    void deleteConcurrentDisease(List<PlaDisease> diseases);

    IPage<ConcurrentDiseaseDTO> plaConcurrentList(Page page, @Param("vo") PlaConcurrentListVO vo);

    List<PlaDisease> selectConcurrentDiseasesList(String diseaseCode);
}

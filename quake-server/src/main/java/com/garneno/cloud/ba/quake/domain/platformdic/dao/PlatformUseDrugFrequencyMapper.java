/*
 * MyBatis mapper for platform drug-frequency rows. Besides inherited BaseMapper CRUD, it fetches
 * one frequency by platform code, returned as a PlaDrugFrequencyDTO rather than the entity.
 */
package com.garneno.cloud.ba.quake.domain.platformdic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.PlatformUseDrugFrequency;
import com.garneno.cloud.ba.quake.model.request.platformdic.dto.PlaDrugFrequencyDTO;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PlatformUseDrugFrequencyMapper extends BaseMapper<PlatformUseDrugFrequency> {

    /**
     * The mapped SQL must refer to the argument as plaFreCode.
     */
    PlaDrugFrequencyDTO getPlaUseFrequencyByCode(@Param("plaFreCode") String plaFreCode);
}

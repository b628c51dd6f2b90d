/*
 * MyBatis-Plus mapper for plat_use_drug_frequency exposing only BaseMapper's generic CRUD on that
 * table.
 */
package com.garneno.cloud.ba.centerpharmacy.mapper.platformdic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatUseDrugFrequency;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlatUseDrugFrequencyMapper extends BaseMapper<PlatUseDrugFrequency> {

}

/*
 * MyBatis-Plus mapper for PlatDrugBaseExt that adds a lookup returning one row of drug details for
 * an SPU id as a column-to-value map.
 */
package com.garneno.cloud.ba.centerpharmacy.mapper.platformdic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseExt;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlatDrugBaseExtMapper extends BaseMapper<PlatDrugBaseExt> {

    Map<String,Object> getDrugInfoBySpuId(String spuId);
}

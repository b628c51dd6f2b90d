/*
 * MyBatis-Plus mapper for plat_dict_detail. All of its CRUD comes from BaseMapper, and
 * PlatDictDetailServiceImpl builds its queries through it.
 */
package com.garneno.cloud.ba.centerpharmacy.mapper.platformdic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDictDetail;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlatDictDetailMapper extends BaseMapper<PlatDictDetail> {

}

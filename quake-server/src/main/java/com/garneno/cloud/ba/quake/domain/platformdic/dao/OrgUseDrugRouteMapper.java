package com.garneno.cloud.ba.quake.domain.platformdic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgUseDrugRoute;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 机构用药途径表 Mapper 接口
 */
@Mapper
public interface OrgUseDrugRouteMapper extends BaseMapper<OrgUseDrugRoute> {

    /**
     * 根据医院机构编码&途径编码查询维护
     * @param orgCode 医院机构编码
     * @param code 途径编码
     * @return OrgUseDrugRoute
     */
    OrgUseDrugRoute getOrgRouteByCode(@Param("orgCode") String orgCode, @Param("code") String code);
}

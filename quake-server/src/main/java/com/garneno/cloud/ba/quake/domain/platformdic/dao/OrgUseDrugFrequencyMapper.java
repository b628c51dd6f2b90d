/*
 * MyBatis mapper for an organisation's drug-frequency rows: inherits BaseMapper CRUD and adds a
 * lookup of one row by organisation code plus frequency code, bound by the @Param names.
 */
package com.garneno.cloud.ba.quake.domain.platformdic.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.platformdic.entity.OrgUseDrugFrequency;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OrgUseDrugFrequencyMapper extends BaseMapper<OrgUseDrugFrequency> {

    /**
     * 根据医院机构编码&频次编码查询维护
     * @param orgCode 医院机构编码
     * @param code 频次编码
     * @return OrgUseDrugFrequency
     */
    OrgUseDrugFrequency getOrgFrequencyByCode(@Param("orgCode") String orgCode, @Param("code") String code);
}

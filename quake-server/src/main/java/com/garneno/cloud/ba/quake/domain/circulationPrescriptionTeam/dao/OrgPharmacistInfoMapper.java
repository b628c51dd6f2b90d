/*
 * MyBatis mapper for organisation pharmacist records, with BaseMapper CRUD plus one lookup
 * returning pharmacist info.
 */
package com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.entity.OrgPharmacistInfo;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.PharmacistInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
  * 机构药师信息表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OrgPharmacistInfoMapper extends BaseMapper<OrgPharmacistInfo> {

    /**
     * The code list is bound under the name codes, the name the SQL statement must use for it.
     */
    List<PharmacistInfoDTO> getPharmacis(@Param("codes") List<String> codes);
}

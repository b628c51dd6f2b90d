/*
 * MyBatis mapper for the team relation entity, with CRUD inherited from BaseMapper plus one lookup
 * of auditor team info.
 */
package com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.entity.CirculationPrescriptionsteam;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.AuditorTeamInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
  * 商业化团队中间关系表（绑定平台与医院与团队） Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CirculationPrescriptionTeamMapper extends BaseMapper<CirculationPrescriptionsteam> {

    /**
     * The client list is bound under the name clients, which the SQL statement must use to refer
     * to it.
     */
    List<AuditorTeamInfoDTO> getAuditorTeamInfoByClientId(@Param("clients")List<String> clients);
}

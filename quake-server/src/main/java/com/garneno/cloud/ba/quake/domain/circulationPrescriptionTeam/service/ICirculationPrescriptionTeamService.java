/*
 * Declares the MyBatis-Plus service contract for prescription-team entities. It covers saving,
 * deleting and reordering teams, looking teams up by client and type, collecting auditor team
 * details for several clients, and two operations that clear pharmacist ids.
 */
package com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.entity.CirculationPrescriptionsteam;
import com.garneno.cloud.ba.quake.model.request.pharmacistPrescription.PrescriptionTeamVO;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.AuditorTeamInfoDTO;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.PrescriptionTeamDTO;
import com.torrorex.dynamic.datasource.annotation.DataSource;

import java.util.List;

/**
 * The annotation on the interface puts the "master" data-source name on the whole service type.
 */
@DataSource("master")
public interface ICirculationPrescriptionTeamService extends IService<CirculationPrescriptionsteam> {

    Boolean savePrescriptionTeam(PrescriptionTeamVO prescriptionTeamVO);

    List<PrescriptionTeamDTO> getPrescriptionTeamByClientIdAndType(String clientId, String type);

    Boolean deletePrescriptionTeam(Integer id);

    Boolean sortPrescriptionTeam(List<Integer> ids);

    List<AuditorTeamInfoDTO> getAuditorTeamInfoByClientId(List<String> clientIds);

    Result<Boolean> clearPharmacistId();

    Result<Boolean> clearPharmacistIdForPrescription();
}

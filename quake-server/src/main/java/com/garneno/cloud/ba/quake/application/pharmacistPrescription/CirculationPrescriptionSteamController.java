/*
 * Serves the pharmacist-prescription client interface by forwarding prescription-team create,
 * list, delete, sort and auditor-lookup calls to ICirculationPrescriptionTeamService. Results are
 * wrapped with Result.success, except the team list by code, which is returned as the raw list.
 * The sort and auditor lookups reject null or empty input with a BusinessException before the
 * service is reached.
 */
package com.garneno.cloud.ba.quake.application.pharmacistPrescription;

import cn.hutool.core.util.ObjectUtil;

import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.pharmacistPrescription.PharmacistPrescriptionClient;
import com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.service.ICirculationPrescriptionTeamService;
import com.garneno.cloud.ba.quake.model.request.pharmacistPrescription.PrescriptionTeamVO;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.PrescriptionTeamDTO;

import io.swagger.annotations.Api;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

@RestApi
@Api(tags = "审方引擎审方接口")
public class CirculationPrescriptionSteamController implements PharmacistPrescriptionClient {

    private static final Logger log = LogManager.getLogger(CirculationPrescriptionSteamController.class);

    @Autowired
    ICirculationPrescriptionTeamService circulationPrescriptionTeamService;

    @Override
    public Result savePrescriptionTeam(PrescriptionTeamVO prescriptionSteamVO) {
        // Whatever the service returns for the save becomes the data of a success Result; this
        // method makes no checks of its own.
        return Result.success( circulationPrescriptionTeamService.savePrescriptionTeam(prescriptionSteamVO));
    }

    @Override
    public List<PrescriptionTeamDTO> getPrescriptionTeamByClientIdAndType(String code) {
        // The type filter is always passed as null, so only the code narrows the lookup.
        return circulationPrescriptionTeamService.getPrescriptionTeamByClientIdAndType(code, null);
    }

    @Override
    public Result deletePrescriptionTeam(Integer id) {
        return Result.success( circulationPrescriptionTeamService.deletePrescriptionTeam(id));
    }

    @Override
    public Result sortPrescriptionTeam(List<Integer> sort) {
        // Hutool's ObjectUtil.isEmpty treats both a null list and an empty list as empty, so
        // either stops here with a BusinessException.
        if (ObjectUtil.isEmpty(sort)) {
            throw new BusinessException("传入参数不能为空");
        }

        return Result.success( circulationPrescriptionTeamService.sortPrescriptionTeam(sort));
    }

    @Override
    public Result getAuditorTeamInfoByClientId(List<String> clients) {
        // The same emptiness guard as for sorting; the service is only called with at least one
        // client id.
        if (ObjectUtil.isEmpty(clients)){
            throw new BusinessException("传入参数不能为空");
        }
        return Result.success( circulationPrescriptionTeamService.getAuditorTeamInfoByClientId(clients));
    }
}

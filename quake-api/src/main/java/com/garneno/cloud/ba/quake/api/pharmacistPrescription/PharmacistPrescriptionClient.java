/*
 * Declares a Feign client for pharmacist prescription-review teams on the "quake" service. It can
 * save a team, list the teams for a Code, delete a team by id, reorder teams by a list of ids, and
 * fetch auditor team details for client ids. Each call stands alone, and no state is shared
 * between them.
 */
package com.garneno.cloud.ba.quake.api.pharmacistPrescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.model.request.pharmacistPrescription.PrescriptionTeamVO;
import com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam.PrescriptionTeamDTO;

import io.swagger.annotations.Api;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Paths mix the /PrescriptionTeam/ and /Prescription/ prefixes, so a route change on the server
 * must be matched in each method separately.
 */
@Api(tags = "药师审方-审方规则", description = "药师审方-审方规则")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface PharmacistPrescriptionClient {

    /**
     * 保存处方审方分组
     */
    @PostMapping(value = "/PrescriptionTeam/SavePrescriptionTeam")
    Result savePrescriptionTeam(@RequestBody PrescriptionTeamVO prescriptionTeamVO);

    /**
     * 根据配送中心id查询处方审方智能分组
     */
    @GetMapping(value = "/PrescriptionTeam/GetPrescriptionTeamByClientIDAndType")
    List<PrescriptionTeamDTO> getPrescriptionTeamByClientIdAndType(@RequestParam(value = "Code") String Code);

    /**
     * 删除处方审核人员分组
     */
    @GetMapping(value = "/Prescription/DeletePrescriptionTeam")
    Result deletePrescriptionTeam(@RequestParam(value = "id") Integer id);

    /**
     * 名称顺序修改
     */
    @PostMapping(value = "/Prescription/SortPrescriptionTeam")
    Result sortPrescriptionTeam(@RequestBody List<Integer> prescriptionTeamIdList);

    /**
     * The client ids go in the POST body as a JSON array, not as query parameters, so a list of
     * any length fits.
     */
    @PostMapping(value = "/Prescription/getAuditorTeamInfoByClientId")
    Result getAuditorTeamInfoByClientId(@RequestBody List<String> clientId);


}

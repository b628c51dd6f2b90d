/*
 * Declares a Spring Cloud OpenFeign client through which other services call the quake service's
 * prescription-team endpoints: save a team, list teams by organisation code, delete one by id,
 * reorder teams from a list of ids, and fetch each hospital's auditor-team dosage-form scope. Each
 * method is turned into an HTTP request at runtime, and every reply comes back as an untyped
 * Result. Save and list sit under /PrescriptionTeam, while delete, sort and the auditor lookup sit
 * under /Prescription, so the paths must stay matched to the server's mappings.
 */
package com.garneno.cloud.ba.quake.api.pharmacistPrescription;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.model.request.pharmacistPrescription.PrescriptionTeamVO;

import io.swagger.annotations.Api;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Api(tags = "药师审方-审方规则", description = "药师审方-审方规则")
@FeignClient(value = "quake", fallbackFactory = JustThrowFallbackFactory.class)
public interface PharmacistPrescriptionClient {

    /**
     * 保存
     * @param prescriptionTeamVO
     * @return
     */
    @PostMapping("/PrescriptionTeam/SavePrescriptionTeam")
    Result  savePrescriptionTeam(@RequestBody PrescriptionTeamVO prescriptionTeamVO);
    /**
     * 查询列表
     * @param Code 机构code
     * @return
     */
    @GetMapping("/PrescriptionTeam/GetPrescriptionTeamByClientIDAndType")
    @ResponseBody
    Result  getPrescriptionTeamByClientIDAndType(@RequestParam("Code") String Code);

    /**
     * 删除
     * @param id
     * @return
     */
    @GetMapping("/Prescription/DeletePrescriptionTeam")
    Result  deletePrescriptionTeam(@RequestParam("id") Integer id);

    /**
     * 排序
     */
    @PostMapping("/Prescription/SortPrescriptionTeam")
    Result  sortPrescriptionTeam(@RequestBody  List<Integer> intList);

    /**
     * 机构下审方组剂型范围
     */
    @PostMapping("/Prescription/getAuditorTeamInfoByClientId")
    Result  getAuditorTeamInfoByClientId(@RequestBody List<String>  hospitals);
}

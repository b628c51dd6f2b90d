/*
 * Declares a Feign client for the "prescription" service that returns prescription usage and
 * diagnosis rows as untyped maps.
 */
package com.garneno.cloud.ba.quake.api.prescription;

import com.garneno.cloud.ba.quake.model.request.rule.PrescriptionExtendInfo;

import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Unlike the quake clients, no fallbackFactory is set, so call failures reach the caller as Feign
 * errors.
 */
@FeignClient("prescription")
public interface PrescriptionFeign {
    @RequestMapping(value = "/prescription/prescriptionUseInfo" ,method = RequestMethod.POST)
    List<Map> prescriptionUseInfo(@RequestBody PrescriptionExtendInfo extendInfo);

    /**
     * The number list is sent as a repeated query parameter; diagnosisCode may be null and is then
     * left out.
     */
    @RequestMapping(value = "/prescription/prescriptionDiagnsInfo",method = RequestMethod.GET)
    List<Map> prescriptionDiagnsInfo(@RequestParam("prescriptioNoList")List<String> prescriptioNoList,@RequestParam(value = "diagnosisCode", required = false)String diagnosisCode);
}

/*
 * Declares a one-call Feign client that posts a CalDrugDataReq and returns an untyped
 * ResponseData.
 */
package com.garneno.cloud.ba.quake.api.outerapi;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import com.prirovio.api.common.ResponseData;
import com.garneno.cloud.ba.quake.model.request.outer.CalDrugDataReq;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Calls the prescription service, not quake; ResponseData here comes from com.prirovio.api.common, not
 * from the quake api package.
 */
@FeignClient(name = "prescription", fallbackFactory = JustThrowFallbackFactory.class)
public interface PrescriptionClient {

    /**
     * DayuFeginOptions is given no arguments here, unlike checkPrescription's explicit read
     * timeout, so the annotation's own defaults apply.
     */
    @ResponseBody
    @PostMapping("/prescription/calDrugData")
    @DayuFeginOptions
    ResponseData calDrugData(@RequestBody CalDrugDataReq calDrugDataReq);
}

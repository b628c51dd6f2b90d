/*
 * Provides two GET endpoints for manual checks: one calls the remote category client, and the
 * other asks SerialNoUtil for a serial number.
 */
package com.garneno.cloud.ba.quake.application.tcm.controller;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformTcmCategoryClient;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.category.TcmSmallCategoryQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.tcm.TcmSmallCategoryQueryResponse;
import com.garneno.cloud.ba.quake.domain.common.util.SerialNoUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TestController {

    @Autowired
    private PlatformTcmCategoryClient platformTcmCategoryClient;

    @Autowired
    private SerialNoUtil serialNoUtil;

    @GetMapping("/ck/test")
    public Object testStringArrayTokeErro(){
        TcmSmallCategoryQueryRequest req  = new TcmSmallCategoryQueryRequest();
        // An empty request carries no filters, and the client's response is returned as is.
        return platformTcmCategoryClient.getSmallCategoryInfos(req);
    }

    @GetMapping("/ck/test2")
    public Object testRedisGenserilNo(){
        String checkNo="ck";
       // Returns whatever dateSerialNo produces for the fixed prefix "ck", without wrapping it in
       // a Result.
       return serialNoUtil.dateSerialNo(checkNo);
    }
}

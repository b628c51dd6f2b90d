// Stand-in for the outside com.garneno.jk service APIs: EMR centre order client (Feign name jk-center-patient).
package com.garneno.jk.center.patient.api.emr.basic;

import com.garneno.jk.center.patient.model.emr.order.request.OrderCreateReq;
import com.garneno.jk.center.patient.model.emr.order.response.OrderCreateResp;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-center-patient", contextId = "optEmrOrderApi")
public interface OptEmrOrderApi {

    @PostMapping("/emr/order/addOrders")
    OrderCreateResp addOrders(@RequestBody OrderCreateReq req);
}

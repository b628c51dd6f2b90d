// Stand-in for the outside com.garneno.jk service APIs: inquiry centre client (Feign name jk-center-inquiry).
package com.garneno.jk.center.inquiry.api;

import com.garneno.jk.center.inquiry.model.inquiry.req.InquiryOrderQueryReq;
import com.garneno.jk.center.inquiry.model.inquiry.res.InquiryOrderQueryResp;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-center-inquiry", contextId = "inquiryOrderApi")
public interface InquiryOrderApi {

    @PostMapping("/inquiry/order/queryOrder")
    InquiryOrderQueryResp queryOrder(@RequestBody InquiryOrderQueryReq req);
}

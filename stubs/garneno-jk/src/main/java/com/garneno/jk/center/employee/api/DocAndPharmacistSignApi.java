// Stand-in for the outside com.garneno.jk service APIs: employee centre doctor/pharmacist signature client (Feign name jk-center-employee).
package com.garneno.jk.center.employee.api;

import com.garneno.jk.center.common.api.BaseResponse;
import com.garneno.jk.center.employee.model.PharmacistSignResp;
import com.garneno.jk.center.employee.model.PharmacistStatusDTO;
import com.garneno.jk.center.employee.model.PharmacistStatusReq;
import com.garneno.jk.center.employee.model.SyncSignInfoVO;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "jk-center-employee", contextId = "docAndPharmacistSignApi")
public interface DocAndPharmacistSignApi {

    @GetMapping("/employee/sign/getSignSyncInfo")
    BaseResponse<SyncSignInfoVO> getSignSyncInfo(@RequestParam("doctorCode") String doctorCode);

    @PostMapping("/employee/sign/queryPharmacistStatus")
    PharmacistSignResp<PharmacistStatusDTO> queryPharmacistStatus(@RequestBody PharmacistStatusReq req);
}

// Stand-in for the outside com.garneno.jk service APIs: employee centre client (Feign name jk-center-employee).
package com.garneno.jk.center.employee.api;

import com.garneno.jk.center.employee.model.EmployeeDetailReq;
import com.garneno.jk.center.employee.model.EmployeeDetailResp;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightReq;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightResp;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "jk-center-employee", contextId = "employeeCloudApi")
public interface EmployeeCloudApi {

    @PostMapping("/employee/getEmployeeDetailByEmployeeNo")
    EmployeeDetailResp getEmployeeDetailByEmployeeNo(@RequestBody EmployeeDetailReq req);

    @PostMapping("/employee/queryPrescriptionRight")
    QueryPrescriptionRightResp queryPrescriptionRight(@RequestBody QueryPrescriptionRightReq req);

    @PostMapping("/employee/queryElectronicSignatureUrl")
    QueryPrescriptionRightResp queryElectronicSignatureUrl(@RequestBody QueryPrescriptionRightReq req);
}

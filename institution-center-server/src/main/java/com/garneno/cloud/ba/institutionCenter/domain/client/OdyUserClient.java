/*
 * Remote client for the ouser-web EmployeeService interface. Its one call returns a system code
 * for the given user.
 */
package com.garneno.cloud.ba.institutionCenter.domain.client;

import com.garneno.cloud.ba.institutionCenter.domain.entity.OdyUser;
import com.calvatro.soa.client.annotation.SoaServiceClient;

@SoaServiceClient(name = "ouser-web", interfaceName = "ody.soa.ouser.EmployeeService")
public interface OdyUserClient {

    /**
     * 获取用户编码
     */
    String querySysCode(OdyUser user);

}

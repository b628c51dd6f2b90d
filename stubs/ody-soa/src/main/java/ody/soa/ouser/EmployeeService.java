// Stand-in for the outside ody.soa services: user centre employee SOA client (ouser-web).
package ody.soa.ouser;

import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;
import java.util.List;
import ody.soa.ouser.request.QueryEmployeeByParamRequest;
import ody.soa.ouser.response.QueryEmployeeByParamResponse;

@SoaServiceClient(name = "ouser-web", interfaceName = "ody.soa.ouser.EmployeeService")
public interface EmployeeService {

    OutputDTO<List<QueryEmployeeByParamResponse>> queryEmployeeByParam(InputDTO<QueryEmployeeByParamRequest> input);
}

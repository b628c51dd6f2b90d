// Stand-in for the outside ody.soa services: user centre request: employees by user id.
package ody.soa.ouser.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class QueryEmployeeByParamRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> userIds;
}

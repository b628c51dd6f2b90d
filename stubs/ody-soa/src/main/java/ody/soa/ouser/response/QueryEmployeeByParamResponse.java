// Stand-in for the outside ody.soa services: user centre answer: an employee account.
package ody.soa.ouser.response;

import java.io.Serializable;
import lombok.Data;

@Data
public class QueryEmployeeByParamResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mobile;
}

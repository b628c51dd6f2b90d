// Stand-in for the outside com.garneno.jk service APIs: EMR centre request: one outpatient order.
package com.garneno.jk.center.patient.model.emr.basic.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class EmrOutpatientOrderCreateReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderNo;
    private String orderType;
    private List<EmrOutpatientOrderItemCreateReq> emrOutpatientOrderItemCreateReqs;
}

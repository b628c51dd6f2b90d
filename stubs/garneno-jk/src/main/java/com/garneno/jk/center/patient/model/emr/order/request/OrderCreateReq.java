// Stand-in for the outside com.garneno.jk service APIs: EMR centre request: add orders to a medical record.
package com.garneno.jk.center.patient.model.emr.order.request;

import com.garneno.jk.center.patient.model.emr.basic.request.EmrOutpatientOrderCreateReq;
import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class OrderCreateReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String emrNo;
    private List<EmrOutpatientOrderCreateReq> emrOutpatientOrderCreateReqs;
    private String appCode;
    private String appName;
    private String invokeBizId;
    private String invokeBizType;
    private String invokeChannelCode;
    private String invokeChannelName;
    private String invokeSourceCode;
}

// Stand-in for the outside com.garneno.jk service APIs: EMR centre request: one item of an outpatient order.
package com.garneno.jk.center.patient.model.emr.basic.request;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EmrOutpatientOrderItemCreateReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String itemCode;
    private String itemName;
    private String routeName;
    private String dose;
    private String doseUnit;
    private String frequencyName;
    private String issueNum;
    private String issueNumUnit;
}

// Stand-in for the outside com.garneno.jk service APIs: inquiry centre answer: one inquiry order.
package com.garneno.jk.center.inquiry.model.inquiry.res;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class InquiryOrderQueryResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String inquiryNo;
    private List<InquiryEmployeeResp> inquiryEmployees;
    private InquiryPatientResp inquiryPatient;
    private InquiryExpandInfoResp inquiryExpandInfo;
}

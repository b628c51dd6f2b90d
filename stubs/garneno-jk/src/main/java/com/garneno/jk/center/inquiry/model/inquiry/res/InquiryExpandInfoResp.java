// Stand-in for the outside com.garneno.jk service APIs: inquiry centre answer: extra info of an inquiry.
package com.garneno.jk.center.inquiry.model.inquiry.res;

import java.io.Serializable;
import lombok.Data;

@Data
public class InquiryExpandInfoResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String expandDiagnosis;
    private String expandPics;
}

// Stand-in for the outside com.garneno.jk service APIs: inquiry centre answer: a doctor of an inquiry.
package com.garneno.jk.center.inquiry.model.inquiry.res;

import java.io.Serializable;
import lombok.Data;

@Data
public class InquiryEmployeeResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String centerEmployeeId;
    private String institutionCode;
    private String name;
}

// Stand-in for the outside com.garneno.jk service APIs: inquiry centre answer: the patient of an inquiry (gender 0 unknown, 1 male, 2 female).
package com.garneno.jk.center.inquiry.model.inquiry.res;

import java.io.Serializable;
import lombok.Data;

@Data
public class InquiryPatientResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private Integer gender;
    private Integer age;
    private String ageUnit;
}

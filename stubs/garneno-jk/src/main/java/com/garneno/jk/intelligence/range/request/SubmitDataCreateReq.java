// Stand-in for the outside custom-dictionary approval API: one submitted word.
package com.garneno.jk.intelligence.range.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class SubmitDataCreateReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String requestCode;

    private String dictionaryType;

    private String rangeCode;

    private String rangeName;

    private String submitName;
    private String remark;
}

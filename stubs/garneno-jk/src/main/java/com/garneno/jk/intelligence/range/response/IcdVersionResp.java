// Stand-in for the outside CDSS disease-matching API: one ICD version.
package com.garneno.jk.intelligence.range.response;

import lombok.Data;

import java.io.Serializable;

@Data
public class IcdVersionResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String icdVersion;
    private String icdVersionName;
}

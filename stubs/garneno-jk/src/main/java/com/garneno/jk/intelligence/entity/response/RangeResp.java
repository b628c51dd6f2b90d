// Stand-in for the outside CDSS entity-directory API: one range entry.
package com.garneno.jk.intelligence.entity.response;

import lombok.Data;

import java.io.Serializable;

@Data
public class RangeResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String rangeCode;
    private String rangeName;
    private String codeTableName;
}

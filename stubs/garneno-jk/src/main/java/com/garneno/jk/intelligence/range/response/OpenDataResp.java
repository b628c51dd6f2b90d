// Stand-in for the outside CDSS master-data API: one code-table entry (with its children in tree answers).
package com.garneno.jk.intelligence.range.response;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OpenDataResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private List<OpenDataResp> children;
}

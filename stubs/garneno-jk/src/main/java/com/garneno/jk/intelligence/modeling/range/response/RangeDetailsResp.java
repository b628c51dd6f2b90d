// Stand-in for the outside CDSS range-modelling API: one node of a range tree (code, name, its parent and children).
package com.garneno.jk.intelligence.modeling.range.response;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class RangeDetailsResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String rangeCode;
    private String rangeName;
    private String parentCode;
    private List<RangeDetailsResp> children;
}

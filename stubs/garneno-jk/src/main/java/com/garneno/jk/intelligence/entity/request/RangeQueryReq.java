// Stand-in for the outside CDSS entity-directory API: search of range entries by directory and name.
package com.garneno.jk.intelligence.entity.request;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class RangeQueryReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> directoryEntityModelIds;
    private String rangeName;
    private Integer page;
    private Integer size;
}

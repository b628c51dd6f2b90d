// Stand-in for the outside CDSS master-data API: query of one code table, written from its callers.
package com.garneno.jk.intelligence.range.request;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class OpenMasterDataQueryReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String codeTableName;
    private List<String> rangeCodes;
    private int page;
    private int size;
}

// Stand-in for the outside CDSS entity-directory API: one directory (its name and code table).
package com.garneno.jk.intelligence.entity.response;

import lombok.Data;

import java.io.Serializable;

@Data
public class DirectoryEntityModelResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String codeTableName;
}

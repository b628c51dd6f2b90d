// Stand-in for the outside CDSS synonym API: one synonym entry (names joined by a full-width comma).
package com.garneno.jk.intelligence.synonym.response;

import lombok.Data;

import java.io.Serializable;

@Data
public class SynonymTestResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
}

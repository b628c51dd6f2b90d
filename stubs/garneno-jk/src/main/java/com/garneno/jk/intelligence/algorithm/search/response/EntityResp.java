// Stand-in for the outside com.garneno.jk service APIs: one recognised entity group of a NER answer.
package com.garneno.jk.intelligence.algorithm.search.response;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class EntityResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<InstanceResp> entity;
}

// Stand-in for the outside com.garneno.jk service APIs: one recognised entity (code and name).
package com.garneno.jk.intelligence.algorithm.search.response;

import java.io.Serializable;
import lombok.Data;

@Data
public class InstanceResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String name;
}

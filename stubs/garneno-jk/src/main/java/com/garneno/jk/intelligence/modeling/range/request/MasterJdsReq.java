// Stand-in for the outside CDSS range-modelling API: two lists of range codes whose relationship is asked.
package com.garneno.jk.intelligence.modeling.range.request;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class MasterJdsReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> rangecodeOne;
    private List<String> rangecodeTwo;
}

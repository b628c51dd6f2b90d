// Stand-in for the outside com.garneno.jk service APIs: NER request (the text to analyse).
package com.garneno.jk.intelligence.algorithm.search.request;

import java.io.Serializable;
import lombok.Data;

@Data
public class DeductionQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    private String input;
}

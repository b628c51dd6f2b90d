// Stand-in for the outside com.garneno.jk service APIs: intelligence api-log request: the logged OCR call by its parameter (image url).
package com.garneno.jk.intelligence.apiLog.request;

import java.io.Serializable;
import lombok.Data;

@Data
public class ApiLogQueryIntelligenceReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String param;
}

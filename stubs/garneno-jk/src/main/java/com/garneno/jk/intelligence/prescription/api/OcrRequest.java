// Stand-in for the outside com.garneno.jk service APIs: OCR request: image url to recognise.
package com.garneno.jk.intelligence.prescription.api;

import java.io.Serializable;
import lombok.Data;

@Data
public class OcrRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String file;
}

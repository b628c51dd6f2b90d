// Stand-in for the outside CDSS disease-matching API: base request carrying the caller's channel.
package com.garneno.jk.intelligence.range.request;

import lombok.Data;

import java.io.Serializable;

@Data
public class DiseaseMatchBaseReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
}

// Stand-in for the outside CDSS disease-matching API: the diseases (name, ICD code and version) to match for a channel.
package com.garneno.jk.intelligence.range.request;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DiseaseMatchReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private List<DiseaseReq> diseaseList;

    @Data
    public static class DiseaseReq implements Serializable {

        private static final long serialVersionUID = 1L;

        private String requestNo;
        private String icdCode;
        private String diseaseName;
        private String icdVersion;
    }
}

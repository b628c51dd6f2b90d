// Stand-in for the outside CDSS disease-matching API: the CDSS ranges matched to one requested disease.
package com.garneno.jk.intelligence.range.response;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DiseaseMatchResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private String requestNo;
    private String icdCode;
    private String diseaseName;
    private String icdVersion;
    private List<CdssDiseaseResp> cdssDiseaseData;

    @Data
    public static class CdssDiseaseResp implements Serializable {

        private static final long serialVersionUID = 1L;

        private String rangeCode;
        private String rangeName;
        private String codeTableName;
        private Integer type;
    }
}

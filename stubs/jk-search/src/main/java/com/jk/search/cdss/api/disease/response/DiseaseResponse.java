// Stand-in for the outside CDSS disease search API: one disease found.
package com.jk.search.cdss.api.disease.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class DiseaseResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;

    private String name;
}

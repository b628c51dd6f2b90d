// Stand-in for the outside CDSS disease search API: keyword and page.
package com.jk.search.cdss.api.disease.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class SearchByKeywordReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String keyword;

    private Integer page;

    private Integer size;
}

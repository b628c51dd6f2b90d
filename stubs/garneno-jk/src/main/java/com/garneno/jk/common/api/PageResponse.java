// Stand-in for the outside com.garneno.jk common library: one page of rows with its paging numbers.
package com.garneno.jk.common.api;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PageResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> pageData;
    private PageInfo pageInfo;

    @Data
    public static class PageInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private long currentPage;
        private long pageSize;
        private long totalNumber;
        private long totalPage;
    }
}

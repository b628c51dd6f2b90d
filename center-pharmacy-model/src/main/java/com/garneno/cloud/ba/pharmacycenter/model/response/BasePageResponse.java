/*
 * Generic page of results: the records of type T together with Long current, size and total, so
 * callers can work out further pages.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class BasePageResponse<T> implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long current;

    private Long size;

    private Long total;

    private List<T> records;
}

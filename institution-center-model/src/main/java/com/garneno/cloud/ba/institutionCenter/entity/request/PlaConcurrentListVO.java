/*
 * Filters platform concurrent diseases by code or name, with p defaulting to 1 and size to 10.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import lombok.Data;

/**
 * 平台并发疾病查询
 */
@Data
public class PlaConcurrentListVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private Integer p = 1;
    private Integer size = 10;
}

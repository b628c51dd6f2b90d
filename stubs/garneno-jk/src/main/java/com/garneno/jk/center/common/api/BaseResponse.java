// Stand-in for the outside com.garneno.jk center common library: answer envelope of the jk centre APIs (data, or errorMsg on failure).
package com.garneno.jk.center.common.api;

import lombok.Data;

import java.io.Serializable;

@Data
public class BaseResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String errorMsg;
    private T data;
}

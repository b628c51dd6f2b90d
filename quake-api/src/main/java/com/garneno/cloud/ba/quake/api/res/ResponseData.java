package com.garneno.cloud.ba.quake.api.res;

import java.io.Serializable;

import lombok.Data;

/**
 * Answer envelope of the smart pre-check (/preCheck): success flag, message, payload and code.
 */
@Data
public class ResponseData implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;

    private String msg;

    private Object data;

    private String code;

    public void setResponseData(boolean success, String msg, Object data, int code) {
        this.success = success;
        this.msg = msg;
        this.data = data;
        this.code = String.valueOf(code);
    }
}

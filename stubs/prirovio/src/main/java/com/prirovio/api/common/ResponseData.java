// Stand-in for the prescription side's shared response envelope (com.prirovio): the members callers use.
package com.prirovio.api.common;

import java.io.Serializable;

public class ResponseData implements Serializable {

    private boolean success;
    private String msg;
    private Object data;
    private Integer code;

    public void setResponseData(boolean success, String msg, Object data, Integer code) {
        this.success = success;
        this.msg = msg;
        this.data = data;
        this.code = code;
    }

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
    public Integer getCode() { return code; }
    public void setCode(Integer code) { this.code = code; }
}

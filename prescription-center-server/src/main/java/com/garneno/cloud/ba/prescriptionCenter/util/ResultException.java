/*
 * Runtime exception that may carry a ResultCode; the code constructor encodes it as "code@msg",
 * e.g. PARAMETER_ERROR becomes "10101@Request parameter error", while the string constructors
 * leave getResultCode null, which the handler maps to 201.
 */
package com.garneno.cloud.ba.prescriptionCenter.util;

/**
 * @description 自定义异常
 */
public class ResultException extends RuntimeException {

    private ResultCode resultCode;

    private String errormsg;

    public ResultException(ResultCode resultCode){
        super(String.format("%s@%s",resultCode.getCode(),resultCode.getMsg()));
        this.resultCode = resultCode;
    }
    public ResultException(String msg,String errormsg){
        super(msg);
        this.errormsg=errormsg;

    }
    public ResultException(String msg){
        super(msg);

    }
    public ResultCode getResultCode(){
        return resultCode;
    }
}

/*
 * Unchecked exception carrying either a ResultCode, formatted as code@msg such as 10101@Request
 * parameter error, or plain message text.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.util;

public class ResultException extends RuntimeException {

    private ResultCode resultCode;

    private String errormsg;

    public ResultException(ResultCode resultCode) {
        super(String.format("%s@%s", resultCode.getCode(), resultCode.getMsg()));
        this.resultCode = resultCode;
    }

    public ResultException(String msg, String errormsg) {
        super(msg);
        this.errormsg = errormsg;
    }

    /**
     * Here getResultCode returns null, as with the two-string constructor.
     */
    public ResultException(String msg) {
        super(msg);

    }

    public ResultCode getResultCode() {
        return resultCode;
    }
}

/*
 * Unchecked exception that keeps an optional error code and a separate msg beside the standard
 * exception message. Each constructor sets a different subset, so code and msg may be null.
 */
package com.garneno.cloud.ba.quake.domain.common.exception;

public class RedisException extends RuntimeException {

    private static final long serialVersionUID = -583789660757719632L;

    private String code;
    private String msg;

    public RedisException() {
        super();
    }

    public RedisException(String message, Throwable t) {
        super(message, t);
        this.msg = message;
    }

    public RedisException(String msg) {
        super(msg);
        this.msg = msg;
    }

    public RedisException(Throwable t) {
        super(t);
    }

    public RedisException(String code, String msg) {
        super(msg);
        this.msg = msg;
        this.code = code;
    }

    /**
     * Here getMessage() returns message while getMsg() returns msg, so the two can differ.
     */
    public RedisException(String code, String msg, String message) {
        super(message);
        this.msg = msg;
        this.code = code;
    }

    /**
     * super(t) takes its message from the cause's toString(), so getMessage() reflects the cause
     * while getMsg() returns the given msg.
     */
    public RedisException(String code, String msg, Throwable t) {
        super(t);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

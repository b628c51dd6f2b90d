// Stand-in for the outside com.garneno.jk common library: the unchecked business exception.
package com.garneno.jk.common.error;

public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public BusinessException(String errorMsg) {
        super(errorMsg);
    }

    public String getErrorMsg() {
        return getMessage();
    }
}

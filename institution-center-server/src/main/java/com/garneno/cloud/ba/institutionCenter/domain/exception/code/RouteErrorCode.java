/*
 * Error-code enum with no constants; both IErrorCode methods return null.
 */
package com.garneno.cloud.ba.institutionCenter.domain.exception.code;

import com.imedcloud.common.protocol.IErrorCode;

public enum RouteErrorCode implements IErrorCode {
    ;
    @Override
    public String code() {
        return null;
    }

    @Override
    public String getMessage() {
        return null;
    }
}

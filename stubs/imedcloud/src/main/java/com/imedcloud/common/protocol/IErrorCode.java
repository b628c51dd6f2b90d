// Stand-in for the outside com.imedcloud common library: error-code contract, written from its callers.
package com.imedcloud.common.protocol;

public interface IErrorCode {

    String code();

    String getMessage();
}

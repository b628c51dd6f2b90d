// Stand-in for the outside com.garneno.jk center-common library: error-code contract, written from its callers.
package com.garneno.jk.center.common.api;

public interface ErrorResultCode {

    String getCode();

    String getMsg();
}

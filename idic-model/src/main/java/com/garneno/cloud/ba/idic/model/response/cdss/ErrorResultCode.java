/*
 * Error result contract with a code and a message, where getErrorMsg returns getMsg unless
 * overridden.
 */
package com.garneno.cloud.ba.idic.model.response.cdss;

public interface ErrorResultCode{
    String getCode();
    String getMsg();
    default String getErrorMsg(){
        return this.getMsg();
    }
}

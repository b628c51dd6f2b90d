// Stand-in for the outside com.imedcloud common library: runs a ServiceCallback and wraps its value in a Result;
// a BusinessException becomes a failure Result.
package com.imedcloud.common.web.template.service;

import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import org.springframework.stereotype.Component;

@Component
public class ServiceTemplate {

    @SuppressWarnings("unchecked")
    public <T> Result<T> execute(ServiceCallback<T> callback) {
        try {
            callback.check();
            T value = callback.executeService();
            if (value instanceof Result) {
                return (Result<T>) value;
            }
            return Result.success(value);
        } catch (BusinessException e) {
            return Result.failure(e);
        }
    }
}

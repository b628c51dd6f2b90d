// Stand-in for the outside com.calnevel cloud framework: applies @DayuFeginOptions(readTimeoutMillis) of a
// Feign method to its call.
package com.calnevel.cloud.fegin;

import com.calnevel.cloud.fegin.annotation.DayuFeginOptions;
import feign.Capability;
import feign.Client;
import feign.MethodMetadata;
import feign.Request;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class DayuFeginOptionsCapability implements Capability {

    @Override
    public Client enrich(Client client) {
        return (request, options) -> client.execute(request, optionsFor(request, options));
    }

    static Request.Options optionsFor(Request request, Request.Options options) {
        MethodMetadata metadata = request.requestTemplate() == null ? null : request.requestTemplate().methodMetadata();
        Method method = metadata == null ? null : metadata.method();
        DayuFeginOptions dayu = method == null ? null : method.getAnnotation(DayuFeginOptions.class);
        if (dayu == null) {
            return options;
        }
        return new Request.Options(options.connectTimeoutMillis(), TimeUnit.MILLISECONDS,
                dayu.readTimeoutMillis(), TimeUnit.MILLISECONDS, options.isFollowRedirects());
    }
}

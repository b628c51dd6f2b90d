// Stand-in for the outside com.calnevel cloud framework: the client of one @SoaServiceClient interface.
// Each call is an HTTP POST of the argument as JSON to {url}/{interfaceName}/{method}; the JSON answer is read as
// the method's return type (a String return type gets the answer's text as it is). The url is the setting soa.client.<name>.url, else soa.client.default-url.
package com.calnevel.cloud.osoa.starter;

import com.calvatro.soa.client.annotation.SoaServiceClient;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.Environment;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

public class SoaServiceClientFactoryBean implements FactoryBean<Object>, EnvironmentAware {

    private static final HttpClient HTTP = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final Class<?> type;
    private Environment environment;

    public SoaServiceClientFactoryBean(Class<?> type) {
        this.type = type;
    }

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @Override
    public Object getObject() {
        SoaServiceClient client = type.getAnnotation(SoaServiceClient.class);
        String name = client == null ? type.getSimpleName() : client.name();
        String interfaceName = client == null || client.interfaceName().isEmpty() ? type.getName() : client.interfaceName();
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            return call(name, interfaceName, method, args);
        });
    }

    private Object call(String name, String interfaceName, Method method, Object[] args) throws Exception {
        String url = environment.getProperty("soa.client." + name + ".url", environment.getProperty("soa.client.default-url"));
        if (url == null) {
            throw new IllegalStateException("No url set for SOA service " + name + " (soa.client." + name + ".url)");
        }
        Object body = args == null || args.length == 0 ? null : args.length == 1 ? args[0] : args;
        HttpRequest request = HttpRequest.newBuilder(URI.create(url + "/" + interfaceName + "/" + method.getName()))
                .header("Content-Type", "application/json")
                .timeout(Duration.ofSeconds(60))
                .POST(HttpRequest.BodyPublishers.ofString(MAPPER.writeValueAsString(body), StandardCharsets.UTF_8))
                .build();
        HttpResponse<String> response = HTTP.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
        if (response.statusCode() / 100 != 2) {
            throw new IllegalStateException("SOA call " + interfaceName + "." + method.getName() + " answered HTTP "
                    + response.statusCode() + ": " + response.body());
        }
        if (method.getReturnType() == void.class || response.body() == null || response.body().isEmpty()) {
            return null;
        }
        if (method.getReturnType() == String.class) {
            return response.body();
        }
        return MAPPER.readValue(response.body(), MAPPER.constructType(method.getGenericReturnType()));
    }

    @Override
    public Class<?> getObjectType() {
        return type;
    }
}

// Stand-in for the outside com.imedcloud common library: a service call run by ServiceTemplate (check, then execute).
package com.imedcloud.common.web.template.service;

public interface ServiceCallback<T> {

    void check();

    T executeService();
}

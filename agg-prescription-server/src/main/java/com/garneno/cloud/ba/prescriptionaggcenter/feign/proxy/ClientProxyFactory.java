/*
 * Makes the four Spring-injected client proxies reachable through static getters, so code that the
 * container does not manage can use them. init stores the Spring-created instance in a static
 * field, and every getter reads through that field. A getter called before the context has run
 * init dereferences a null field and throws NullPointerException.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 功能：静态持有各远程调用代理，供非 Spring 管理的代码获取
 */
@Component
public class ClientProxyFactory {

    private static ClientProxyFactory proxyServiceFactory;

    @Resource
    private InquiryOrderClientProxy inquiryOrderServiceProxy;
    @Resource
    private UserClientProxy userServiceProxy;
    @Resource
    private MsgEventClientProxy msgEventClientProxy;
    @Resource
    private EmployeeClientProxy employeeClientProxy;
    @PostConstruct
    public void init() {
        // This runs after @Resource injection, so the instance published here already has all four
        // proxies set.
        proxyServiceFactory = this;
    }

    /**
     * 获取userServiceProxy
     */
    public static UserClientProxy userServiceProxy() {
        return proxyServiceFactory.userServiceProxy;
    }

    /**
     * 获取inquiryOrderServiceProxy
     */
    public static InquiryOrderClientProxy inquiryOrderServiceProxy() {
        return proxyServiceFactory.inquiryOrderServiceProxy;
    }

    /**
     * 获取msgEventClientProxy
     */
    public static MsgEventClientProxy msgEventClientProxy() {
        return proxyServiceFactory.msgEventClientProxy;
    }

    /**
     * 获取employeeClientProxy
     */
    public static EmployeeClientProxy employeeClientProxy() {
        return proxyServiceFactory.employeeClientProxy;
    }
}

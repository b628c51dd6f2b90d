/*
 * Lets code outside Spring reach the category service through a static accessor on a Spring
 * component.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 供非Spring管理的代码静态获取服务
 **/
@Component
public class TcmServiceFactory {
    public static TcmServiceFactory tcmServiceFactory;

    @Autowired
    private TcmCategoryService tcmCategoryService;

    @PostConstruct
    public void init() {
        // The accessor works only after Spring has run init; before that, tcmServiceFactory is
        // null.
        tcmServiceFactory = this;
    }

    public static TcmCategoryService tcmCategoryService() {
        return tcmServiceFactory.tcmCategoryService;
    }

}

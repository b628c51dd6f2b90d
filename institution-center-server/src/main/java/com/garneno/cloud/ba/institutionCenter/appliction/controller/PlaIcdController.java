/*
 * Spring REST controller bean, marked @RestApi, holding a class-bound SLF4J logger and a
 * field-injected IPlaIcdService. Spring sets that field only after construction, so it is still
 * null inside a constructor.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.calnevel.cloud.annotation.RestApi;
import com.garneno.cloud.ba.institutionCenter.domain.service.IPlaIcdService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台标准库ICD主表 前端控制器
 * </p>
 *
 */
@RestApi
@RestController
public class PlaIcdController {
    private static final Logger log = LoggerFactory.getLogger(PlaIcdController.class);
    @Autowired
    private IPlaIcdService iPlaIcdService;
}

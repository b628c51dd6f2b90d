/*
 * Registered by Spring as a REST controller and marked @RestApi; it contains a single static SLF4J
 * logger tied to this class.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.calnevel.cloud.annotation.RestApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 机构标准库用药用法表 前端控制器
 * </p>
 *
 */
@RestApi
@RestController
public class OrgRouteController {
    private static final Logger log = LoggerFactory.getLogger(OrgRouteController.class);
}

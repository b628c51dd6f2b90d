/*
 * Registers a REST controller tagged for prescription drug information in the API docs. It
 * declares only a logger and maps no endpoints.
 */
package com.garneno.cloud.ba.prescriptionCenter.controller;

import com.calnevel.cloud.annotation.RestApi;

import io.swagger.annotations.Api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ Description   :  处方中心药品服务信息控制类
 *
 */
@RestApi
@RestController
@Api(tags = "处方中心药品服务信息")
public class PrescriptionDrugsController {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionDrugsController.class);

}

package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 平台科室表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/pla-department")
public class PlaDepartmentController {

}

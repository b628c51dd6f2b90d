package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 机构荣誉关联信息表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/institution-honor")
public class InstitutionHonorController {

}

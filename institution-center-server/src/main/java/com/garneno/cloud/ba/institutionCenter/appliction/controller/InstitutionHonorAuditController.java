package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 机构荣誉审核信息表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/institution-honor-audit")
public class InstitutionHonorAuditController {

}

package com.garneno.cloud.ba.quake.application.rulecheckconfig;

import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 审查配置字典 前端控制器
 * </p>
 *
 */
@RestController
public class RuleCheckConfigDicController {
}

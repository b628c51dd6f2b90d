package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 同步推送日志
 */
@RestController
@RequestMapping("/push-log")
public class SyncPushLogController {
}

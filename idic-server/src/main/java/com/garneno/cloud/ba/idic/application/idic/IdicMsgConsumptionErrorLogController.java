package com.garneno.cloud.ba.idic.application.idic;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  消息消费错误日志 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/idicMsgConsumptionErrorLog")
public class IdicMsgConsumptionErrorLogController {

}

/*
 * Exercises Spring Retry with a method that prints the time and then always throws, so the retry
 * policy runs.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.springframework.retry.annotation.Backoff;
import org.springframework.retry.annotation.Retryable;
import org.springframework.stereotype.Component;

@Component
public class RetryableUtil {
    /**
     * value 指定处理要重试的异常
     * maxAttempts 最大尝试次数
     * backoff(延时重试)
     *   - delay 毫秒单位
     *   - multiplier：乘数，为 0 时不递增，每次按 delay 固定间隔重试
     */
    @Retryable(value = Exception.class, maxAttempts = 3,backoff = @Backoff(delay = 10000L, multiplier = 0))
    public void retryable(){
        // maxAttempts 3 with multiplier 0 gives three runs about 10 seconds apart, printing three
        // timestamps. This works only when the method is called through the Spring proxy.
        DateTimeFormatter dateTimeFormatter =  DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        System.out.println("当前时间为：" + dateTimeFormatter.format(LocalDateTime.now()));
        throw  new RuntimeException("测试");
    }

}

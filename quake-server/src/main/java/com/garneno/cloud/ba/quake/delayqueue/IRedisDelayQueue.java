/*
 * Base for Redis sorted-set delay queues. produce stores a message as JSON with its execution time
 * as score. A single polling thread, started after construction, reads every entry scored from 0
 * to the current time once a second. Each entry is removed first and handed to the "taskExecutor"
 * pool only when the removal returned a positive count, so a due entry runs once even when several
 * pollers share a key. Subclasses supply the key, the parse class and the handler, and shutdown
 * interrupts the poller.
 */
package com.garneno.cloud.ba.quake.delayqueue;

import cn.hutool.extra.spring.SpringUtil;

import com.alibaba.fastjson.JSONObject;
import com.garneno.cloud.ba.quake.domain.redis.service.IRedisService;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class IRedisDelayQueue<T> {

    private static final Logger log = LoggerFactory.getLogger(IRedisDelayQueue.class);

    private final Class<T> T = null;

    /**
     * Static and resolved when the class initializes, so SpringUtil must already hold the
     * application context when the first subclass loads.
     */
    private static IRedisService redisService = SpringUtil.getBean(IRedisService.class);
    private Executor executor = SpringUtil.getBean("taskExecutor", Executor.class);
    private ExecutorService pollExecutor;

    /**
     * 添加延迟队列
     *
     * @param message
     * @param exeTime
     */
    public void produce(T message, Long exeTime) {
        // 转换成一个JSON格式字符串
        String s = JSONObject.toJSONString(message);
        log.info("延时任务添加：{}，exetime:{}", s, exeTime);
        // 添加到延迟队列里面去
        redisService.zAdd(this.getKey(), s, exeTime);
    }

    /**
     * 消费延迟队列
     */
    @PostConstruct
    public void consumer() {
        // 一直执行的延迟队列任务
        pollExecutor = Executors.newSingleThreadExecutor();
        pollExecutor.submit(() -> {
            // 循环直到线程被中断
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    // 获取redis队列中的到现在位置为止已经过期的数据
                    Set<String> messages = redisService.rangeByScore(this.getKey(), 0, System.currentTimeMillis());
                    if (!CollectionUtils.isEmpty(messages)) {
                        messages.forEach(message -> {
                            // 移除已经到找的数据
                            long result = redisService.zRemove(this.getKey(), message);
                            if (result > 0) {
                                // result>0，说明还有元素原本就在队列当中，已经移除，避免重复消费到执行，使用线程池执行
                                executor.execute(() -> {
                                    log.info("从延时队列中获取到任务消费，message:{}", message);
                                    // 调用handleMessage处理消息
                                    T t = JSONObject.parseObject(message, this.messageClass());
                                    this.handleMessage(t);
                                });
                            }
                        });
                    }
                } catch (Exception e) {
                    // A Redis error is logged and the loop carries on after the usual sleep.
                    log.error("延时队列轮询异常，key:{}", this.getKey(), e);
                }

                try {
                    TimeUnit.MILLISECONDS.sleep(1000);
                } catch (InterruptedException e) {
                    // Restoring the interrupt flag ends the while loop, which is how shutdownNow
                    // stops the poller.
                    Thread.currentThread().interrupt();
                }
            }
        });
    }

    @PreDestroy
    public void shutdown() {
        if (pollExecutor != null) {
            // Only the poller is stopped; tasks already handed to taskExecutor still run.
            pollExecutor.shutdownNow();
        }
    }

    /**
     * 获取
     *
     * @return
     */
    public abstract String getKey();

    /**
     * 处理消息的方法
     *
     * @param message
     */
    public abstract void handleMessage(T message);

    /**
     * 消息序列化类型
     *
     * @return
     */
    public abstract Class<T> messageClass();

}

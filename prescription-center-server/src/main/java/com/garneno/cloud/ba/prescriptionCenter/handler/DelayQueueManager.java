/*
 * Holds prescription-expiry tasks in a DelayQueue and, at application startup, starts one
 * background thread that waits for each task's expire time and then updates the matching
 * prescription by claim number through the prescription service. Callers enqueue with addTask and
 * cancel with removeTask, and the worker drains that same queue.
 */
package com.garneno.cloud.ba.prescriptionCenter.handler;

import com.garneno.cloud.ba.prescriptionCenter.handler.task.DelayTask;
import com.garneno.cloud.ba.prescriptionCenter.service.impl.PrescriptionInfoServiceImpl;
import com.garneno.cloud.ba.prescriptionCenter.util.StringUtils;

import java.util.concurrent.DelayQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class DelayQueueManager implements CommandLineRunner {

    private static final Logger log = LoggerFactory.getLogger(DelayQueueManager.class);

    private DelayQueue<DelayTask> delayQueue = new DelayQueue<>();

    /**
     * Injected as a lazy-resolution proxy, so the service bean is resolved on first use rather
     * than when this manager is built.
     */
    @Lazy
    @Autowired
    private PrescriptionInfoServiceImpl prescriptionInfoService;

    @Override
    public void run(String... args) {

        new Thread(() -> {
            while (true) {
                try {
                    log.info("待处理处方过期队列大小：{}", this.delayQueue.size());
                    // take blocks until the head task's delay reaches zero, so the loop waits
                    // instead of spinning.
                    DelayTask take = this.delayQueue.take();
                    // Tasks with a blank claim number are dropped without any update.
                    if (StringUtils.isNotBlank(take.getJztClaimNo())) {
                        this.prescriptionInfoService.updatePrescriptionVaildByJztClaimNo(take.getJztClaimNo());
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                } catch (RuntimeException e) {
                    log.error("Failed to process prescription expiry task", e);
                }
            }

        }).start();

    }


    public boolean addTask(DelayTask delayTask){
        // contains and remove rely on DelayTask.equals, which compares claim numbers only, so a
        // second task with the same claim number is refused even with a different expire time, and
        // removeTask can cancel using a task built from just the claim number.
        if (delayQueue.contains(delayTask)) return false;
        log.info("放入处方过期队列：{},{}", delayTask.getJztClaimNo(),delayTask.getExpireTime());
        return delayQueue.add(delayTask);
    }

    public void removeTask(DelayTask delayTask){
        this.delayQueue.remove(delayTask);
    }


}

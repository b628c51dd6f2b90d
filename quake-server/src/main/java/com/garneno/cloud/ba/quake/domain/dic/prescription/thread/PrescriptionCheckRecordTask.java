/*
 * Wraps one prescription check record and its result response as a Runnable, so that a thread or
 * executor can pass both to PrescriptionCheckRecordTaskService.dealTask.
 */
package com.garneno.cloud.ba.quake.domain.dic.prescription.thread;

import cn.hutool.extra.spring.SpringUtil;

import com.garneno.cloud.ba.quake.domain.dic.prescription.thread.model.PrescriptionRecord;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionResultResp;

import lombok.Data;

@Data
public class PrescriptionCheckRecordTask implements Runnable {

    private PrescriptionRecord prescriptionRecord;

    private PrescriptionResultResp prescriptionResultResp;

    /**
     * Each task is built with new rather than injected, so this field looks up the service in the
     * Spring context as the task is constructed; the context must already be running by then.
     */
    private PrescriptionCheckRecordTaskService prescriptionCheckRecordTaskService = SpringUtil.getBean(PrescriptionCheckRecordTaskService.class);

    public PrescriptionCheckRecordTask(PrescriptionRecord prescriptionRecord, PrescriptionResultResp prescriptionResultResp) {
        this.prescriptionRecord = prescriptionRecord;
        this.prescriptionResultResp = prescriptionResultResp;
    }

    @Override
    public void run() {
        //处理对应的任务可以是具体的业务逻辑或者调用其他方法
        prescriptionCheckRecordTaskService.dealTask(prescriptionResultResp, prescriptionRecord);
    }
}

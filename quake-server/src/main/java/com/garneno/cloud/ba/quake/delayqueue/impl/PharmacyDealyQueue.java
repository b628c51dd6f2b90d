/*
 * Concrete delay queue that auto-approves a prescription whose pharmacist review has timed out.
 * When a message with a non-blank claim number comes due, the prescription is loaded. If its check
 * result is still 0, it is set to result 2 with check mode 3 and the message's pharmacist, and the
 * pharmacist log rows for that claim are set the same way. When the prescription flag is also 1,
 * an auto-pass broadcast and a status "2" notice to the prescription centre follow. Messages are
 * parsed as OverTimeCheckMessage.
 */
package com.garneno.cloud.ba.quake.delayqueue.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.garneno.cloud.ba.quake.delayqueue.IRedisDelayQueue;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.OverTimeCheckMessage;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PharmacistLogPo;
import com.garneno.cloud.ba.quake.domain.prescription.entity.PrescriptionPo;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPharmacistLogService;
import com.garneno.cloud.ba.quake.domain.prescription.service.IPrescriptionService;
import com.garneno.cloud.ba.quake.domain.rocketmq.PresptsOverTimePassProducer;
import com.garneno.cloud.ba.quake.domain.rocketmq.SyncPrescriptionStatusForPresCenterProducer;
import com.garneno.cloud.ba.quake.domain.rule.entity.MQStatus;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PharmacyDealyQueue extends IRedisDelayQueue<OverTimeCheckMessage> {

    private static final Logger log = LoggerFactory.getLogger(PharmacyDealyQueue.class);

    @Autowired
    private IPrescriptionService prescriptionService;
    @Autowired
    private SyncPrescriptionStatusForPresCenterProducer syncPrescriptionStatusForPresCenterProducer;
    @Autowired
    private PresptsOverTimePassProducer presptsOverTimePassProducer;
    @Autowired
    private IPharmacistLogService pharmacistLogService;
    /**
     * Sorted-set key shared by produce and the poller through getKey; renaming it leaves entries
     * already queued under the old name unread.
     */
    private static final String KEY = "PharmacyDealyQueue";

    @Override
    public String getKey() {
        return KEY;
    }

    @Override
    public void handleMessage(OverTimeCheckMessage message) {
        // 查询处方 审方自动通过
        if (null != message && StringUtils.isNotBlank(message.getJztClaimNo())) {
            // 更新处方
            PrescriptionPo prescriptionPo = prescriptionService.getPrescriptionDetailByJztClaimNo(message.getJztClaimNo());
            if (null != prescriptionPo && 0 == prescriptionPo.getPharmacistCheckResult()) {
                // 更新审核通过
                PrescriptionPo prescriptionPoUpdate = new PrescriptionPo();
                prescriptionPoUpdate.setJztClaimNo(prescriptionPo.getJztClaimNo());
                prescriptionPoUpdate.setPharmacistCode(message.getPharmacistCode());
                prescriptionPoUpdate.setPharmacistName(message.getPharmacistName());
                prescriptionPoUpdate.setPharmacistCheckResult(2);
                prescriptionPoUpdate.setPharmacistCheckMode(3);
                log.info("PharmacyDealyQueue药师审方自动通过更新任务信息：{}", JSONObject.toJSONString(prescriptionPoUpdate));
                prescriptionService.updateById(prescriptionPoUpdate);

                //更新日志
                UpdateWrapper<PharmacistLogPo> updateWrapper = new UpdateWrapper<>();
                // The wrapper matches every log row with this claim number, not just one, and
                // writes the same 2 and 3 values as strings.
                updateWrapper
                        .set("check_result", "2")
                        .set("pharmacist_check_mode", "3")
                        .set("pharmacist_name", message.getPharmacistName())
                        .eq( "jzt_claim_no", prescriptionPo.getJztClaimNo());
                // True when at least one log row changed; the outcome is only logged and does not
                // affect what follows.
                boolean result = pharmacistLogService.update(updateWrapper);
                log.info("更新药师审核通过日志 result={}",result);
            }
            // The broadcast and the prescription-centre notice go out only when prescription is 1
            // and the check result was still 0 above, so a finished review is not announced again.
            if (null != prescriptionPo && 0 == prescriptionPo.getPharmacistCheckResult()
                    && prescriptionPo.getPrescription() == 1) {
                Map<String, Object> map = new HashMap<>();
                map.put("JZTClaimNo", message.getJztClaimNo());
                map.put("UserId", message.getPharmacistCode());
                map.put("UserName", message.getPharmacistName());
                // This value comes from the message's status, not the 2 written to the table, so
                // the broadcast and the stored result can differ.
                map.put("pharmacistCheckResult", message.getStatus());
                map.put("pharmacistCheckMode", 3);
                map.put("PrescriptionStatus", 5);
                map.put("QueryPrescriptionReason", "处方通过");
                map.put("type", 1);
                String param = JSONObject.toJSONString(map);
                log.info("PharmacyDealyQueue广播药师自动审方通过：{}", param);
                // Both sends follow the database updates, and nothing in this method undoes those
                // updates if a send throws; a throw here also skips the prescription-centre
                // notice.
                presptsOverTimePassProducer.sendMsg(param);
                // 通知处方中心
                MQStatus mqStatusMsg = MQStatus.builder()
                        .jZTClaimNO(prescriptionPo.getJztClaimNo())
                        .bussinessChannelId(prescriptionPo.getBusinesschannelId())
                        .pharmacistCheckStatus("2")
                        .prescriptionCenterJztClaimNo(prescriptionPo.getPrescriptionCenterJztClaimNo())
                        .prescriptionNo(prescriptionPo.getPrescriptionNo())
                        .pharmacistCode(message.getPharmacistCode())
                        .pharmacistName(message.getPharmacistName())
                        .build();
                syncPrescriptionStatusForPresCenterProducer.sendMsg(JSONObject.toJSONString(mqStatusMsg));
            }
        }
    }

    @Override
    public Class<OverTimeCheckMessage> messageClass() {
        // The base class parses each due JSON entry into this type before calling handleMessage.
        return OverTimeCheckMessage.class;
    }
}

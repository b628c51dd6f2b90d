/*
 * Supplies the SYNCPSPRODUCER kind and the tag sync-prespt-statu to AbstractMqProducer, whose
 * sendMsg publishes each message to the configured topic under this tag; the kind only appears in
 * failure logs.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq;

import com.garneno.cloud.ba.quake.model.enums.ProducerEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SyncPrescriptionStatusProducer extends AbstractMqProducer {
    private final static Logger log = LoggerFactory.getLogger(SyncPrescriptionStatusProducer.class);


    @Override
    public ProducerEnum getItemOfMq() {
        return ProducerEnum.SYNCPSPRODUCER;
    }

    @Override
    public String getTag() {
        return "sync-prespt-statu";
    }
}

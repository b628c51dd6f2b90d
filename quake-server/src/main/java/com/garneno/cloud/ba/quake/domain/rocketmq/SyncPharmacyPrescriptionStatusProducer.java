/*
 * Supplies the SYNC_PHARMACY_STATUS kind and the tag sync-pharmacy-prespt-statu to
 * AbstractMqProducer, which sends to the configured topic. PharmacyPresOverTimePassProducer
 * returns the same two values.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq;

import com.garneno.cloud.ba.quake.model.enums.ProducerEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class SyncPharmacyPrescriptionStatusProducer extends AbstractMqProducer {
    private final static Logger log = LoggerFactory.getLogger(SyncPharmacyPrescriptionStatusProducer.class);


    @Override
    public ProducerEnum getItemOfMq() {
        return ProducerEnum.SYNC_PHARMACY_STATUS;
    }

    @Override
    public String getTag() {
        return "sync-pharmacy-prespt-statu";
    }
}

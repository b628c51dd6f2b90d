/*
 * Supplies the SYNC_PHARMACY_STATUS kind and the tag sync-pharmacy-prespt-statu to
 * AbstractMqProducer, which does all setup and sending. Both values match
 * SyncPharmacyPrescriptionStatusProducer, so its messages cannot be told apart by tag.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq;

import com.garneno.cloud.ba.quake.model.enums.ProducerEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class PharmacyPresOverTimePassProducer extends AbstractMqProducer {
    private final static Logger log = LoggerFactory.getLogger(PharmacyPresOverTimePassProducer.class);


    @Override
    public ProducerEnum getItemOfMq() {
        return ProducerEnum.SYNC_PHARMACY_STATUS;
    }

    @Override
    public String getTag() {
        return "sync-pharmacy-prespt-statu";
    }

    public static void main(String[] args) {
    }
}

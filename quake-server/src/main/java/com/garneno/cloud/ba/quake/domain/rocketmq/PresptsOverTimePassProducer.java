/*
 * Supplies the PRESPTSOVERTIME kind and the tag sync-overtimepass-statu to AbstractMqProducer,
 * which sets up the producer and sends each message to the configured topic under this tag.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq;

import com.garneno.cloud.ba.quake.model.enums.ProducerEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class PresptsOverTimePassProducer extends AbstractMqProducer {
    private final static Logger log = LoggerFactory.getLogger(PresptsOverTimePassProducer.class);


    @Override
    public ProducerEnum getItemOfMq() {
        return ProducerEnum.PRESPTSOVERTIME;
    }

    @Override
    public String getTag() {
        return "sync-overtimepass-statu";
    }
}

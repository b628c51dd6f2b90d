/*
 * Names a target queue and a text payload, with a type and seconds that the sender reads to decide
 * on delayed delivery.
 */
package com.garneno.cloud.ba.quake.domain.rabbitmq.entity;

import java.io.Serializable;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class QueueMessage implements Serializable {

    private String queueName;
    private String message;
    private Integer type;
    private Integer seconds;

    public QueueMessage(String queueName, String message) {
        this.queueName = queueName;
        this.message = message;
    }
}

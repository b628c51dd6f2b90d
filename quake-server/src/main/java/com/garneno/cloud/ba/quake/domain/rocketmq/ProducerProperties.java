/*
 * Binds the rocketmq.producer.* settings (name-server address, group, instance name, topic) into a
 * Spring bean with Lombok accessors.
 */
package com.garneno.cloud.ba.quake.domain.rocketmq;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties(prefix = "rocketmq.producer")
public class ProducerProperties {

    private String namesrvAddr;
    private String groupName;
    private String instanceName;
    private String topic;
}

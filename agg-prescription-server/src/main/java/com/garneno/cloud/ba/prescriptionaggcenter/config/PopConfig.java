/*
 * Binds configuration keys under the pop prefix into this bean through the setters Lombok
 * generates. Keys that are not set leave their fields null.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.config;

import java.io.Serializable;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@Data
@ConfigurationProperties(prefix = "pop")
public class PopConfig implements Serializable {
    /**
     * 同步药师签名
     */
    private String synPharmacistSign;

    private String hostAddress;

    private String appId;
}

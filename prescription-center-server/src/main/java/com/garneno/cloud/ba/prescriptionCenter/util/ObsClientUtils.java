package com.garneno.cloud.ba.prescriptionCenter.util;

import com.garneno.cloud.ba.prescriptionCenter.config.ObsConfig;
import com.obs.services.ObsClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 单例obs client
 */
@Component
public class ObsClientUtils {

    /**
     * volatile makes the double-checked locking below hand other threads a fully constructed
     * client.
     */
    private static volatile ObsClient obsClient;

    private static ObsConfig obsConfig;
    @Autowired
    public void init(ObsConfig obsConfig){
        synchronized (ObsClient.class) {
            ObsClientUtils.obsConfig =obsConfig;
            obsClient = null;
        }
    }
    public static ObsClient getObsClientInstance() {
        if (obsClient == null) {
            synchronized (ObsClient.class) {
                if (obsClient == null) {
                    // If this runs before Spring calls init, an empty ObsConfig is used, and the
                    // resulting client is kept only until Spring calls init with the real config.
                    if (obsConfig ==null){
                        obsConfig =new ObsConfig();
                    }
                    obsClient = new ObsClient(obsConfig.getAk(), obsConfig.getSk(), obsConfig.getEndPoint());
                }
            }
        }
        return obsClient;
    }
}

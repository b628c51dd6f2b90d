package com.garneno.cloud.ba.institutionCenter;

import org.apache.dubbo.common.utils.ConfigUtils;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Startup part: RemoteEnvAndPropListener (registered in META-INF/spring.factories) copies the Dubbo registry address
 * of the settings into Dubbo's process-wide properties when the context is initialized.
 */
class StartupListenerTest extends ServiceTestBase {

    @Test
    void theDubboRegistryAddressIsHandedToDubbo() {
        assertThat(ConfigUtils.getProperties().getProperty("dubbo.registry.address")).isEqualTo("zookeeper://127.0.0.1:2181");
    }
}

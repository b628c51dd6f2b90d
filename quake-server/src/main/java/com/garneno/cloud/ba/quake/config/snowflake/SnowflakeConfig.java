package com.garneno.cloud.ba.quake.config.snowflake;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The id generator SnowGenUtils takes by the name "idGen".
 */
@Configuration
public class SnowflakeConfig {

    @Bean("idGen")
    public SnowflakeIdWorker idGen() {
        return new SnowflakeIdWorker(1, 1);
    }
}

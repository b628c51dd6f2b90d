/*
 * Hands the Spring bean qualified as idGen to static callers: init copies it into a static field
 * that genSnowflakeId and getDurId read, so both work only after this component is initialised.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import com.garneno.cloud.ba.quake.config.snowflake.SnowflakeIdWorker;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import lombok.Data;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 雪花算法生成唯一序列
 */

@Component
@Data
public class SnowGenUtils {

    @Resource
    @Qualifier("idGen")
    private SnowflakeIdWorker idWorkerBaen;

    private static SnowflakeIdWorker snowflakeIdWorker;

    @PostConstruct
    private void init() {
        // Static methods read only this field, never the injected instance field.
        snowflakeIdWorker = idWorkerBaen;
    }

    public static long genSnowflakeId() {
        return snowflakeIdWorker.nextId();
    }

    /**
     * 获取durId
     */
    public static String getDurId() {
        StringBuilder sb = new StringBuilder();
        // Yields AUD, dash, today's date as yyyyMMdd, dash, then a fresh ID.
        sb.append("AUD").append("-").append(DateUtils.getCurrentTime("yyyyMMdd")).append("-").append(genSnowflakeId());
        return sb.toString();
    }

}

/*
 * Builds serial numbers from a Redis counter kept per prefix, formatted as a dash plus at least
 * four digits, optionally preceded by today's date string; a failed Redis call yields null.
 */
package com.garneno.cloud.ba.quake.domain.common.util;

import cn.hutool.core.date.DateUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 流水号生成工具
 */
@Component
public class SerialNoUtil {

	private static final Logger log = LoggerFactory.getLogger(SerialNoUtil.class);
	private final Object $lock = new Object[0];

	@Autowired
	private StringRedisTemplate redisTemplate;

	public String genSerialNo(String prefix) {
		// The lock only serializes calls within this component instance.
		synchronized ($lock) {
			String key = "QUAKE:NO:" + prefix;
			String increResult = null;
			try {
				Long increNum = redisTemplate.opsForValue().increment(key, 1L);
				// A counter value of 7 gives "-0007"; 12345 keeps all digits, giving "-12345".
				increResult = String.format("-%1$04d", increNum);
			} catch (Exception e) {
				log.error("获取序列号失败", e);
			}
			return increResult;
		}
	}

	public String dateSerialNo(String prefix){
		String dateStr = DateUtil.date().toDateStr();
		String serial = genSerialNo(prefix);
		// Null propagates so callers can detect the Redis failure.
		return serial == null ? null : String.format("%s%s",dateStr,serial);
	}

}

/*
 * Names the message producers by a source key and a readable description, and resolves either one
 * back to its constant.
 */
package com.garneno.cloud.ba.quake.model.enums;

import org.springframework.util.StringUtils;

/**
 * @Description 生产者source
 */
public enum ProducerEnum {

	SYNCPSPRODUCER("SyncPrescriptionStatusProducer", "处方状态流转生产者"),
	SYNC_PHARMACY_STATUS_FOR_PRESCENTER("SyncPrescriptionStatusForPresCenter", "同步状态更改至处方中心生产者"),
	SYNC_PHARMACY_STATUS("SyncPharmacyPrescriptionStatus", "药事处方状态流转生产者"),

	PRESPTSOVERTIME("PRESPTSOVERTIME", "超时通过生产者"),

	DEFAULT("DEFAULT", "默认");

	/**
	 * Null or empty input returns null immediately, and no exact case-sensitive source match also
	 * returns null, so callers must handle null.
	 */
	public static ProducerEnum getInstance(String source) {
		if (StringUtils.isEmpty(source)) {
			return null;
		}
		for (ProducerEnum s : ProducerEnum.values()) {
			if (source.equals(s.getSource())) {
				return s;
			}
		}
		return null;
	}

	/**
	 * Works like getInstance but matches on the description text instead of the source key.
	 */
	public static ProducerEnum getInstanceByDesc(String desc) {
		if (StringUtils.isEmpty(desc)) {
			return null;
		}
		for (ProducerEnum s : ProducerEnum.values()) {
			if (s.getDesc().equals(desc)) {
				return s;
			}
		}
		return null;
	}

	private String source;
	private String desc;

	ProducerEnum(String source, String desc) {
		this.source = source;
		this.desc = desc;
	}

	public String getSource() {
		return source;
	}

	/**
	 * Enum constants are shared across the JVM, so calling this changes the value that every later
	 * getInstance lookup compares against.
	 */
	public void setSource(String source) {
		this.source = source;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}

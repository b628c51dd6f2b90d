/*
 * Five signature kinds, each with a string code, a description and a type string; getByCode maps a
 * code such as "3" back to DISPENSING_PHARMACIST_TYPE.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.enums;

/**
 * 处方医生标记
 */
public enum SignTypeEnum {
	


	PRESCRIBER_TYPE("1", "开方医生签名" ,"doctorSignature"), EXAMINING_DOCTOR_TYPE("2", "审方药师签名","pharmacistSignature"),
 DISPENSING_PHARMACIST_TYPE("3", "发药药师名字","dispensingPharmacistSignature"),
 DOSAGE_PHARMACIST_TYPE("4" ,"配药药师名字", "dispensemeDicineSignature"),
	CHECK_PHARMACIST_TYPE("5" ,"核对药师签名图片", "checkPharmacistSignature");	/**
	 * 返回code对应的枚举
	 *
	 * @param code
	 * @return
	 */
	public static SignTypeEnum getByCode(String code) {
		SignTypeEnum[] values = values();
		for (SignTypeEnum value : values) {
			// The constant's code is the receiver, so a null or unknown code matches nothing and
			// the method returns null rather than throwing.
			if (value.code.equals(code)) {
				return value;
			}
		}
		return null;
	}

	SignTypeEnum(String code, String desc, String type) {
		this.code = code;
		this.desc = desc;
		this.type = type;
	}

	public String code;
	public String desc;
	public String type;

	public String getCode() {
		return this.code;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getType() {
		return type;
	}
}

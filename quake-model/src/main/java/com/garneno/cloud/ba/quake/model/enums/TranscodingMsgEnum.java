/*
 * Fixed failure messages for code transcoding, one per outcome such as an empty code, a missing
 * dictionary or a failed drug mapping. getValue returns each constant's final message text.
 */
package com.garneno.cloud.ba.quake.model.enums;

/**
 * @className TranscodingMsgEnum
 * @description 转码结果枚举类
**/
public enum TranscodingMsgEnum {

	/**
	 * 编码为空
	 */
	CODE_EMPTY("编码为空，转码失败"),

	/**
	 * 当前机构不存在此字典
	 */
	NON_EXISTENT("当前机构不存在此字典，转码失败"),

	/**
	 * 与CDSS疾病库无法对应
	 */
	CDSS_NON_EXISTENT("与CDSS疾病库无法对应，暂无结果"),

	/**
	 * 过敏类型为空
	 */
	NON_ALLERGY("过敏类型为空，转码失败"),

	/**
	 * 无配码关系
	 */
	TRANSCODING_FAIL("无配码关系，转码失败"),

	/**
	 * 药品转码失败
	 */
	FAIL_DRUG_TRANSCODING("药品转码失败");
	private final String value;

	TranscodingMsgEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}

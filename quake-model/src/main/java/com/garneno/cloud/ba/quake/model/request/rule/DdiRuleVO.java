/*
 * Carries one drug-drug interaction rule as a plain data object: its identifiers, organization,
 * state, warning level, information source, timestamps, and the lists of interacting and
 * antagonist drug entries. It holds values only and has no behavior of its own.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import com.imedcloud.common.base.ToString;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals and hashCode for every field declared below.
 */
@Data
public class DdiRuleVO extends ToString {

	/**
	 * ID
	 */
	private Long ruleId;
	/**
	 * 编码
	 */
	private String code;

	/**
	 * 药品编码
	 */
	private String drugCscCode;

	/**
	 * 机构内编码
	 */
	private String organCode;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 描述
	 */
	private String description;

	/**
	 * 规则状态
	 */
	private String ruleState;

	/**
	 * 预警级别
	 */
	private String warningLevel;

	/**
	 * 信息来源:code_rule_info_source.rule_info_source_name
	 */
	private String infoSource;

	/**
	 * 提示信息ID
	 */
	private Long groupId;

	/**
	 * 规则组ID 编码`ddi-rule-ID`
	 */
	private String ruleGroupId;

	/**
	 * 更新时间
	 */
	private String updateTime;

	/**
	 * 创建时间
	 */
	private String createTime;

	/**
	 * 是否删除
	 */
	private String isDelete;

	/**
	 * 说明：DDI通用名列表
	 */
	private List<DdiInfoVO> ddiItemList;

	/**
	 * 说明：拮抗药品列表
	 */
	private List<DdiContraryInfoVO> ddiContraryItemList;

	/**
	 * Text field stored next to ddiItemList; nothing in this class derives either one from the
	 * other.
	 */
	private String ddiItemInfos;

	/**
	 * Text field stored next to ddiContraryItemList, also filled independently of that list.
	 */
	private String ddiContraryInfos;

}

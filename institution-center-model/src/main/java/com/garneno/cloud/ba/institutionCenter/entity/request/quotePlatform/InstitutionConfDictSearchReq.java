/*
 * Holds a paged search for institution dictionaries, filtered by institution name. The no-args
 * constructor keeps the defaults of page 1 and size 10. The all-args constructor overwrites them
 * with the passed values, including null. Chained setters return this.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * <p>Title: InstitutionConfDictSearchReq<／p>
 * <p>Description: 配置管理-机构字典 search请求实体<／p>
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
@ApiModel(value = "配置管理-机构字典Search请求实体", description = "配置管理-机构字典Search请求实体")
public class InstitutionConfDictSearchReq implements Serializable {

	/**
	 * Changing this breaks deserialization of previously serialized instances.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Page number.
	 */
	@ApiModelProperty("页码")
	private Integer p = 1;

	/**
	 * 每页条数
	 */
	@ApiModelProperty("每页条数")
	private Integer size = 10;

	/**
	 * 机构名称
	 */
	@ApiModelProperty("机构名称")
	private String institutionName;
}

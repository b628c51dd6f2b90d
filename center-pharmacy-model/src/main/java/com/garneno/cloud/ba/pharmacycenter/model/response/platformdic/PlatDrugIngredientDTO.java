/*
 * Links a drug, given by its standard code, platform code and SKU, to one ingredient code; the
 * chained Lombok setters return this, so several calls can be strung together in one expression.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 平台药品成分实体
 **/
@Data
@Accessors(chain = true)
public class PlatDrugIngredientDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String drugStandardCode;//药品本位码

	private String platformDrugCode;//平台药品编码

	private String drugName; //药品名称

	private String ingredientCode;// 成分编码

	private String skuId;//skuid
	
}

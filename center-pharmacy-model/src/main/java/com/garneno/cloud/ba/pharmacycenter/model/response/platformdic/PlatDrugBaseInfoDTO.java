/*
 * Carries one drug's base record from the platform dictionary: identifiers, approval and standard
 * codes, names, form, units, doses and maker. It has no behaviour of its own; Lombok generates its
 * accessors, and Swagger describes each field from its annotation.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PlatDrugBaseInfoDTO extends ToString {

	/**
	 * A fixed id stops Java serialization from deriving one from the class shape, so adding a
	 * field alone does not break older streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed types let an unset id stay null rather than zero.
	 */
	@ApiModelProperty(value = "ID")
    private Integer id;

    @ApiModelProperty(value = "药品编码")
    private String drugStandardCode;

    @ApiModelProperty(value = "主数据商品id")
    private String skuId;

    @ApiModelProperty(value = "平台药品扩展信息表id")
    private Long spuSid;

    @ApiModelProperty(value = "本位码")
    private String drugScsCode;

    @ApiModelProperty(value = "批准文号")
    private String approvalNo;

    @ApiModelProperty(value = "产品名")
    private String productName;

    @ApiModelProperty(value = "药品规格")
    private String drugSpecifications;

    @ApiModelProperty(value = "药品剂型")
    private String drugDosageForm;

    @ApiModelProperty(value = "厂家中文名名字")
    private String enterpriseChineseName;

    @ApiModelProperty(value = "剂量单位")
    private String doseUnit;

    @ApiModelProperty(value = "最小单位")
    private String minUnit;

    @ApiModelProperty(value = "包装单位")
    private String packageUnit;

    /**
     * Package count is held as text, so callers must parse it before any arithmetic.
     */
    @ApiModelProperty(value = "包装数量")
    private String packageNum;

    @ApiModelProperty(value = "基本剂量")
    private String baseDose;

    @ApiModelProperty(value = "药品英文名称")
    private String drugEnglishName;

    @ApiModelProperty(value = "生产企业名称（英文）")
    private String enterpriseEnName;

    @ApiModelProperty(value = "包装总剂量")
    private String totalPackagingDose;

    @ApiModelProperty(value = "药品成分信息")
    private String drugComposition;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "生产厂家")
    private String manufacturer;

    @ApiModelProperty(value = "规格")
    private String specification;

    /**
     * Without an ApiModelProperty, Swagger shows this field with only its name and type.
     */
    private String ruleNum;
}

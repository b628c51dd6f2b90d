/*
 * A mutable data holder for one drug record belonging to an institution, documented for Swagger;
 * Lombok generates getters, setters, toString, and equals and hashCode over every field. It holds
 * no logic, so `required = true` only marks the API docs and nothing here rejects a missing value.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Because equality covers all fields including id, two otherwise identical records with different
 * ids are unequal.
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
@ApiModel(value = "机构药品列表",description = "机构药品表")
public class OrgDrugVo {
    @ApiModelProperty("主键id")
    private Long id;
    @ApiModelProperty(value = "药品编码",required = true)
    private String code;
    @ApiModelProperty(value = "药品通用名称",required = true)
    private String name;

    @ApiModelProperty(value = "机构编码",required = true)
    private String institutionCode;

    @ApiModelProperty(value = "来源编码",required = true)
    private String applicationCode;
    @ApiModelProperty(value = "操作来源（机构端/运营端）",required = true)
    private String operateApp;

    @ApiModelProperty("药品商品名")
    private String productName;
    @ApiModelProperty(value = "药品规格",required = true)
    private String drugSpecifications;
    @ApiModelProperty("最小单位")
    private String minUnit;
    /**
     * Price is a String, so no numeric parsing or rounding happens here; consumers must parse it
     * themselves.
     */
    @ApiModelProperty("药品价格")
    private String price;
    @ApiModelProperty("基本剂量")
    private String baseDose;
    @ApiModelProperty("剂量单位")
    private String doseUnit;
    @ApiModelProperty("药品本位码")
    private String drugCscCode;
    @ApiModelProperty("剂型")
    private String drugDosageForm;
    @ApiModelProperty(value = "生产厂家",required = true)
    private String enterpriseCnName;
    @ApiModelProperty("批准文号")
    private String approvalNo;
    /**
     * Only 1 and 2 are described, but any Integer, including null, is accepted.
     */
    @ApiModelProperty(value = "使用状态 1启用 2禁用",required = true)
    private Integer status;
    @ApiModelProperty("药品来源")
    private String drugSourceName;
    @ApiModelProperty("医保目录")
    private String medicalInsuranceCatalogue;
    @ApiModelProperty("医保编码")
    private String medicalInsuranceCode;
    @ApiModelProperty("包装单位")
    private String packageUnit;
    @ApiModelProperty("包装数量")
    private String packageNum;
    @ApiModelProperty("推荐给药途径")
    private String recommendRouteCode;
    @ApiModelProperty("推荐给药频次")
    private String recommendFrequencyCode;
    @ApiModelProperty("推荐单次用量单位")
    private String recommendSingleDoseUnit;
    @ApiModelProperty("推荐单次用量数值")
    private String recommendSingleDose;
    @ApiModelProperty("储存条件")
    private String storageConditions;
    /**
     * An Integer flag with no range check in this class.
     */
    @ApiModelProperty("1 是 否")
    private Integer isApart;
    @ApiModelProperty("助记码")
    private String mnemonics;
    /**
     * The category codes are numeric but stored as a String, so "1" and "01" are distinct values.
     */
    @ApiModelProperty(value = "商品类型 0、中西成药；1、中药；2、器械；3、保健食品；4、食品百货；5、化妆品；6、消毒用品；7、进口其他；8、原料药",required = true)
    private String productTypeValue;
    @ApiModelProperty("药品类型 药品类型：1=处方药；2=OTC甲；3=OTC乙；4=其他，5=OTC甲类双跨；6=OTC乙类双跨; 7=中药饮片; 8=院内制剂")
    private String drugTypeValue;
    @ApiModelProperty("处方药属性")
    private String prescriptionTypeValue;
    /**
     * Each code field pairs with a display field such as minUnit; nothing here keeps the pair
     * consistent, so callers must set both together.
     */
    @ApiModelProperty("最小单位code")
    private String minUnitCode;
    @ApiModelProperty("剂量单位code")
    private String doseUnitCode;
    @ApiModelProperty("剂型code")
    private String drugDosageFormCode;
    @ApiModelProperty("包装单位code")
    private String packageUnitCode;
    @ApiModelProperty("推荐给药途径")
    private String recommendRoute;
    @ApiModelProperty("推荐给药频次")
    private String recommendFrequency;
    @ApiModelProperty("推荐单次用量单位code")
    private String recommendSingleDoseUnitCode;
    /**
     * This String id is separate from the Long primary key id and is not tied to it here.
     */
    @ApiModelProperty("主数据ID")
    private String drugPrimaryId;

}

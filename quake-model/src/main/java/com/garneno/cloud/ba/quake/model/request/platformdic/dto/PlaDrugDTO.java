/*
 * Carries one platform drug record's identifiers, names, packaging, dosing and status fields as a
 * serializable data object. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString, and @Accessors(chain = true) makes each setter return this, so several values can be
 * set in one chained expression.
 */
package com.garneno.cloud.ba.quake.model.request.platformdic.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

@ApiModel(value="平台药品基本信息表", description="平台药品基本信息表")
@Accessors(chain = true)
@Data
public class PlaDrugDTO implements Serializable {

    /**
     * Fixed version number for Java serialization; a stream written with a different value is
     * rejected when it is read back.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value="药品本位码")
    private String drugStandardCode;

    @ApiModelProperty(value="平台药品编码")
    private String platformDrugCode;

    @ApiModelProperty(value="主数据商品id")
    private String skuId;

    @ApiModelProperty(value="spuId")
    private String spuId;

    @ApiModelProperty(value="sku关联主id")
    private String duplicateSku;

    @ApiModelProperty(value="批准文号")
    private String approvalNo;

    @ApiModelProperty(value="药品名称")
    private String drugName;

    @ApiModelProperty(value="药品英文名称")
    private String drugEnglishName;

    @ApiModelProperty(value="生产企业名称（中文）")
    private String enterpriseCnName;

    @ApiModelProperty(value="生产企业名称（英文）")
    private String enterpriseEnName;

    @ApiModelProperty(value="药品规格")
    private String drugSpecifications;

    @ApiModelProperty(value="包装规格")
    private String packageSpecifications;

    @ApiModelProperty(value="基本剂量")
    private String baseDose;

    @ApiModelProperty(value="剂量单位")
    private String doseUnit;

    /**
     * The only numeric field here; BigDecimal keeps fractional package counts exact, which a
     * double would not.
     */
    @ApiModelProperty(value="包装数量")
    private BigDecimal packageNum;

    @ApiModelProperty(value="最小单位")
    private String minUnit;

    @ApiModelProperty(value="包装单位")
    private String packageUnit;

    @ApiModelProperty(value="容量数值")
    private String capacityValue;

    @ApiModelProperty(value="容量单位")
    private String capacityUnit;

    @ApiModelProperty(value="频次")
    private String drugFrequency;

    @ApiModelProperty(value="用法")
    private String drugUsage;

    @ApiModelProperty(value="剂型")
    private String drugDosageForm;

    @ApiModelProperty(value="商品名称")
    private String medicalName;

    @ApiModelProperty(value="给药途径")
    private String drugRoute;

    @ApiModelProperty(value="单次用量")
    private String singleDose;

    /**
     * Held as a String, so the code is compared as text, for example "2" rather than 2.
     */
    @ApiModelProperty(value="商品类型 0、中西成药；1、中药；2、器械；3、保健食品；4、食品百货；5、化妆品；6、消毒用品；7、进口其他；8、原料药")
    private String productType;

    @ApiModelProperty(value="NMPA状态(yes:可查询，no:不可查询)")
    private String nmpaStatus;

    /**
     * Stored as the text "0" or "1" per the enum note, not as a boolean.
     */
    @ApiModelProperty(value="标品是否删除，枚举备注: 标品是否删除:0-否；1-是")
    private String bpIsDeleted;

    @ApiModelProperty(value="目录状态 0 目录内  1目录外")
    private String catalogStatus;

    /**
     * Lombok builds the accessors from the name as written, giving getDrugName_HDY and
     * setDrugName_HDY.
     */
    private String DrugName_HDY;

    private String drugFrequencyCode;

    private String drugRouteCode;
}

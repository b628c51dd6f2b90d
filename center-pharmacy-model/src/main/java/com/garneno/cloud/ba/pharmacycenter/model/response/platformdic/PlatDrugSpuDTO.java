/*
 * Carries one platform drug dictionary record tied to its SPU code, mostly as free-form strings
 * plus a numeric ID. Lombok's @Data generates getters, setters, equals and hashCode for every
 * field. The CaffeineKey contract is met by handing back spuId as the key, so keying depends only
 * on that one field.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import com.imedcloud.common.base.ToString;
import com.garneno.cloud.ba.pharmacycenter.model.response.CaffeineKey;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 药品信息与SPUID关系
 */
@Data
public class PlatDrugSpuDTO extends ToString implements CaffeineKey {

    /**
     * Matters only if the class is serializable; keeping it fixed lets older serialized instances
     * still be read after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private Long id;

    @ApiModelProperty(value = "药品编码")
    private String spuId;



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

    @ApiModelProperty(value = "药品成分字典")
    private String drugComposition;

    /**
     * No ApiModelProperty here, so Swagger shows no description; it is a String, so its format is
     * whatever the producer writes.
     */
    private String updateTime;

    @ApiModelProperty(value = "药品服用方法")
    private  String usage;

    @ApiModelProperty(value = "药品服用方法编码")
    private String usageCode;

    @ApiModelProperty(value = "药品单次用量（specification 药品用量）")
    private String consumption;

    @ApiModelProperty(value = "药品服用频次")
    private String frequency;

    @ApiModelProperty(value = "药品服用频次")
    private String frequencyCode;

    @ApiModelProperty(value = "药品单次用量单位（specification 药品用量）")
    private String consumptionUnit;

    /**
     * Separate from spuId, so a record can hold both the code it was requested with and the code
     * it resolved to; getKey uses spuId, not this.
     */
    @ApiModelProperty(value = "请求原spuid")
    private String sourceSpuId;


    /**
     * Returns spuId unchanged: records sharing a spuId give equal keys, and a record with no spuId
     * gives a null key.
     */
    @Override
    public String getKey() {
        return spuId;
    }

}

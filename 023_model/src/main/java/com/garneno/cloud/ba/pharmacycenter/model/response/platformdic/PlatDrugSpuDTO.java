/*
 * Response bean for one platform drug record: a numeric id plus text fields for drug code,
 * approval number, names, specification, dosage form, maker names, units, package counts, doses
 * and composition. Every field other than id is a String, so counts and doses such as packageNum
 * or baseDose must be parsed before any arithmetic. The Swagger annotations only label each field
 * in the generated API docs.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PlatDrugSpuDTO extends ToString {

    /**
     * Pinned at 1L so the serialization version is not recomputed from the class shape when fields
     * change.
     */
    private static final long serialVersionUID = 1L;

    /**ID*/
    @ApiModelProperty(value = "ID")
    private Long id;

    /**药品编码*/
    @ApiModelProperty(value = "药品编码")
    private String spuId;

    /**批准文号*/
    @ApiModelProperty(value = "批准文号")
    private String approvalNo;

    /**产品名*/
    @ApiModelProperty(value = "产品名")
    private String productName;

    /**药品规格*/
    @ApiModelProperty(value = "药品规格")
    private String drugSpecifications;

    /**药品剂型*/
    @ApiModelProperty(value = "药品剂型")
    private String drugDosageForm;

    /**厂家中文名字*/
    @ApiModelProperty(value = "厂家中文名名字")
    private String enterpriseChineseName;

    /**剂量单位*/
    @ApiModelProperty(value = "剂量单位")
    private String doseUnit;

    /**最小单位*/
    @ApiModelProperty(value = "最小单位")
    private String minUnit;

    /**包装单位*/
    @ApiModelProperty(value = "包装单位")
    private String packageUnit;

    /**包装数量*/
    @ApiModelProperty(value = "包装数量")
    private String packageNum;

    /**基本剂量*/
    @ApiModelProperty(value = "基本剂量")
    private String baseDose;

    /**药品英文名称*/
    @ApiModelProperty(value = "药品英文名称")
    private String drugEnglishName;

    /**生产企业名称（英文）*/
    @ApiModelProperty(value = "生产企业名称（英文）")
    private String enterpriseEnName;

    /**包装总剂量*/
    @ApiModelProperty(value = "包装总剂量")
    private String totalPackagingDose;

    /**药品成分字典*/
    @ApiModelProperty(value = "药品成分字典")
    private String drugComposition;
}

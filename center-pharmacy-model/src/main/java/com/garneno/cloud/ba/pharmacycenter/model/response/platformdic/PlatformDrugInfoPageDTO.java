/*
 * Carries one row of a paged platform drug listing: identifiers, name, specification,
 * manufacturer, ingredients, dosage form, usage flags and control classes. Lombok generates
 * accessors, equals, hashCode and a no-arg constructor, and setters return the object so calls can
 * be chained; the Swagger annotations only document the fields for the API.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@Data
@NoArgsConstructor
@Accessors(chain = true)
@ApiModel(value = "PlatformDrugIngredientDTO对象", description = "平台药品成分表 （平台药品成分属性） ")
public class PlatformDrugInfoPageDTO extends ToString {

    @ApiModelProperty("药品基本信息：主键id")
    private Long id;

    @ApiModelProperty("药品本位码")
    private String drugStandardCode;

    @ApiModelProperty("平台药品编码")
    private String platformDrugCode;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("药品规格")
    private String drugSpecifications;

    @ApiModelProperty("生产企业名称（中文）")
    private String enterpriseCnName;

    @ApiModelProperty("药品成分信息")
    private String ingredient;

    @ApiModelProperty("药品成分信息")
    private String ingredientCode;

    @ApiModelProperty("剂型")
    private String drugDosageForm;

    /**
     * The three yes/no flags are plain strings, and no field has an initial value, so an unset
     * flag stays null.
     */
    @ApiModelProperty("是否基药：yes/no  default:no")
    private String isBaseDrug;

    @ApiModelProperty("是否溶媒：yes/no  default:no")
    private String isMenstruum;

    @ApiModelProperty("是否注射剂：yes/no  default:no")
    private String isInjection;

    /**
     * Holds one of the three coded levels listed rather than free text; drugAttr below likewise
     * holds one of four codes.
     */
    @ApiModelProperty("抗菌药物级别：unrestricted 非限制使用级抗菌药物，restrict 限制使用级抗菌药物，special 特殊使用级抗菌药物")
    private String antiLevel;

    @ApiModelProperty("药品类别：anesthetic：麻醉药品；psychotropic_one：第一类精神药品；psychotropic_two：第二类精神药品；other：非药用类麻醉药品和精神药品；")
    private String drugAttr;

    @ApiModelProperty("更新时间")
    private String updateTime;

    @ApiModelProperty("主数据商品id")
    private String skuId;

}

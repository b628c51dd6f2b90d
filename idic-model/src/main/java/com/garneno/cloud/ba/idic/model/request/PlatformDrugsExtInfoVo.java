/*
 * Holds a platform drug's extended attributes in three groups: basic data, antibacterial level and
 * controlled-drug category. Flags and levels are plain strings drawn from the fixed words listed
 * in each annotation (yes/no, unrestricted/restrict/special, anesthetic and the psychotropic
 * classes). Lombok setters return this, so calls can be chained.
 */
package com.garneno.cloud.ba.idic.model.request;

import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * <p>
 * PlatformDrugsExtInfo对象
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "PlatformDrugsExtInfo对象", description = "平台药品扩展信息表")
public class PlatformDrugsExtInfoVo extends AbstractBaseEntity {

    //====================================基本信息=================================
    @ApiModelProperty(value = "药品基本信息：主键id")
    private Long id;

    /**
     * Business code of the drug on the platform, kept beside the numeric id above.
     */
    @ApiModelProperty(value = "平台药品编码")
    private String platformDrugCode;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "剂型")
    private String drugDosageForm;

    /**
     * A yes or no string, read as no when unset, per the annotation.
     */
    @ApiModelProperty(value = "是否注射剂：yes/no  default:no")
    private String isInjection;

    /**
     * Also a yes or no string that defaults to no.
     */
    @ApiModelProperty(value = "是否注射剂：yes/no  default:no")
    private String isBaseDrug;

    //====================================基本信息=================================

    //====================================抗菌抗体=================================

    @ApiModelProperty(value = "抗菌药物级别：unrestricted 非限制使用级抗菌药物，" +
            "restrict 限制使用级抗菌药物，" +
            "special 特殊使用级抗菌药物")
    private String antiLevel;

    //====================================抗菌抗体=================================

    //====================================毒麻精一=================================
    @ApiModelProperty(value = "药品类别：anesthetic：麻醉药品；psychotropic_one：第一类精神药品；" +
            "psychotropic_two：第二类精神药品；other：非药用类麻醉药品和精神药品；")
    private String drugAttr;
    //====================================毒麻精一=================================


}

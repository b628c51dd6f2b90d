/*
 * Lombok's @Data generates getters, setters, equals and hashCode for this data object, which holds
 * extended attributes of a platform drug record. @Accessors(chain = true) makes each setter return
 * this, so calls can be chained. Almost every flag is a String rather than a boolean, with its
 * allowed values given in its annotation. The paging fields at the end sit beside the drug
 * attributes but are left out of JSON.
 */
package com.garneno.cloud.ba.idic.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * <p>
 *  平台药品扩展信息表
 * </p>
 */
@Data
@Accessors(chain = true)
@ApiModel(value="PlatformDrugsExtInfo对象", description="平台药品扩展信息表")
public class PlatformDrugsExtInfoDTO extends ToString {

    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("药品本位码")
    private String drugStandardCode;

    @ApiModelProperty("平台药品编码")
    private String platformDrugCode;

    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("是否基药：yes/no  default:no")
    private String isBaseDrug;

    @ApiModelProperty("是否溶媒：yes/no  default:no")
    private String isMenstruum;

    @ApiModelProperty("是否麻醉药：yes/no  default:no")
    private String isAnesthetic;

    /**
     * Unlike the yes/no flags around it, this flag takes numeric codes (1, 2, default 0), yet it
     * is still held as a String.
     */
    @ApiModelProperty("是否精神药物：1一级精神药;2二级精神药 default:0")
    private String isPsychotropic;

    @ApiModelProperty("药品类别：anesthetic：麻醉药品；psychotropic_one：第一类精神药品；psychotropic_two：第二类精神药品；other：非药用类麻醉药品和精神药品；")
    private String drugAttr;

    @ApiModelProperty("是否注射剂  yes  no")
    private String isInjection;

    @ApiModelProperty("贵重药品：yes/no  default:no")
    private String isCostly;

    @ApiModelProperty("毒性药品：yes/no  default:no")
    private String isToxic;

    @ApiModelProperty("生物制剂：yes/no  default:no")
    private String isBiological;

    @ApiModelProperty("易制毒药品：yes/no  default:no")
    private String isPrecursor;

    @ApiModelProperty("医保特药：yes/no  default:no")
    private String isMedicareSpecial;

    @ApiModelProperty("监控药物")
    private String isMonitor;

    @ApiModelProperty("抗菌药物类型:antibacterial_drug  抗细菌药，antifungal_drug 抗真菌药，antituberculosis_drug 抗结核药, other 其他抗菌药物")
    private String antiType;

    @ApiModelProperty("抗菌药物级别：unrestricted 非限制使用级抗菌药物，restrict 限制使用级抗菌药物，special 特殊使用级抗菌药物")
    private String antiLevel;

    /**
     * BigDecimal keeps fractional defined daily doses exact, with no binary rounding; the unit is
     * kept apart in dddUnit.
     */
    @ApiModelProperty("限定日剂量")
    private BigDecimal ddd;

    @ApiModelProperty("DDD单位")
    private String dddUnit;

    @ApiModelProperty("药理学大类")
    private String pharmacologyClass;

    @ApiModelProperty("药理学子类")
    private String pharmacologySubClass;

    @ApiModelProperty("药理学小类")
    private String pharmacologyMinorClass;

    @ApiModelProperty("TNA药品 yes/no  default:no")
    private String isTna;

    @ApiModelProperty("TNA类别")
    private String tnaType;

    @ApiModelProperty("备注")
    private String remarks;

    @ApiModelProperty("药品类型 0处方药；1、OTC甲类；2、OTC乙类；3、凭处方；4、其他；5、OTC甲类双跨；6、OTC乙类双跨")
    private String drugType;

    @ApiModelProperty("处方药属性 0、单轨处方药；1、双轨处方药")
    private String prescriptionDrugAttr;

    /**
     * Both timestamps are plain Strings, so this class checks no date format.
     */
    @ApiModelProperty("创建时间")
    private String createTime;

    @ApiModelProperty("更新时间")
    private String updateTime;

    @ApiModelProperty("是否删除 yes/no  default:no")
    private String isDeleted;


    @JsonIgnore
    @ApiModelProperty("当前页码")
    private Integer current;
    @JsonIgnore
    @ApiModelProperty("每页显示数量")
    private Integer size;
}

/*
 * Carries the body of a request that creates a check-item entry in an institution's dictionary. It
 * holds the source, institution and item codes, the item name, unit price, unit, short code,
 * subscription status and operate source. Its javax.validation constraints take effect only when a
 * caller validates the object. Every field except abbreviation must be present, and every string
 * field except abbreviation must also be non-blank.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.combo;

import com.garneno.jk.common.validation.EnumValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "检验项目机构字典新增请求实体")
public class CheckItemOrgDicInsertVO extends com.imedcloud.common.base.ToString {
    /**
     * 来源编码
     */
    @ApiModelProperty(value = "来源编码", required = true)
    @NotBlank(message = "来源编码不能为空")
    private String sourceCode;
    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构编码不能为空")
    private String institutionCode;
    /**
     * 项目编码
     */
    @ApiModelProperty(value = "项目编码", required = true)
    @NotBlank(message = "项目编码不能为空")
    private String itemNo;
    /**
     * 项目名称
     */
    @ApiModelProperty(value = "项目名称", required = true)
    @NotBlank(message = "项目名称不能为空")
    private String itemName;
    /**
     * 价格
     */
    @ApiModelProperty(value = "单价，支持四位小数", required = true)
    @NotNull(message = "单价不能为空")
    @DecimalMin(value = "0.0000", message = "组套价格不能为负数")
    private BigDecimal price;
    /**
     * 计量单位
     */
    @ApiModelProperty(value = "计量单位", required = true)
    @NotBlank(message = "计量单位不能为空")
    private String unit;
    /**
     * 简码
     */
    @ApiModelProperty(value = "简码")
    private String abbreviation;
    /**
     * 订阅状态（状态：1，启用；2，停用）
     */
    @ApiModelProperty(value = "订阅状态：1，启用；2，停用", required = true)
    @NotNull(message = "订阅状态：1，启用；2，停用 不能为空")
    @EnumValue(intValues = {1,2}, message = "订阅状态：1，启用；2，停用")
    private Integer status;
    /**
     * 操作来源(机构端/运营端)
     */
    @ApiModelProperty(value = "操作来源（机构端/运营端）", required = true)
    @NotBlank(message = "操作来源（机构端/运营端）不能为空")
    @EnumValue(strValues = {"机构端", "运营端"},message = "操作来源错误：机构端/运营端")
    private String operateApp;
}

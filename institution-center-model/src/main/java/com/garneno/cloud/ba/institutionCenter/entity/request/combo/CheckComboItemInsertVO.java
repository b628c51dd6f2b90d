package com.garneno.cloud.ba.institutionCenter.entity.request.combo;

import com.imedcloud.common.base.ToString;
import com.garneno.jk.common.validation.EnumValue;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.DecimalMin;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 检验组套项目关联表 请求体
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "检验组套项目新增请求实体")
public class CheckComboItemInsertVO extends ToString {

    /** 来源编码 */
    @ApiModelProperty(value = "来源编码", required = true)
    @NotBlank(message = "来源编码不能为空")
    private String sourceCode;
    /** 机构编码 */
    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构编码不能为空")
    private String institutionCode;
    /** 检验组套编码 */
    @ApiModelProperty(value = "组套编码", required = true)
    @NotBlank(message = "组套编码不能为空")
    private String comboNo;
    /** 组套价格 */
    @ApiModelProperty(value = "组套价格", required = true)
    @NotNull(message = "组套价格不能为空")
    @DecimalMin(value = "0.0000", message = "组套价格不能为负数")
    private BigDecimal price;
    /** 订阅状态：1，启用；2，停用 */
    @ApiModelProperty(value = "订阅状态：1，启用；2，停用", required = true)
    @NotNull(message = "订阅状态：1，启用；2，停用 不能为空")
    @EnumValue(intValues = {1, 2}, message = "订阅状态：1，启用；2，停用")
    private Integer status;
    /** 检验项目编码列表 */
    @ApiModelProperty(value = "关联项目编码", required = true)
    @NotNull(message = "关联项目编码不能为空")
    @Size(min = 1, message = "至少需要关联一个检验项目")
    private List<String> itemNoes;
    /** 操作来源（机构端/运营端） */
    @ApiModelProperty(value = "操作来源（机构端/运营端）", required = true)
    @NotBlank(message = "操作来源（机构端/运营端）不能为空")
    @EnumValue(strValues = {"机构端", "运营端"}, message = "操作来源错误：机构端/运营端")
    private String operateApp;

}

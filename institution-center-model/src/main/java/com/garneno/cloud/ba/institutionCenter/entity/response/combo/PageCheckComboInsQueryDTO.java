package com.garneno.cloud.ba.institutionCenter.entity.response.combo;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 *    检验项目机构查询响应实体
 * </p >
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(description = "检验项目机构查询响应实体")
public class PageCheckComboInsQueryDTO extends ToString {
    /**
     * 机构名称
     */
    @ApiModelProperty(value = "机构名称")
    private String institutionName;
    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码")
    private String institutionCode;


    /**
     * 来源名称
     */
    @ApiModelProperty(value = "机构名称")
    private String sourceName;

    /**
     * 来源code
     */
    @ApiModelProperty(value = "机构编码")
    private String sourceCode;

    /**
     * 机构下检验项目数量
     */
    @ApiModelProperty(value = "检验项目数量")
    private Integer checkComboNumber;




}

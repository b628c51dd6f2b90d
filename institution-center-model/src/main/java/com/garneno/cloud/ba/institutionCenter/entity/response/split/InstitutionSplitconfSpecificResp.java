/*
 * Response object for one flow-direction configuration, holding its channel and institution
 * identifiers, its rule flag and the list of its detail rows; Lombok generates the accessors and a
 * no-argument constructor.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel(value="InstitutionSplitconfResp对象", description="流向配置返回对象")
@Data
@NoArgsConstructor
public class InstitutionSplitconfSpecificResp implements Serializable{
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Long id;

    @ApiModelProperty(value = "渠道编码")
    private String channelCode;

    @ApiModelProperty(value = "渠道名称")
    private String channelName;

    @ApiModelProperty(value = "机构id")
    private Long institutionId;

    @ApiModelProperty(value = "机构编码")
    private String institutionCode;

    @ApiModelProperty(value = "配置规则 1 不限 2 按目录 3 按疾病病种 4 按医嘱类型")
    private Integer ruleFlag;

    @ApiModelProperty(value = "机构名称")
    private String institutionName;

    /**
     * Detail rows of this configuration; it has no initializer, so it stays null until it is set.
     */
    private List<InstitutionSplitconfDetailResp> list;
}

/*
 * Carries one flow configuration record for an institution, channel and application in API
 * responses. Lombok @Data generates the accessors, equals, hashCode and toString, and the Swagger
 * annotations document each field.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.split;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
@ApiModel(value="InstitutionSplitconfDTO对象", description="流向配置返回中转对象")
public class InstitutionSplitconfDTO implements Serializable {

    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("渠道编码")
    private String channelCode;
    @ApiModelProperty("渠道名称")
    private String channelName;

    @ApiModelProperty("机构id")
    private Long institutionId;

    @ApiModelProperty("机构编码")
    private String institutionCode;

    /**
     * Per its description, 1 means unrestricted, 2 by catalogue, 3 by disease type and 4 by order
     * type. Nothing here checks the range.
     */
    @ApiModelProperty("配置规则 1 不限 2 按目录 3 按疾病病种 4 按医嘱类型")
    private Integer ruleFlag;

    @ApiModelProperty("更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date lastConfTime;

    @ApiModelProperty("机构名称")
    private String institutionName;

    @ApiModelProperty("应用code")
    private String applicationCode;

    @ApiModelProperty("应用名称")
    private String applicationName;

    /**
     * The number of drug suppliers already configured. Being an Integer, it may be null.
     */
    @ApiModelProperty("已配置药品供应方")
    private Integer confSupplyNum;

    private static final long serialVersionUID = 1L;
}

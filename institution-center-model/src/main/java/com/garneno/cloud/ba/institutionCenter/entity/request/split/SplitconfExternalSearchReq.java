/*
 * Detail lookup request keyed by institution code and channel code; when Bean Validation runs,
 * @NotEmpty rejects a null or empty string in either field with its message.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.split;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

/**
 * @Description: 流向配置详情请求实体
 **/
@ApiModel(value = "流向配置详情查询请求实体", description = "流向配置详情查询请求实体")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Accessors(chain = true)
public class SplitconfExternalSearchReq implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "机构编码")
    @NotEmpty(message = "机构编码不能为空")
    private String institutionCode;

    /**
     * Validated separately from institutionCode, so each missing field reports its own message.
     */
    @ApiModelProperty(value = "渠道编码")
    @NotEmpty(message = "渠道编码不能为空")
    private String channelCode;
}

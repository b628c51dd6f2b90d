/*
 * Holds source, institution and service identifiers, separate fuzzy-match variants of service code
 * and name, and status and logical-delete flags, with Lombok generating the accessors and a
 * builder.
 */
package com.garneno.cloud.ba.institutionCenter.domain.scope;

import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class InstitutionServiceScope {
    @ApiModelProperty("来源编码")
    private String sourceCode;

    @ApiModelProperty("机构编码")
    private String institutionCode;

    @ApiModelProperty("服务编码")
    private String serviceCode;

    @ApiModelProperty("服务名称")
    private String serviceName;

    @ApiModelProperty("服务编码，模糊查询")
    private String serviceCodeLike;

    @ApiModelProperty("服务名称，模糊查询")
    private String serviceNameLike;

    @ApiModelProperty("订阅状态：1，启用；2，停用")
    private Integer status;

    @ApiModelProperty("逻辑删除：yes，是；no，否")
    private String isDelete;
}

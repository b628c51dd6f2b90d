/*
 * Response payload for an audit, whose fields Swagger documents and whose accessors, equals,
 * hashCode and toString come from Lombok.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response.audit;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel(description = "审核返回数据*/")
@Data
public class AuditOrgDto {
    @ApiModelProperty(value = "审核id")
    private Long auditId;

    @ApiModelProperty(value = "机构code，自动审核场景才返回")
    private String orgCode;
}

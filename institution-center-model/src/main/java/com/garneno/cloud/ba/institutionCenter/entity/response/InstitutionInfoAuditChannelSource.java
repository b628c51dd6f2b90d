/*
 * Response value pairing the code and display name of an application linked to an institution
 * audit; Lombok generates its accessors.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class InstitutionInfoAuditChannelSource extends ToString {

    @ApiModelProperty("审核关联应用编码")
    private String channelSourceCode;

    @ApiModelProperty("审核关联应用名")
    private String channelSourceName;
}

/*
 * Combines one approved institution detail with a paged response of unapproved audit details, so a
 * single response carries both states.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import com.garneno.jk.common.api.PageResponse;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel("机构信息详情")
@Data
public class InstitutionInfoRst {

    @ApiModelProperty("已过审机构信息详情")
    private InstitutionInfoDetail institutionInfoDetail;

    @ApiModelProperty("未过审机构信息详情")
    private PageResponse<InstitutionInfoAuditDetailsDTO> InstitutionInfoAuditDetails;
}

/*
 * Holds word-list query filters with paging defaults of page 1 and 10 rows. No validation
 * constraints limit current or size.
 */
package com.garneno.cloud.ba.quake.model.request.cdss;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class CdssWordQueryVo {

    @ApiModelProperty("题词")
    private String wordName;
    @ApiModelProperty("所属机构编码")
    private String organCode;
    @ApiModelProperty("所属机构名称")
    private String organName;
    /**
     * The listed status codes are not enforced; any string is accepted.
     */
    @ApiModelProperty("状态（REPORT待审核 SUCCESS审核通过 FAIL已驳回 ）")
    private String wordStatus;

    @ApiModelProperty("当前页")
    private Integer current = 1;

    @ApiModelProperty("条数")
    private Integer size=10;

}

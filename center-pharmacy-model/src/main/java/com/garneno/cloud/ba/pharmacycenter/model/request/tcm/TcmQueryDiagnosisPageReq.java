/*
 * Paged diagnosis filter by exact codes, a name pattern, a level and a parent code, with paging
 * inherited from BasePageRequestVo.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.tcm;

import com.garneno.cloud.ba.pharmacycenter.model.request.BasePageRequestVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class TcmQueryDiagnosisPageReq extends BasePageRequestVo {

    @ApiModelProperty("编码code")
    private List<String> codes;
    @ApiModelProperty("编码模糊查询")
    private String name;
    @ApiModelProperty("层级")
    private String classLevel;
    /**
     * The parent code is a string, so the top level is the text "0" rather than a number.
     */
    @ApiModelProperty("父级，顶级值为0")
    private String parentCode;

}

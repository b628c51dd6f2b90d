/*
 * Holds the query parameters for paging through an institution's disease dictionary, optionally
 * narrowed by disease name.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
* @描述 机构疾病请求字典查询
 */
@Data
@ApiModel(value="InstitutionDiseaseGetVo对象", description="机构疾病字典查询")
public class InstitutionDiseaseGetVo extends ToString {
    @ApiModelProperty("疾病名称")
    private String name;

    /**
     * Marked required only in the API docs; no constraint annotation stops a null value.
     */
    @ApiModelProperty(value = "机构编码", required = true)
    private String institutionCode;

    @ApiModelProperty(value = "来源编码", required = true)
    private String applicationCode;

    /**
     * Defaults to page 1, with no lower bound enforced.
     */
    @ApiModelProperty(value = "页码", required = false)
    private Integer p = 1;

    /**
     * Defaults to 10 rows per page when the client omits it.
     */
    @ApiModelProperty(value = "每页条数", required = false)
    private Integer size = 10;

}

/*
 * Lombok @Data bean holding an institution name, a list of institution codes, and p and size, with
 * generated accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@NoArgsConstructor
@Data
public class PageInstitutionInfoInSuccessdVo {

    /**
     *  机构名称
     */
    @ApiModelProperty("机构名称")
    private String institutionName;

    /**
     *  机构编码
     */
    @ApiModelProperty("机构编码")
    private List<String> institutionCodes;

    /**
     * required = true on p and size only affects the API documentation; with no default value,
     * both stay null until set.
     */
    @ApiModelProperty(value = "页码", required = true)
    private Integer p;
    @ApiModelProperty(value = "每页条数", required = true)
    private Integer size;
}

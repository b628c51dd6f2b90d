/*
 * Lombok @Data generates accessors for three unchecked strings: a code, a value-domain table name
 * and a display name.
 */
package com.garneno.cloud.ba.quake.model.request.cdss;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class SynonymVO {

    @ApiModelProperty("疾病编码")
    private String rangeCode;

    @ApiModelProperty("值域表名")
    private String codeTableName;

    @ApiModelProperty("疾病名称")
    private String rangeName;
}

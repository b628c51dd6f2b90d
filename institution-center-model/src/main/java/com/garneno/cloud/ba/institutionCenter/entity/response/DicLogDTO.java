/*
 * Serializable record of one change made to a dictionary entry, with accessors and a no-arg
 * constructor generated by Lombok.
 */
package com.garneno.cloud.ba.institutionCenter.entity.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 字典日志
 */
@Data
@NoArgsConstructor
@ApiModel(value = "Log对象" ,description = "字典日志")
public class DicLogDTO implements Serializable {

    /**
     * Fixed at 1 so serialized forms stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID=1L;

    @ApiModelProperty("字典id")
    private Long dicId;

    /**
     * A String even though it holds the codes 1 or 2.
     */
    @ApiModelProperty("1 机构字典 2 平台字典")
    private String dataType;

    /**
     * The changed content as JSON text, which nothing here parses.
     */
    @ApiModelProperty("修改内容")
    private String updateJson;

    @ApiModelProperty("操作来源信息")
    private String operateApp;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

/*
 * Search request adding a code and organ code to the inherited channel and application fields;
 * check() tests for identifying input.
 */
package com.garneno.cloud.ba.quake.model.request.common;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.apache.commons.lang.StringUtils;

/**
 * @Description 公用base
 */
@Data
@ApiModel(value="BaseSearchVO对象")
public class BaseSearchVO extends BaseRequestVO{

    /**
     * 平台唯一编码
     */
    @ApiModelProperty(value = "平台唯一编码")
    private String code;

    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码")
    private String organCode;

    public boolean check(){
        // Gives false only when both are blank (null, empty or whitespace); e.g. code "" with
        // organCode "A1" gives true.
        if(StringUtils.isBlank(code)&&StringUtils.isBlank(organCode)){
            return false;
        }else{
            return true;
        }
    }
}

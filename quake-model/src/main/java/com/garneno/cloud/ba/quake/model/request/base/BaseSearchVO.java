/*
 * Search request adding an organ code, with a check that a lookup key is present.
 */
package com.garneno.cloud.ba.quake.model.request.base;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import org.apache.commons.lang.StringUtils;

@Data
@Deprecated
@ApiModel("BaseSearchVO对象")
public class BaseSearchVO extends BaseRequestVO {

    @ApiModelProperty("平台唯一编码")
    private String code;

    @ApiModelProperty("机构编码")
    private String organCode;

    /**
     * True when code or organCode has non-whitespace text; e.g. a null code with organCode " "
     * gives false.
     */
    public boolean check() {
        if (StringUtils.isBlank(code) && StringUtils.isBlank(organCode)) {
            return false;
        }
        return true;
    }
}

/*
 * Route of administration entry with code, name and a blood-entry flag, plus paging fields.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import lombok.Data;

@Data
public class PlatUseDrugRouteVo implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "给药途径编码")
    private String code;

    @ApiModelProperty(value = "给药途径名称")
    private String name;

    /**
     * Kept as a String, not a boolean.
     */
    @ApiModelProperty(value = "是否入血")
    private String isBlood;

    /**
     * Paging fields are Long here.
     */
    private Long current;

    private Long size;
}

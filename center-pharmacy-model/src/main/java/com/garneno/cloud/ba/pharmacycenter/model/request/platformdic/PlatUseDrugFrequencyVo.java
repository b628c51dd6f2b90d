/*
 * Dosing frequency record, used both as a page query and as an upsert element.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import io.swagger.annotations.ApiModelProperty;
import java.io.Serializable;
import lombok.Data;

@Data
public class PlatUseDrugFrequencyVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * coefficient, duration and frequency are numeric-looking values kept as strings.
     */
    @ApiModelProperty(value = "频次编码")
    private String code;

    @ApiModelProperty(value = "频次名称")
    private String name;

    @ApiModelProperty(value = "系数")
    private String coefficient;

    @ApiModelProperty(value = "周期")
    private String duration;

    @ApiModelProperty(value = "次数")
    private String frequency;

    /**
     * A String flag; Lombok names its getter getIsDeleted.
     */
    private String isDeleted;

    /**
     * Paging here is Long, not the Integer of BasePageRequestVo.
     */
    private Long current;

    private Long size;
}

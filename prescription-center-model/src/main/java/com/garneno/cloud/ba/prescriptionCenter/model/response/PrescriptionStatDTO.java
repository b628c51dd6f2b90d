/*
 * Holds one prescription count grouped by source channel (id and name), issuing institution (name
 * and code) and statistics date, with Lombok generating its accessors.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class PrescriptionStatDTO {

    @ApiModelProperty("处方来源渠道")
    private String bussinessChannelId;

    @ApiModelProperty("处方数量")
    private Integer countNumber;

    @ApiModelProperty("统计日期")
    private String dateOfInt;

    @ApiModelProperty("处方来源渠道名称")
    private String bussinessChannel;

    @ApiModelProperty("处方开具机构名称")
    private String hosName;

    @ApiModelProperty("处方开具机构编码")
    private String hosCode;
}

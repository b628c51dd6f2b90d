/*
 * Holds the outcome of a prescription signing callback as a Lombok @Data bean with generated
 * getters, setters, equals, hashCode and toString; the Swagger annotations only document the
 * fields.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.eqb;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@ApiModel
@Data
public class Eqb3SignCallBackRequest {
    /**
     * Boxed Boolean, so a missing result stays null and must be checked before unboxing.
     */
    @ApiModelProperty(value = "签名结果,true:成功,false:失败")
    private Boolean signResult;
    @ApiModelProperty(value = "平台的统一处方编号")
    private String jztClaimNo;
    @ApiModelProperty(value = "签名后的处方地址")
    private String prescriptionUrl;
    @ApiModelProperty(value = "调用来源名称")
    private String source;
    /**
     * The signer role is a String code, "1" or "2", not an int.
     */
    @ApiModelProperty(value = "处方类型,1:开方医生签名,2:审方药师签名")
    private String prescriberType;
    @ApiModelProperty(value = "失败原因")
    private String failMsg;
    @ApiModelProperty(value = "药师处方状态,0:未完成,1:已完成")
    private Integer pharmacistsSignStatus;
    @ApiModelProperty(value = "任务ID")
    private String taskId;
    @ApiModelProperty(value = "审方编号")
    private String auditNo;
}

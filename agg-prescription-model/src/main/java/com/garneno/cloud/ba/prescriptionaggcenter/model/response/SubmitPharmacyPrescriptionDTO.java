/*
 * Response data for a pharmacy prescription submission: the assignment outcome and failure reason,
 * the matched plan, candidate pharmacist teams, channel details, the log id, and the request
 * object that was submitted.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response;

import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field; no field has
 * a default value, so any field may be null.
 */
@Data
public class SubmitPharmacyPrescriptionDTO {
    @ApiModelProperty("处方号")
    private String prescriptionNo;

    @ApiModelProperty("中心处方编码")
    private String jztClaimNo;

    /**
     * Status is a boxed Integer, so null means unset rather than a status code.
     */
    @ApiModelProperty("处方状态")
    private Integer prescription;

    @ApiModelProperty("本次调用任务编码")
    private String auditNo;

    @ApiModelProperty("服务类型")
    private String presType;

    @ApiModelProperty("提交方式")
    private String submitType;

    @ApiModelProperty("分配结果（成功/失败）")
    private String handOutStatus;

    @ApiModelProperty("失败原因")
    private String errorMsg;

    @ApiModelProperty("匹配方案编码")
    private String config;

    @ApiModelProperty("匹配方案名称")
    private String configName;

    /**
     * The code and name lists are separate fields; nothing here keeps their sizes or order
     * matched.
     */
    @ApiModelProperty("可审药师团队编码")
    private List<String> orgsRefPreCheckTeamList;

    @ApiModelProperty("可审药师团队名称")
    private List<String> orgsRefPreCheckTeamNameList;

    /**
     * Holds the request object, so generated toString, equals and hashCode also walk its contents.
     */
    @ApiModelProperty("入参详情")
    private PharmacyPrescriptionVO pharmacyPrescriptionVO;

    @ApiModelProperty("药师审方日志id")
    private String logId;

    @ApiModelProperty("渠道名称")
    private String channelName;

    @ApiModelProperty("渠道编码")
    private String channelCode;

}

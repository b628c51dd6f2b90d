/*
 * Carries one prescription's audit dispatch record: identifiers, status, service and submit type,
 * hand-out result with failure reason, matched scheme, eligible pharmacist teams, the nested input
 * detail object and channel. Swagger annotations document each field, and Lombok supplies the
 * accessors.
 */
package com.garneno.cloud.ba.quake.model.request.prescription.dto;

import com.garneno.cloud.ba.quake.model.request.prescription.PharmacyPrescriptionVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PharmacyPrescriptionDTO {


    /**
     * 处方号
     */
    @ApiModelProperty("处方号")
    private String prescriptionNo;

    /**
     * 入参详情code
     */
    @ApiModelProperty("入参详情编码")
    private String jztClaimNo;

    /**
     * 处方状态
     */
    @ApiModelProperty("处方状态")
    private Integer prescription;

    /**
     * 本次调用任务编码
     */
    @ApiModelProperty("本次调用任务编码")
    private String auditNo;
    /**
     * 服务类型
     */
    @ApiModelProperty("服务类型")
    private String presType;

    /**
     * 提交方式
     */
    @ApiModelProperty("提交方式")
    private String submitType;

    /**
     * 分配结果（成功/失败）
     */
    @ApiModelProperty("分配结果（成功/失败）")
    private String handOutStatus;

    /**
     * 失败原因
     */
    @ApiModelProperty("失败原因")
    private String logMsg;

    /**
     * 匹配方案编码
     */
    @ApiModelProperty("匹配方案编码")
    private String config;

    /**
     * 匹配方案名称
     */
    @ApiModelProperty("匹配方案名称")
    private String configName;

    /**
     * 可审药师团队编码
     */
    @ApiModelProperty("可审药师团队编码")
    private String orgsRefPreCheckTeams;

    /**
     * 可审药师团队名称
     */
    @ApiModelProperty("可审药师团队名称")
    private String orgsRefPreCheckTeamNames;

    /**
     * 入参详情
     */
    @ApiModelProperty("入参详情")
    private PharmacyPrescriptionVO pharmacyPrescriptionVO;

    /**
     * 药师审方日志id
     */
    @ApiModelProperty("药师审方日志id")
    private String pharmaceutistLogId;

    /**
     * The channel name and code are independent strings, and nothing here keeps them consistent
     * with each other.
     */
    @ApiModelProperty("渠道名称")
    private String channelName;

    @ApiModelProperty("渠道编码")
    private String channelCode;
}

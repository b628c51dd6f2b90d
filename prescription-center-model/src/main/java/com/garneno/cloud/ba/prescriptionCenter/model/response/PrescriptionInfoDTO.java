/*
 * Represents one row of the prescription list, with claim number, channel, hospital, patient,
 * image URL, status and create time, as a Lombok bean.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.response;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.Date;

/**
 * 处方列表 - 返回类 (one row of the paged prescription list; encrypted columns decrypted before return)
 */
@ApiModel
@Data
public class PrescriptionInfoDTO extends ToString {
    private Long id;
    private String jztClaimNo;
    private String prescriptionNo;
    private String application;
    private String channel;
    private String bussinessChannel;
    private String bussinessChannelId;
    private String hosCode;
    private String hosName;
    private String patientName;
    private String patientIdNumber;
    private String prescriptionImageUrl;
    /**
     * prescriptionTime is a plain string, so it is returned as stored and the JsonFormat rule on
     * createTime does not apply to it.
     */
    private String prescriptionTime;
    private Integer prescriptionStatus;
    private String validState;
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
}

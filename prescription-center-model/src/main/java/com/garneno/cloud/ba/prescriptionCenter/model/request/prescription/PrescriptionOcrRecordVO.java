/*
 * Records one OCR run on a prescription image: serial and prescription numbers, result type and
 * error text, source and stored image URLs, pJson, convertImgFlag, and channel and application
 * ids.
 */
package com.garneno.cloud.ba.prescriptionCenter.model.request.prescription;

import com.imedcloud.common.base.ToString;

import lombok.Data;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * 处方OCR识别记录
 */
@Data
public class PrescriptionOcrRecordVO extends ToString {

    private Long id;
    private String serialNo;
    private String prescriptionNo;
    private Integer resultType;
    private String resultErrorsMsg;
    private String bussinessChannel;
    private String bussinessChannelId;
    private String orgName;
    private String imgUrl;
    private String ossImgUrl;
    private String pJson;
    private String convertImgFlag;
    private String channel;
    private String channelId;
    private String application;
    private String applicationId;
    /**
     * JsonFormat makes Jackson write and read createTime as yyyy-MM-dd HH:mm:ss in GMT+8, so epoch
     * zero appears as 1970-01-01 08:00:00.
     */
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
}

/*
 * Maps one row of prescription_ocr_log, which records one OCR call: its serial and prescription
 * numbers, result type and errors, the source and stored image URLs, the raw JSON payload and the
 * channel and application ids. PrescriptionOcrLogServiceImpl writes these rows and reads them
 * back.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 处方OCR调用日志 (prescription_ocr_log)
 */
@Data
@TableName("prescription_ocr_log")
public class PrescriptionOcrLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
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
    /**
     * The column name is given explicitly. The service sets this field by hand rather than through
     * the bean property copy.
     */
    @TableField("p_json")
    private String pJson;
    private String convertImgFlag;
    private String channel;
    private String channelId;
    private String application;
    private String applicationId;
    /**
     * saveOcrLog sets this to the insert time; the request never supplies it.
     */
    private Date createTime;
}

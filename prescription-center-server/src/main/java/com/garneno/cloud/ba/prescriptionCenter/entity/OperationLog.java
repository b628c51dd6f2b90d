/*
 * Maps one row of prescription_center_operation_log, which records a failed prescription
 * operation. Each row holds the claim and prescription numbers, the channel fields, an image flag,
 * an error type code and the error message. Lombok generates the accessors.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 处方中心错误日志 (prescription_center_operation_log)
 */
@Data
@TableName("prescription_center_operation_log")
public class OperationLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Leave this null on insert; with IdType.AUTO the database assigns the key and MyBatis-Plus
     * writes it back into the entity after the save.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private String jztClaimNo;
    private String prescriptionNo;
    private String channel;
    private String bussinessChannel;
    private String bussinessChannelId;
    /** 是否处方图片 1/2 */
    private String isPrescriptionImage;
    /** OperationType code */
    private String errorType;
    private String errorMsg;
    private Date createTime;
    private Date updateTime;
}

/*
 * Same fields as GeneratePrescriptionNoticeMsg: success flags and error messages for the real and
 * center signatures of one jztClaimNo, plus the real signature URL.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.msg;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 生成处方签名图片成功与否的消息实体
 */
@Data
@EqualsAndHashCode
@ToString
public class PharmacySignStatusNoticeMsg {
    private String jztClaimNo;

    private boolean realSignStatus;

    private String realSignErrorMsg;

    private boolean centerSignStatus;

    private String centerSigeErrorMsg;

    private String realSignUrl;

}

/*
 * Carries one prescription review result, such as the review title, level, level code, message
 * text and the drug it concerns, with Lombok generating accessors, equality and text output.
 */
package com.garneno.cloud.ba.quake.model.response.rulecheck;

import com.imedcloud.common.base.ToString;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 处方审核信息
 * packageName com.garneno.cloud.ba.quake.model.response.rulecheck
 *
 */
@Setter
@Getter
@EqualsAndHashCode
@lombok.ToString
public class PrescriptionResultTranscoding extends ToString {

    private int id;

    private String jZTClaimNo;

    /**
     * 处方单号
     */
    private String prescriptionNo;

    /**
     * 审核内容名称
     */
    private String titleValue;

    private String title;
    /**
     * 审核级别
     */
    private String ruleMsg;

    /**
     * 审核提示文案
     */
    private String ruleMsgText;
    /**
     * 审核级别编码
     */
    private String ruleMsgCode;

    /**
     * 通用名
     */
    private String drugCoding;

    /**
     * 品名
     */
    private String drugName;

    private String spuId;


    private String skuId;
}

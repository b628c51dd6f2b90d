/*
 * Holds one prescription check result that ties a claim and prescription number to the prompt
 * texts, their entry codes, the rule message and the drug identifiers, plus a transcoding flag.
 */
package com.garneno.cloud.ba.quake.model.response.rulecheck;

import com.imedcloud.common.base.ToString;
import lombok.Data;

/**
 * Lombok's generated equals and hashCode leave out any state inherited from ToString.
 */
@Data
public class PrescriptionResultTranscoding extends ToString {

    /**
     * This is a primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;

    /**
     * 理赔单号
     */
    private String jZTClaimNo;
    /**
     * 处方单号
     */
    private String prescriptionNo;

    /**
     * 提示内容(对应二级科目)
     */
    private String titleValue;


    /**
     * 提示内容(一级科目)
     */
    private String title;

    /**
     * 提示内容录入编码
     */
    private String code;

    /**
     * 提示内容录入编码
     */
    private String codeHyd;

    /**
     * 提示内容录入内容
     */
    private String text;

    /**
     * 提示内容录入内容
     */
    private String textHyd;

    /**
     * 校验结果信息
     */
    private String ruleMsg;


    /**
     * 二分类之文本内容
     */
    private String ruleMsgText;

    /**
     * 校验结果信息代码
     */
    private String ruleMsgCode;

    /**
     * 药品
     */
    private String drugCoding ;

    /**
     * 药品商品信息名称
     */
    private String drugName;

    /**
     * 平台编码
     */
    private String spuId;

    /**
     * The boolean transcode after this field defaults to false, and Lombok names its getter
     * isTranscode.
     */
    private String skuId;

    /**
     * 是否转码
     */
    private boolean transcode;
}

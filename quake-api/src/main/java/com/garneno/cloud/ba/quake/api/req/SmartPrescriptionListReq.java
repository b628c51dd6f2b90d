package com.garneno.cloud.ba.quake.api.req;

import lombok.Data;
import lombok.ToString;

/**
 * @description ：智慧审方管理后台处方列表请求参数
 */
@Data
@ToString
public class SmartPrescriptionListReq {
    /**
     * 处方编码
     */
    private String prescriptionNo;

    /**
     * 院区编码
     */
    private String hosCode;

    /**
     * 处方来源
     */
    private String prescriptionSource;

    /**
     *科室编码
     */
    private String deptCode;

    /**
     * 动作码
     */
    private String actionMsg;

    /**
     * 患者名称
     */
    private String patientName;

    /**
     * 开始时间（审核时间）
     */
    private  String startTime;

    /**
     * 结束时间（审核时间）
     */
    private  String endTime;

    /**
     * 请求页数
     */
    private  int p;

    /**
     * 请求记录数
     */
    private  int size;
}

package com.garneno.cloud.ba.quake.api.req;

import lombok.Data;
import lombok.ToString;

import java.util.List;

/**
 * @description ：管理后台处方列表请求参数
 */
@Data
@ToString
public class AdminPrescriptionListReq {
    /**
     * 处方编码
     */
    private String prescriptionNo;
    /**
     * 客户代码
     */
    private String institutionOfUser;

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
     * 提交类型
     */
    private String submitType;

    /**
     * 处方状态
     */
    private String prescriptionState;

    /**
     * 是否需要审核医生二次审方
     */
    private String auditorSettings;

    /**
     * 药师审核模式
     */
    private String pharmacistCheckMode;

    /**
     * 动作码
     */
    private String actionMsg;

    /**
     * 审核结果
     */
    private  int pharmacistCheckResult;
    /**
     * 患者名称
     */
    private String patientName;
    /**
     * 审核药师
     */
    private String pharmacistCode;

    /**
     * 处方类型
     */
    private  int prescriptionType;
    /**
     * 开始时间（审核时间）
     */
    private  String startTime;

    /**
     * 结束时间（审核时间）
     */
    private  String endTime;

    /**
     * 申请人编码
     */
    private String preApplyCode;

    /**
     * 申请人名称
     */
    private String preApplyName;

    /**
     * 请求页数
     */
    private  int p;
    /**
     * 请求记录数
     */
    private  int size;

    /**
     * 用户Id
     */
    private Integer userId;
    /**
     * 登录人角色关联的机构
     */
    private List<String> orgCodes;

    /**
     * 是否是管理员
     */
    private String isAdmin;
}

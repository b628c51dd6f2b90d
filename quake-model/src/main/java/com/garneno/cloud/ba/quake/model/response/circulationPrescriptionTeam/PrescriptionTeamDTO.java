package com.garneno.cloud.ba.quake.model.response.circulationPrescriptionTeam;

import java.util.List;

import lombok.Data;

@Data
public class PrescriptionTeamDTO {
    /**
     *流转处方团队id
     */
    private Integer id;
    /**
     *客户id
     */
    private String clientID;
    /**
     *客户名称
     */
    private String clientName;
    /**
     *流转处方团队类型：1 全局；2 指定客户
     */
    private Integer schemeType;
    /**
     *流转处方团队名称
     */
    private String schemeName;
    /**
     *流转处方团队类型：1 用药审核团队; 2 剂量审核团队;3 关键字审核团队;4 超时通过团队
     */
    private Integer auditorTeamType;
    /**
     * 流转处方团队药师信息，主键集合
     * 审核团队
     */
    private List<InfoDTO> auditorTeamInfo;
    /**
     * 适用品规
     */
    private List<InfoDTO> drugInfo;
    /**
     *是否启用超时通过
     */
    private Boolean isTimeoutPasses;
    /**
     *超时时间
     */
    private Integer overtimeTime;
    /**
     *签名药师code
     */
    private String signaturePharmacistCode;
    /**
     *签名药师名称
     */
    private String signaturePharmacistName;
    /**
     *执行机构code
     */
    private String mechanismCode;
    /**
     *排序
     */
    private Integer sort;

}

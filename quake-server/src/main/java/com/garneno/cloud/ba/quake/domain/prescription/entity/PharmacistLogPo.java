/*
 * Holds one row of the engine_log_pharmaceutist_log table, a log of one pharmacist review of a
 * prescription, for MyBatis-Plus reads and writes. Each field maps to a column through its
 * @TableField name, and the @ApiModelProperty texts describe the fields in Swagger API docs.
 * Status values such as results and modes are stored as string codes, not enums.
 */
package com.garneno.cloud.ba.quake.domain.prescription.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;

import org.springframework.data.annotation.Id;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, so every field below is
 * reached only through those accessors.
 */
@Data
@TableName("engine_log_pharmaceutist_log")
public class PharmacistLogPo {
    /**
     * The capitalized name makes Lombok generate getId and setId.
     */
    @Id
    private Long Id;

    /**
     * 逻辑主键
     */
    @TableField(value = "code")
    @ApiModelProperty(value = "逻辑主键")
    private String code;

    /**
     * The prescription number from the submitting system, kept apart from the platform's own
     * number below so either can be used to find the log.
     */
    @TableField(value = "his_ep_code")
    @ApiModelProperty(value = "处方原始编号")
    private String hisEpCode;

    @TableField(value = "jzt_claim_no")
    @ApiModelProperty(value = "平台处方原始编号")
    private String jztClaimNo;

    @TableField(value = "businesschannel")
    @ApiModelProperty(value = "内部调用渠道名称")
    private String businessChannel;
    @TableField(value = "businesschannel_id")
    @ApiModelProperty(value = "内部调用渠道id")
    private String businessChannelId;

    /**
     * A string code, so callers compare it with "1" or "2", not with numbers.
     */
    @TableField(value = "submit_type")
    @ApiModelProperty(value = "提交方式,1:提交;2:双签提交")
    private String submitType;

    /**
     * 机构号
     */
    @TableField(value = "organ_code")
    @ApiModelProperty(value = "机构号")
    private String organCode;

    /**
     * 机构名称
     */
    @TableField(value = "organ_name")
    @ApiModelProperty(value = "机构名称")
    private String organName;


    /**
     * Stored as the strings "1", "2" or "3"; any other value has no meaning given here.
     */
    @TableField(value = "check_result")
    @ApiModelProperty(value = "审核结果 1.质疑，2.通过，3.未通过")
    private String checkResult;

    @TableField(value = "invoke_result")
    @ApiModelProperty(value = "调用结果 invoke_result success 成功,fail 失败")
    private String invokeResult;

    @TableField(value = "prescription_check_plan")
    @ApiModelProperty(value = "审方方案")
    private String prescriptionCheckPlan;

    @TableField(value = "prescription_check_plan_code")
    @ApiModelProperty(value = "审方方案编码")
    private String prescriptionCheckPlanCode;

    @TableField(value = "prescription_check_team")
    @ApiModelProperty(value = "审方团队")
    private String prescriptionCheckTeam;

    @TableField(value = "prescription_check_team_code")
    @ApiModelProperty(value = "审方团队编码")
    private String prescriptionCheckTeamCode;

    /**
     * Uses the same "success"/"fail" strings as invokeResult.
     */
    @TableField(value = "hand_out_status")
    @ApiModelProperty(value = "分发成功状态 success 成功,fail 失败")
    private String handOutStatus;

    @TableField(value = "pharmacist_check_mode")
    @ApiModelProperty(value = "药师审核模式(1.系统审核，2.人工审核)")
    private String pharmacistCheckMode;

    /**
     * 审方时间
     */
    @TableField(value = "check_time")
    @ApiModelProperty(value = "审核时间")
    private Date checkTime;

    @TableField(value = "pharmacist_name")
    @ApiModelProperty(value = "审核药师")
    private String pharmacistName;

    @TableField(value = "log_msg")
    @ApiModelProperty(value = "药师审方日志说明")
    private String logMsg;

    /**
     * 创建时间
     */
    @TableField(value = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @TableField(value = "update_time")
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * Lombok derives getIsDelete and setIsDelete from this capitalized name.
     */
    @TableField(value = "is_delete")
    @ApiModelProperty(value = "逻辑删除")
    private String IsDelete;


}

/*
 * Link row of t_prescription_presteams, one row per check team assigned to a prescription.
 * getOrgsByPreTeamInfo writes one row per team code, and lockOrUnlockPrescription reads presTeams
 * by claim number to test team membership.
 */
package com.garneno.cloud.ba.quake.domain.prescription.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("t_prescription_presteams")
public class PrescriptionPresteamsPo implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    /**
     * The column names are mixed case, so each is mapped explicitly instead of through the default
     * snake_case conversion.
     */
    @TableField("JZTClaimNo")
    private String jztClaimNo;
    @TableField("PrescriptionNo")
    private String prescriptionNo;
    @TableField("presTeams")
    private String presTeams;
    private Date createTime;
    private Date updateTime;
}

/*
 * Row of t_prescription_record_log, one history entry per prescription action. addPrescriptionLog
 * builds it for double-signed submissions and for pharmacist status changes, with the operator's
 * code and name.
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
@TableName("t_prescription_record_log")
public class PrescriptionRecordLog implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @TableField("JZTClaimNo")
    private String jztClaimNo;
    private String code;
    private String name;
    /**
     * Holds the action as text: 1 for a submission, or the new prescription status number for a
     * status change.
     */
    private String action;
    private String comment;
    private String note;
    private Date createTime;
    private Date updateTime;
}

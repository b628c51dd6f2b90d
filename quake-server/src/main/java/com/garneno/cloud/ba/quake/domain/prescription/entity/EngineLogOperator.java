/*
 * Row of engine_log_operator, an operator action log. modifyPrescriptionStatus fills it with the
 * channel and application fields from the request, the operator, the pharmacist memo as note, and
 * the type, operator type and audit type keys from EngineLogOperatorEnum, then passes it to
 * EngineLogOperatorUtil.
 */
package com.garneno.cloud.ba.quake.domain.prescription.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("engine_log_operator")
public class EngineLogOperator implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String type;
    /**
     * For pharmacist status changes this holds the audit number, or the claim number when the
     * audit number is blank.
     */
    private String businessCode;
    private String operatorType;
    private String operatorCode;
    private String operatorName;
    private String note;
    private Integer auditPrescriptionType;
    private String businessChannel;
    private String businessChannelId;
    private String preAppCode;
    private String preAppName;
    private String channelCode;
    private String channelName;
    private Date createTime;
    private Date updateTime;
    @TableLogic
    private String isDelete;
}

/*
 * Records one call of the prescription picture callback as a row of
 * prescription_picture_invoke_log, mapped by MyBatis-Plus. Lombok generates getters, setters that
 * return the object for chaining, and equality over every field, id and timestamps included.
 * Because autoResultMap is on, MyBatis-Plus builds the result map from the field annotations, so
 * CustomTypeHandler also runs when rows are read back, not only on insert and update.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.ba.prescriptionCenter.service.impl.CustomTypeHandler;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
* 〈PrescriptionPictureInvokeLog〉识方回调调用日志
*/
@Data
@EqualsAndHashCode
@TableName(value = "prescription_picture_invoke_log",autoResultMap = true)
@Accessors(chain = true)
@ApiModel(value = "PrescriptionPictureInvokeLog对象", description = "PrescriptionPictureInvokeLog对象")
public class PrescriptionPictureInvokeLog implements Serializable {
    private static final long serialVersionUID=1L;

    /**
     * Left null before insert; the database's auto-increment assigns it and MyBatis-Plus writes
     * the generated key back into this field.
     */
    @ApiModelProperty("主键")
    @TableId(type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("平台的统一处方编号")
    @TableField("jzt_claim_no")
    private String jztClaimNo;

    @ApiModelProperty("服务类型")
    @TableField("service_type")
    private String serviceType;

    @ApiModelProperty("内部调用方")
    @TableField("bussiness_channel")
    private String bussinessChannel;

    @ApiModelProperty("存入处方渠道id")
    @TableField("bussiness_channel_id")
    private String bussinessChannelId;

    @ApiModelProperty("调用结果")
    @TableField("invoke_result")
    private String invokeResult;

    @ApiModelProperty("异常信息")
    @TableField("error_msg")
    private String errorMsg;

    /**
     * Converted by CustomTypeHandler in both directions, as are responseMsg and imgUrl; the other
     * columns use the default String mapping.
     */
    @ApiModelProperty("入参")
    @TableField(value = "request_msg",typeHandler = CustomTypeHandler.class)
    private String requestMsg;

    @ApiModelProperty("出参")
    @TableField(value = "response_msg",typeHandler = CustomTypeHandler.class)
    private String responseMsg;

    @ApiModelProperty("图片地址")
    @TableField(value = "img_url",typeHandler = CustomTypeHandler.class)
    private String imgUrl;

    @ApiModelProperty("逻辑删除")
    @TableField("is_delete")
    private String isDelete;

    @ApiModelProperty("更新时间")
    @TableField("update_time")
    private Date updateTime;

    @ApiModelProperty("创建时间")
    @TableField("create_time")
    private Date createTime;
}

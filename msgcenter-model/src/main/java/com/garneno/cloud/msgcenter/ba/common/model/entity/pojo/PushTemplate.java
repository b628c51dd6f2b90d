/*
 * Maps one row of the msg_push_template table to a MyBatis-Plus entity with the same fields as the
 * in-app template entity.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("msg_push_template")
public class PushTemplate {
    @ApiModelProperty("模版ID")
    @TableId
    private Long templateId;
    @ApiModelProperty("站内信模板编码，模板编码唯一(app级别)")
    private String templateCode;
    @ApiModelProperty("模版标题")
    private String templateTitle;
    @ApiModelProperty("模板内容")
    private String templateContent;
    /**
     * The listed codes run from 1 to 9, fewer than the in-app template's 12; nothing here rejects
     * other integers.
     */
    @ApiModelProperty("模板类型，1-系统通知；2-健康助手；3-商城；4-创作助手；5-订单提醒；6-社交消息；7-平台消息；8-交易物流；9-服务通知")
    private Integer templateType;
    @ApiModelProperty("是否启用")
    private Boolean isEnabled;
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("修改时间")
    private Date updateTime;
    @ApiModelProperty("模版所属app")
    private Long appId;
    @ApiModelProperty("已应用推送")
    @TableField(exist = false)
    private List<EventConfig> eventConfigList;
}

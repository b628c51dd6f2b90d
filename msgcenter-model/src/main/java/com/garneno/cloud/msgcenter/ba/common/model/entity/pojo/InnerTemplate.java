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

/**
 * 
 * @TableName msg_inner_template
 */
@TableName(value = "msg_inner_template")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class InnerTemplate {
    /**
     * 模版ID
     */
    @ApiModelProperty("模版ID")
    @TableId
    private Long templateId;

    /**
     * 站内信模板编码，模板编码唯一(app级别)
     */
    @ApiModelProperty("站内信模板编码，模板编码唯一(app级别)")
    private String templateCode;

    /**
     * 模版标题
     */
    @ApiModelProperty("模版标题")
    private String templateTitle;

    /**
     * 模板内容
     */
    @ApiModelProperty("模板内容")
    private String templateContent;

    /**
     * 站内信模板类型，1-系统通知；2-健康助手；3-商城；4-创作助手；5-订单提醒；6-社交消息；7-平台消息；8-交易物流；9-服务通知；10-快速问诊；11-质检公告；12-缺号提醒
     */
    @ApiModelProperty("站内信模板类型，1-系统通知；2-健康助手；3-商城；4-创作助手；5-订单提醒；6-社交消息；7-平台消息；8-交易物流；9-服务通知；10-快速问诊；11-质检公告；12-缺号提醒")
    private Integer templateType;

    /**
     * 是否启用
     */
    @ApiModelProperty("是否启用")
    private Boolean isEnabled;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * 修改时间
     */
    @ApiModelProperty("修改时间")
    private Date updateTime;

    /**
     * 模版所属app
     */
    @ApiModelProperty("模版所属app")
    private Long appId;

    /**
     * 已应用推送
     */
    @ApiModelProperty("已应用推送")
    @TableField(exist = false)
    private String templateTypeStr;

    /**
     * 已应用推送
     */
    @ApiModelProperty("已应用推送")
    @TableField(exist = false)
    private List<EventConfig> eventConfigList;
}

/*
 * Maps one row of the msg_event_config table through MyBatis-Plus, keyed by configId, with Lombok
 * generating the accessors, builder and both constructors. Fields marked exist = false are not
 * columns; they hold related business, node, template and channel details and display labels. The
 * three label getters build their text from the stored codes rather than only returning the label
 * fields.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.garneno.cloud.msgcenter.ba.common.model.constants.EventConstants;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 *  配置实体类
 */
@TableName("msg_event_config")
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class EventConfig {
    @ApiModelProperty("配置ID")
    @TableId
    private Long configId;
    @ApiModelProperty("名称")
    private String configName;
    @ApiModelProperty("业务端ID")
    private Integer businessId;
    @ApiModelProperty("渠道编码，多个用,分隔")
    private String channelCode;
    @ApiModelProperty("事件节点Code")
    private String nodeCode;
    @ApiModelProperty("推送方式，1-即时推送，2-定时推送，3-循环推送、4-递增推送")
    private Integer sendType;
    @ApiModelProperty("触达方式，1-站内信，2-PUSH，3-短信，4-邮件，5-微信公众号，6-电话，7-微信小程序，8支付宝小程序")
    private Integer targetType;
    @ApiModelProperty("模版ID")
    private Long templateId;
    @ApiModelProperty("是否启用，0禁用，1启用")
    private Integer enabled;
    @ApiModelProperty("是否强制匹配渠道：0否，1是")
    private Integer forceMatchChannel;
    @ApiModelProperty("最后修改时间")
    private Date updateTime;
    @ApiModelProperty("最后修改人")
    private String updateUser;
    /**
     * Kept out of the generated SQL, as is every field from here down to channelName.
     */
    @TableField(exist = false)
    private EventBusiness eventBusiness;
    @TableField(exist = false)
    private EventNode eventNode;
    @TableField(exist = false)
    private String enabledStr;
    @TableField(exist = false)
    private String sendTypeStr;
    @TableField(exist = false)
    private String targetTypeStr;
    @TableField(exist = false)
    private String businessName;
    @TableField(exist = false)
    private String nodeName;
    @TableField(exist = false)
    private String templateCode;
    @TableField(exist = false)
    private String templateTitle;
    @TableField(exist = false)
    private String templateContent;
    @TableField(exist = false)
    private String channelName;

    /**
     * Recomputes and stores the label from enabled on each call: 1 gives 启用, while any other
     * non-null value, such as 0 or 2, gives 禁用. When enabled is null, the last stored enabledStr
     * is returned as it is, possibly null.
     */
    public String getEnabledStr() {
        if (this.enabled != null) {
            this.setEnabledStr(this.enabled == 1 ? "启用" : "禁用");
        }
        return enabledStr;
    }

    /**
     * Always delegates to EventConstants, so a value set through setSendTypeStr is never returned.
     */
    public String getSendTypeStr() {
        return EventConstants.getSendTypeStr(sendType);
    }

    /**
     * Likewise ignores the targetTypeStr field and derives the label from targetType on each call.
     */
    public String getTargetTypeStr() {
        return EventConstants.getTargetTypeStr(targetType);
    }
}

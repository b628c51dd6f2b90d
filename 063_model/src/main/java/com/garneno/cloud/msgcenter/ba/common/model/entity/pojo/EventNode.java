/*
 * Entity for one row of msg_event_node, mapped by MyBatis-Plus, with Lombok generating the
 * accessors, the builder and both constructors. The two Integer status flags are nullable
 * wrappers, so an unset flag stays null rather than 0.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("msg_event_node")
public class EventNode {
    @ApiModelProperty("事件节点Code")
    private String nodeCode;

    @ApiModelProperty("类型(分类)，如：订单、注册、提现，便于统计和查找")
    private String groupName;

    @ApiModelProperty("事件节点名称")
    private String nodeName;

    @ApiModelProperty("事件节点描述")
    private String nodeDesc;

    @ApiModelProperty("限流是否启用，0禁用，1启用")
    private Integer limitStatus;

    @ApiModelProperty("节点是否启用，0禁用，1启用")
    private Integer enabled;

    @ApiModelProperty("")
    private Date createTime;

    @ApiModelProperty("最后更新时间")
    private Date updateTime;

    @ApiModelProperty("发送限制")
    private String sendLimitConfig;

    /**
     * Excluded from the table mapping, so MyBatis-Plus neither reads nor writes it as a column;
     * the value exists only on the in-memory object.
     */
    @TableField(exist = false)
    private String oldNodeCode;

    // Returns the stored oldNodeCode field.
    public String getOldNodeCode() {
        return this.oldNodeCode;
    }
}

/*
 * Maps one row of msg_event_node to an object through MyBatis-Plus, with nodeCode as the primary
 * key. Lombok generates the getters, setters, builder and both constructors, but skips
 * getOldNodeCode because a hand-written one exists. The send limit is held in two forms:
 * sendLimitConfig is a stored string that Jackson leaves out of JSON, and sendLimitConfigMap is
 * not a column.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.Map;

/**
 * <p> 事件节点<p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("msg_event_node")
public class EventNode {

    /**
     * 事件code
     */
    @ApiModelProperty(value = "事件节点Code")
    @TableId
    private String nodeCode;

    /**
     * groupName（分类），如：订单、注册、提现，便于统计和查找。
     */
    @ApiModelProperty(value = "类型(分类)，如：订单、注册、提现，便于统计和查找")
    private String groupName;

    @ApiModelProperty(value = "事件节点名称")
    private String nodeName;

    @ApiModelProperty(value = "事件节点描述")
    private String nodeDesc;

    /**
     * 是否限流 0：不限流 1：限流
     */
    @ApiModelProperty(value = "限流是否启用，0禁用，1启用")
    private Integer limitStatus;

    /**
     * 是否启用，0禁用，1启用
     */
    @ApiModelProperty(value = "节点是否启用，0禁用，1启用")
    private Integer enabled;

    @ApiModelProperty(value = "")
    private Date createTime;

    @ApiModelProperty(value = "最后更新时间")
    private Date updateTime;

    /**
     * 发送限制
     */
    @ApiModelProperty(value = "发送限制")
    @JsonIgnore
    private String sendLimitConfig;

    /**
     * Marked exist = false, so MyBatis-Plus leaves it out of generated SQL and it lives only on
     * the object; the builder and the all-args constructor still take it.
     */
    @TableField(exist = false)
    private String oldNodeCode;

    /**
     * 发送限制Map
     */
    @TableField(exist = false)
    private Map<String, Integer> sendLimitConfigMap;

    /**
     * 返回旧的节点Code
     */
    public String getOldNodeCode() {
        // This getter, and anything that goes through it such as JSON output, yields the stored
        // oldNodeCode field as it was set.
        return this.oldNodeCode;
    }

}

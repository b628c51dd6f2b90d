/*
 * Maps one row of the engine_config_rule_check_config table, a rule-check setting scoped to a
 * business source, app, channel and organization, for MyBatis-Plus and the API docs. Lombok @Data
 * generates the accessors, equals, hashCode and toString. The id is filled by the database's
 * auto-increment. Because isDelete is marked @TableLogic, MyBatis-Plus queries skip soft-deleted
 * rows and deletes become updates of that column. Before an update, callers run setNullforUpdate
 * so that only the editable fields carry values.
 */
package com.garneno.cloud.ba.quake.domain.ruleconfig.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * description: RuleConfig 基本规则设置实体
 *
 */
@TableName("engine_config_rule_check_config")
@Data
@ApiModel(value = "基本规则设置", description = "基本规则设置")
public class RuleConfig implements Serializable, Cloneable {
    /**
     * Kept fixed so serialized instances stay readable while the field set is compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 物理主键
     */
    @ApiModelProperty(value = "物理主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    /**
     * 平台唯一编码
     */
    @ApiModelProperty(value = "平台唯一编码")
    private String code;
    /**
     * 内部来源id
     */
    @ApiModelProperty(value = "内部来源id")
    private String bussinessChannelId;
    /**
     * 内部来源名称
     */
    @ApiModelProperty(value = "内部来源名称")
    private String bussinessChannel;
    /**
     * 应用编码
     */
    @ApiModelProperty(value = "应用编码")
    private String preAppCode;
    /**
     * 应用名称
     */
    @ApiModelProperty(value = "应用名称")
    private String preAppName;
    /**
     * 渠道名称
     */
    @ApiModelProperty(value = "渠道名称")
    private String channelName;
    /**
     * 渠道编码
     */
    @ApiModelProperty(value = "渠道编码")
    private String channelCode;
    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码")
    private String organCode;
    /**
     * 中心机构编码
     */
    @ApiModelProperty(value = "中心机构编码")
    private String centerOrganCode;
    /**
     * 中心机构类型
     */
    @ApiModelProperty(value = "中心机构类型")
    private String centerOrganType;
    /**
     * 配置名称
     */
    @ApiModelProperty(value = "配置名称")
    private String cfgName;
    /**
     * 配置类型(drug_rule药品规则, manage_rule管理规则)
     */
    @ApiModelProperty(value = "配置类型(drug_rule药品规则,manage_rule管理规则)")
    private String cfgType;
    /**
     * 描述
     */
    @ApiModelProperty(value = "描述")
    private String settingDesc;
    /**
     * 状态(on开启, off关闭)
     */
    @ApiModelProperty(value = "状态(on开启,off关闭)")
    private String settingStatus;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
    /**
     * 逻辑删除
     */
    @TableLogic
    @ApiModelProperty(value = "逻辑删除")
    private String isDelete;

    //更新操作的时候，保证不能更新到的字段为null
    public void setNullforUpdate() {
        // MyBatis-Plus by default leaves null fields out of an update, so nulling the source, app
        // and channel fields keeps the stored values and a setting cannot be moved to another
        // owner.
        this.bussinessChannelId = null;
        this.bussinessChannel = null;
        this.preAppCode = null;
        this.preAppName = null;
        this.channelName = null;
        this.channelCode = null;
        // Creation time and config type are nulled for the same reason, so they keep the values
        // set at insert.
        this.createTime = null;
        this.cfgType = null;
        // The id is cleared as well, so a caller must read it before this call if the row is to be
        // found by id.
        this.id = null;
        // Each update gets the current time, while code, the organ fields, cfgName, settingDesc,
        // settingStatus and isDelete stay as set and are the fields the update can change.
        this.updateTime = new Date();
    }

    /**
     * Gives frameworks that build rows by reflection a no-argument constructor.
     */
    public RuleConfig() {
    }

}

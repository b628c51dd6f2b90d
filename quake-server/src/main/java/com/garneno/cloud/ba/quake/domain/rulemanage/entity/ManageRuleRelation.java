/*
 * Maps a row of engine_manage_rule_relation through MyBatis-Plus. Each row links a rule group, a
 * management rule id and a base information id, tagged by ruleType. It also records the internal
 * source, application and channel, each as a code and a name.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

@TableName(value = "engine_manage_rule_relation")
@Data
@Accessors(chain = true)
@ApiModel(value = "ManageRuleRelation对象", description = "管理规则头信息")
public class ManageRuleRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IdType.AUTO the database generates the key on insert, so a new object has no id until
     * it is saved.
     */
    @ApiModelProperty(value = "ID")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    /**
     * This is a String, like ruleGroupId on rule entities such as
     * ManageRuleDrugTakingAdvanceLimit, so relation rows and rule rows can be matched on this
     * value.
     */
    @ApiModelProperty("单据编码")
    private String ruleGroupId;

    @ApiModelProperty("管理规则主键")
    private Long ruleId;

    @ApiModelProperty("基础信息主键")
    private Long baseInfoId;

    @ApiModelProperty("管理规则类型")
    private String ruleType;

    @ApiModelProperty("添加时间")
    private Date createTime;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    /**
     * This column drives logical deletion: a delete through MyBatis-Plus updates it, and generated
     * selects skip the rows it marks as deleted.
     */
    @ApiModelProperty("逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * Because exist = false, MyBatis-Plus leaves this field out of all generated SQL: a value set
     * here is never written, and queries never fill it.
     */
    @ApiModelProperty("机构编码")
    @TableField(exist = false)
    private String organCode;

    @ApiModelProperty("内部来源id")
    private String businessChannelId;
    /**
     * 内部来源名称
     */
    @ApiModelProperty("内部来源名称")
    private String businessChannel;
    /**
     * 应用编码
     */
    @ApiModelProperty("应用编码")
    private String preAppCode;
    /**
     * 应用编码名称
     */
    @ApiModelProperty("应用编码名称")
    private String preAppName;
    /**
     * 渠道名称
     */
    @ApiModelProperty("渠道名称")
    private String channelName;
    /**
     * 渠道编码
     */
    @ApiModelProperty("渠道编码")
    private String channelCode;

}

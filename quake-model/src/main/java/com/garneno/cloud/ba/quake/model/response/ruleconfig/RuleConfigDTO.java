/*
 * Carries one rule configuration together with its nested detail rows. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString, and the Swagger annotations label each
 * field for the generated API documentation. The type and status fields are plain strings, so the
 * values their comments list are not enforced here.
 */
package com.garneno.cloud.ba.quake.model.response.ruleconfig;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 规则配置 DTO
 */
@Data
@ApiModel(value = "RuleConfigDTO对象", description = "")
public class RuleConfigDTO {

    private static final long serialVersionUID = 1L;

    /**
     * MyBatis-Plus reads this as the key column id, with a value the database generates; because
     * it is a Long, it can be null before a value is assigned.
     */
    @ApiModelProperty("物理主键")
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty("平台唯一编码")
    private String code;

    /**
     * 内部来源id
     */
    @ApiModelProperty("内部来源id")
    private String bussinessChannelId;

    /**
     * 内部来源名称
     */
    @ApiModelProperty("内部来源名称")
    private String bussinessChannel;


    /**
     * The application code and name are independent strings, and nothing here checks that they
     * belong together.
     */
    @ApiModelProperty("应用编码")
    private String preAppCode;

    @ApiModelProperty("应用名称")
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

    @ApiModelProperty("机构编码")
    private String organCode;

    @ApiModelProperty("中心机构编码")
    private String centerOrganCode;

    @ApiModelProperty("中心机构类型")
    private String centerOrganType;

    /**
     * 配置名称
     */
    @ApiModelProperty("配置名称")
    private String cfgName;

    /**
     * 配置类型 * drug_rule 药品规则 * manage_rule 管理规则
     */
    @ApiModelProperty("配置类型(drug_rule药品规则,manage_rule管理规则)")
    private String cfgType;

    /**
     * 描述
     */
    @ApiModelProperty("描述")
    private String settingDesc;

    /**
     * 状态 * off-关闭 * on-开启
     */
    @ApiModelProperty("状态(on开启,off关闭)")
    private String settingStatus;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    private Date updateTime;

    /**
     * Defaults to null, since neither the field nor Lombok initializes it, so readers may get null
     * rather than an empty list.
     */
    @ApiModelProperty("药品规则明细")
    private List<RuleConfigDetailDTO> ruleDetail;
}

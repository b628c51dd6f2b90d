/*
 * Holds one record of a missing rule as a MyBatis-Plus table entity, with Swagger labels for API
 * docs. Lombok generates getters, setters, equals and toString, and chained setters return this so
 * fields can be set in one expression.
 */
package com.garneno.cloud.ba.quake.domain.rule.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 规则缺失记录表
 * </p>
 *
 */
@Data
@ApiModel(value="RuleMissingRecord对象", description="规则缺失记录表")
@Accessors(chain = true)
public class RuleMissingRecord implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the key on insert, so leave it null when creating a record.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    @ApiModelProperty(value = "skuId")
    private Long skuId;

    @ApiModelProperty(value = "spuId")
    private Long spuId;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "本位码")
    private String drugStandardCode;

    @ApiModelProperty(value = "处方编号")
    private String jztClaimNo;

    @ApiModelProperty(value = "缺失类型")
    private String missingType;

    @ApiModelProperty(value = "内部渠道编码")
    private String businessChannelId;

    @ApiModelProperty(value = "内部渠道名称")
    private String businessChannel;

    @ApiModelProperty(value = "应用编码")
    private String preAppCode;

    @ApiModelProperty(value = "应用名称")
    private String preAppName;

    @ApiModelProperty(value = "添加时间")
    private Date createTime;

    /**
     * MyBatis-Plus turns deletes into an update of this flag and adds it as a filter to its
     * generated queries.
     */
    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * Kept as text, unlike the Date-typed times above.
     */
    @ApiModelProperty(value = "审方时间")
    private String prescriptionTime;
    /**
     *  调用机构入参编码
     */
    @ApiModelProperty(value = "调用机构")
    private String hosCode;

}

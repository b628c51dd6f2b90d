/*
 * Maps one row of the msg_push_app table as a MyBatis-Plus entity, with Lombok generating
 * accessors, equals/hashCode, both constructors and a builder, and Swagger annotations documenting
 * each field.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @className: PushApp
 * @description: 极光应用
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@TableName("msg_push_app")
public class PushApp {
    
    /**
     * Primary key column, so MyBatis-Plus byId mapper methods locate the row by this value.
     */
    @ApiModelProperty("应用ID")
    @TableId
    private Long pushAppId;

    @ApiModelProperty("应用名称")
    private String appName;

    @ApiModelProperty("应用描述")
    private String appDesc;

    @ApiModelProperty("应用key")
    private String appKey;

    @ApiModelProperty("应用秘钥")
    private String masterSecret;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}

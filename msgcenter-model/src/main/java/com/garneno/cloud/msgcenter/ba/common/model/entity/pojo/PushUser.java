/*
 * Maps one row of msg_push_user, tying a device's push Registration ID and bound mobile number to
 * an application; Lombok supplies accessors, constructors and a builder.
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

/**
 * @className: PushUser
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@TableName("msg_push_user")
public class PushUser {

    @ApiModelProperty("激光推送用户ID")
    @TableId
    private Long pushUserId;

    @ApiModelProperty("应用ID")
    private Long appId;

    @ApiModelProperty("客户端初始化时，JPush分配的 Registration ID，作为此设备的标识")
    private String registerId;

    @ApiModelProperty("绑定手机号")
    private String mobile;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("修改时间")
    private Date updateTime;

    @ApiModelProperty("极光应用ID")
    private Long pushAppId;

    /**
     * Marked as absent from the table, so MyBatis-Plus neither selects nor writes it; it stays
     * null on a queried row until code loads and sets the tags itself.
     */
    @ApiModelProperty("用户标签集合")
    @TableField(exist = false)
    private List<PushTag> tags;

}

/*
 * Holds one application user's SMS account, mapped by MyBatis-Plus to the msg_app_user table with
 * userId as primary key, and carries its remaining message balance, running send, item, cost and
 * recharge totals, timestamps and signature. Lombok generates accessors, a builder and both
 * constructors, while Jackson writes the two dates as "yyyy-MM-dd HH:mm:ss" in GMT+8. The
 * enabledStr field is not a column and is derived from enabled on read.
 */
package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * @Description 短信获取用户
 **/
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("msg_app_user")
public class AppUser {

    /**
     * 用户ID
     */
    @ApiModelProperty(value = "用户ID")
    @TableId
    private Long userId;

    /**
     * 应用ID
     */
    @ApiModelProperty(value = "应用ID")
    private Long appId;

    /**
     * 商户ID
     */
    @ApiModelProperty(value = "商户ID")
    private Long merId;

    /**
     * 用户名
     */
    @ApiModelProperty(value = "用户名")
    private String userName;

    /**
     * 用户信息
     */
    @ApiModelProperty(value = "用户信息")
    private String userInfo;

    /**
     * 短信可用条数
     */
    @ApiModelProperty(value = "短信可用条数")
    private Long msgCount;

    /**
     * 是否启用
     */
    @ApiModelProperty(value = "是否启用")
    private Boolean enabled;

    /**
     * 发送次数累计，每次发送短信累计加1
     */
    @ApiModelProperty(value = "发送次数累计，每次发送短信累计加1")
    private Long sendNum;

    /**
     * 明细成功数累计
     */
    @ApiModelProperty(value = "明细成功数累计")
    private Long itemSucc;

    /**
     * 明细总数累计
     */
    @ApiModelProperty(value = "明细总数累计")
    private Long itemCount;

    /**
     * 消耗/花费短信条数累计
     */
    @ApiModelProperty(value = "消耗/花费短信条数累计")
    private Long costCount;

    /**
     * 合计条数累计
     */
    @ApiModelProperty(value = "合计条数累计")
    private Long totalCount;

    /**
     * 充值次数
     */
    @ApiModelProperty(value = "充值次数")
    private Long payNum;

    /**
     * 充值条数累计=可用数+消耗数
     */
    @ApiModelProperty(value = "充值条数累计=可用数+消耗数")
    private Long payCount;

    /**
     * 充值金额累计
     */
    @ApiModelProperty(value = "充值金额累计")
    private Double payAmount;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    private Date createTime;

    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    private Date updateTime;

    /**
     * 短信签名
     */
    @ApiModelProperty(value = "短信签名")
    private String smsSign;

    /**
     * 是否启用
     */
    @TableField(exist = false)
    private String enabledStr;

    /**
     * Because this getter is written by hand, Lombok does not generate one, so any enabledStr
     * value passed to the setter or builder is ignored and every read is derived from enabled:
     * true gives "启用", false gives "禁用".
     */
    public String getEnabledStr(){
        // Checked first because unboxing a null Boolean in the ternary below would throw a
        // NullPointerException.
        if (enabled == null) {
            // An unset flag yields an empty label rather than either status.
            return "";
        } else {
            return enabled ? "启用" : "禁用";
        }
    }

}

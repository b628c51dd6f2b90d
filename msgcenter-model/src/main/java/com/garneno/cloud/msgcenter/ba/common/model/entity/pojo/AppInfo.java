/*
 * Maps a row of the msg_app_info table through MyBatis-Plus, holding an application's name,
 * secret, enabled flag, comma-separated platform string, and running send and recharge totals. Two
 * non-column fields are recomputed by their getters on each read, enabledStr from enabled and
 * platformList from platform, so any value stored in them beforehand is ignored. Lombok generates
 * the other accessors, the builder and the constructors.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 应用信息表
 * </p>
 *
 */
@Data
@Builder
@TableName("msg_app_info")
@AllArgsConstructor
@NoArgsConstructor
public class AppInfo{

    /**
     * Yields an empty string for a null flag, otherwise the enabled or disabled label; the
     * enabledStr field itself is never read.
     */
    public String getEnabledStr() {
        if (enabled == null) {
            return "";
        } else {
            return enabled ? "启用": "禁用";
        }
    }

    /**
     * Overwrites platformList from platform on every call, so "a,b" gives [a, b] and null or ""
     * gives an empty list; split drops trailing empties, so "a," gives [a].
     */
    public List<String> getPlatformList() {
        if ( platform!=null && platform.length()> 0) {
            // Arrays.asList returns a fixed-size list, so callers cannot add to or remove from it.
            setPlatformList(Arrays.asList(platform.split(",")) );
        } else {
            setPlatformList( new ArrayList<>() );
        }
        return platformList;
    }

    @ApiModelProperty(value = "主键")
    @TableId
    private Long appId;

    @ApiModelProperty(value = "应用名称")
    private String appName;

    @ApiModelProperty(value = "应用秘钥")
    private String appSecret;

    @ApiModelProperty(value = "可用平台")
    private String platform;

    @ApiModelProperty(value = "是否启用")
    private Boolean enabled;

    @ApiModelProperty(value = "可用消息条数")
    private Long msgCount;

    /**
     * 发送次数统计
     */
    @ApiModelProperty(value = "发送次数累计")
    private Long sendNum;
    /**
     * 明细成功统计
     */
    @ApiModelProperty(value = "明细成功数累计")
    private Long itemSucc;
    /**
     * 明细总数统计
     */
    @ApiModelProperty(value = "明细总数累计")
    private Long itemCount;
    /**
     * 消耗统计
     */
    @ApiModelProperty(value = "消耗/花费短信条数累计")
    private Long costCount;
    /**
     * 合计总数统计
     */
    @ApiModelProperty(value = "合计条数累计")
    private Long totalCount;
    /**
     * 充值次数统计
     */
    @ApiModelProperty(value = "充值次数")
    private Long payNum;
    /**
     * 充值总数统计
     */
    @ApiModelProperty(value = "充值条数累计=可用数+消耗数")
    private Long payCount;
    /**
     * 充值金额总数统计
     */
    @ApiModelProperty(value = "充值金额累计")
    private Double payAmount;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    private Date createTime;

    @ApiModelProperty(value = "修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", locale = "zh", timezone = "GMT+8")
    private Date updateTime;

    @ApiModelProperty(value = "是否全平台APP")
    private Boolean isSuper;

    /**
     * Excluded from table mapping; its value comes only from getEnabledStr.
     */
    @TableField(exist = false)
    private String enabledStr;

    @TableField(exist = false)
    private List<String> platformList;
}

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
 * @Description 事件推送定时配置实体
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("msg_event_timing_config")
public class EventTimingConfig  {
    /**
     * ID
     */
    @ApiModelProperty(value = "定时发送配置ID")
    @TableId
    private Long timingConfigId;

    /**
     * 事件推送配置ID
     */
    @ApiModelProperty(value = "推送配置ID")
    private Long configId;

    /**
     * 定时推送类型，1-时间段；2-时间点
     */
    @ApiModelProperty(value = "定时推送类型，1-时间段；2-时间点")
    private Integer timingType;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 修改时间
     */
    @ApiModelProperty(value = "修改时间")
    private Date updateTime;

    /**
     * 定时推送配置
     */
    @ApiModelProperty(value = "定时推送配置")
    private String configInfo;

}

/*
 * Plain data record whose Lombok-generated accessors carry a drug's name, specification, dose and
 * packaging fields, together with a business channel, a pre-application, an institution, a rule
 * count and create and update times.
 */
package com.garneno.cloud.ba.quake.domain.spu.entity;

import com.baomidou.mybatisplus.annotation.TableLogic;
import lombok.Data;

import java.util.Date;

/**
 * 规则集合
 */
@Data
public class EngineSpuRuleOrganInfo {

    private long id;

    private String spuId;

    //药品名称
    private String drugName;

    //规格
    private String drugSpecifications;

    //基本剂量
    private String baseDose;

    //剂量单位
    private String doseUnit;

    //包装数量
    private String packageNum;

    //包装单位
    private String packageUnit;

    private Integer ruleNum;

    private String businessChannelId;

    //业务渠道
    private String businessChannel;

    private String preAppCode;

    private String preAppName;

    //机构编码
    private String channelCode;

    //机构名称
    private String channelName;

    /**
     * MyBatis-Plus treats this column as a logical-delete flag, so its delete calls update the
     * flag instead of removing the row, and its generated queries skip flagged rows.
     */
    @TableLogic
    private String isDelete;

    private Date createTime;

    private Date updateTime;
}

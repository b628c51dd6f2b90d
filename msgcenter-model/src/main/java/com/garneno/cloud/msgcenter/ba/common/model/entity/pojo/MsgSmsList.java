/*
 * MsgSmsList is a MyBatis-Plus entity for table msg_sms_list, holding one SMS send batch with its
 * counts, status and timing. Lombok generates the accessors, builder and constructors. Fields
 * marked exist = false are not columns; they carry detail rows and display labels. The two
 * hand-written getters turn the numeric codes into Chinese labels.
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
 * @ClassName MsgSmsList
 * @Description 发送记录汇总表实体
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TableName("msg_sms_list")
public class MsgSmsList {

    @ApiModelProperty("批次ID")
    @TableId
    private Long smsListId;

    @ApiModelProperty("短信平台标识")
    private String platform;

    @ApiModelProperty("模版参数")
    private String templateArgs;

    @ApiModelProperty("是否营销(0:否 1:是)")
    private Boolean isMarket;

    @ApiModelProperty("请求耗时，毫秒")
    private Long milliSeconds;

    @ApiModelProperty("消息内容")
    private String msgContent;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("消息模板ID(0 表示无需模板)")
    private Long templateId;

    @ApiModelProperty("短信标题")
    private String msgTitle;

    @ApiModelProperty("短信字符数")
    private Integer msgChars;

    @ApiModelProperty("明细成功数")
    private Integer itemSucc;

    @ApiModelProperty("明细总数")
    private Integer itemCount;

    @ApiModelProperty("单条计数：70(含)字符以内为1条，70字符以上按67字符为1条计算")
    private Integer singleCount;

    /**
     * With singleCount 2, itemSucc 5 and itemCount 6, costCount is 10 and totalCount is 12.
     */
    @ApiModelProperty("消耗/花费短信条数=单条计数*明细成功数")
    private Integer costCount;

    @ApiModelProperty("合计条数=单条计数*明细总数")
    private Integer totalCount;

    @ApiModelProperty("发送时间")
    private Date sendTime;

    @ApiModelProperty("发送状态：0待发送，1已发送，2处理中，3已取消")
    private Integer sendStatus;

    @ApiModelProperty("发送方式：0立即发送，1定时发送")
    private Integer sendWay;

    @ApiModelProperty("应用ID")
    private Long appId;

    @ApiModelProperty("用户ID")
    private Long userId;

    //非数据库字段
    @TableField(exist = false)
    private List<MsgSmsDetail> detailList;
    @TableField(exist = false)
    private String userName;
    @TableField(exist = false)
    private String sendWayStr;
    @TableField(exist = false)
    private String sendStatusStr;

    /**
     * These constants match the codes that getSendWayStr and getSendStatusStr translate.
     */
    public static final Integer SENDWAY_0 = 0;//立即发送
    public static final Integer SENDWAY_1 = 1;//定时发送

    public static final Integer SENDSTATUS_0 = 0;
    public static final Integer SENDSTATUS_1 = 1;
    public static final Integer SENDSTATUS_2 = 2;
    public static final Integer SENDSTATUS_3 = 3;
    /**
     * 发送方式说明
     */
    public String getSendWayStr() {
        // A null sendWay counts as immediate, and any non-zero value, even an unknown one, gives
        // the scheduled label.
        return (sendWay==null || sendWay==0) ? "立即发送" : "定时发送";
    }

    /**
     * 发送状态说明
     */
    public String getSendStatusStr() {
        // The null check must come first, because switching on a null Integer unboxes it and
        // throws NullPointerException.
        if(sendStatus==null){
            return "";
        }
        switch(sendStatus){
            case 0:
                return "待发送";
            case 1:
                return "已发送";
            case 2:
                return "处理中";
            case 3:
                return "已取消";
            // Codes outside 0 to 3 give an empty label rather than an error.
            default:
                return "";
        }
    }
}

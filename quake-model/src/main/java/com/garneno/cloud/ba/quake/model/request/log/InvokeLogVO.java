/*
 * Holds one prescription-check invocation log record as a flat object with no logic of its own.
 * Lombok's @Data generates the getters, setters, equals and hashCode used to read and fill it. The
 * Swagger labels describe each field in the generated API docs. The create and update times are
 * kept as strings, so no date parsing happens here. isDelete carries MyBatis-Plus's @TableLogic,
 * so mapped queries treat it as a logical-delete flag rather than removing rows.
 */
package com.garneno.cloud.ba.quake.model.request.log;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description: 调用日志实体类
 */
@Data
public class InvokeLogVO extends ToString {
    /**
     * 物理主键
     */
    @ApiModelProperty("物理主键")
    private Long id;
    /**
     * 编码
     */
    @ApiModelProperty("逻辑主键")
    private String code;
    /**
     * 平台处方编号
     */
    @ApiModelProperty("平台处方编号")
    private String jztClaimNo;
    /**
     * his处方编号
     */
    @ApiModelProperty("处方原始编号")
    private String hisEpCode;
    /**
     * 开方来源
     */
    @ApiModelProperty("处方来源")
    private String prescriptionSource;
    /**
     * 开方应用编码
     */
    @ApiModelProperty("开方应用")
    private String preAppCode;
    /**
     * 开方应用名称
     */
    @ApiModelProperty("开方应用名称")
    private String preAppName;
    /**
     * 内部调用渠道code
     */
    @ApiModelProperty("内部调用渠道code")
    private String businesschannelId;
    /**
     * 内部调用渠道名称
     */
    @ApiModelProperty("内部调用渠道名称")
    private String businesschannel;
    /**
     * 科室编码
     */
    @ApiModelProperty("科室编码")
    private String departmentCode;
    /**
     * 机构编码
     */
    @ApiModelProperty("机构编码")
    private String organCode;
    /**
     * 调用结果
     */
    @ApiModelProperty("调用结果")
    private String invokeResult;
    /**
     * 审方结果
     */
    @ApiModelProperty("审方结果")
    private String checkResult;

    /**
     * 审方结果详情json字符串
     */
    @ApiModelProperty("审方结果详情json字符串")
    private String checkResultDetail;
    /**
     * 第一等级错误
     */
    @ApiModelProperty("第二等级错误")
    private String firstLevelError;
    /**
     * 第二等级错误
     */
    @ApiModelProperty("第一等级错误")
    private String secondLevelError;
    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private String createTime;
    /**
     * 更新时间
     */
    @ApiModelProperty("更新时间")
    private String updateTime;
    /**
     * 逻辑删除标志
     */
    @ApiModelProperty("逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * 机构名称
     */
    @ApiModelProperty("机构名称")
    private String name;

    /**
     * Unlike the other fields, this one has no ApiModelProperty, so it gets no description in the
     * API docs. The code does not tie it to jztClaimNo or hisEpCode.
     */
    private String prescriptionNo;
}

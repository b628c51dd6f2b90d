/*
 * Carries a query result as a list of operation log entries, each holding time, status, operator
 * and reason; Lombok generates accessors.
 */
package com.garneno.cloud.ba.quake.model.response.tcm;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@ApiModel
public class TcmRuleOperatorLogQueryResponse {

    @ApiModelProperty(value = "日志项集合")
    private List<OperatorLog> logs;

    @Data
    @ApiModel
    public static class OperatorLog {

        /**
         * Jackson writes the time as a second-precision string at the GMT+8 offset, independent of
         * server time zone.
         */
        @ApiModelProperty(value = "操作时间")
        @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
        private Date createTime;

        @ApiModelProperty(value = "操作状态")
        private String logOperatorType;

        @ApiModelProperty(value = "操作人")
        private String operatorName;

        @ApiModelProperty(value = "操作原因")
        private String logOperatorMsg;

    }
}

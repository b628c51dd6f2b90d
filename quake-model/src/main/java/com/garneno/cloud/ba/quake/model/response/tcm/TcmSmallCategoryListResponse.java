/*
 * Response body for a list of small categories: each TcmRuleItem holds one category's rule
 * summary, and total carries an overall count kept apart from the items returned. Lombok @Data
 * generates the accessors that Jackson uses for serialization.
 */
package com.garneno.cloud.ba.quake.model.response.tcm;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
@ApiModel("小类列表结果")
public class TcmSmallCategoryListResponse {

    /**
     * This field has no access modifier, so it is package-private, but Lombok still generates its
     * getter and setter.
     */
    @ApiModelProperty("规则列表")
    List<TcmRuleItem> tcmRuleItems;

    @ApiModelProperty("总条数")
    private Long total;

    @Data
    @ApiModel("规则配置项")
    public static class TcmRuleItem{

        private String id;

        @ApiModelProperty("小类名称")
        private String smallCategoryName;

        @ApiModelProperty("小类编码")
        private String smallCategoryCode;

        @ApiModelProperty("规则状态")
        private Integer ruleStatus;

        @ApiModelProperty("更新人")
        private String updateBy;

        // 取到时间简写的数据 2020-02-02 22:22:22
        @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
        @ApiModelProperty("更新时间")
        private Date updateTime;

        @ApiModelProperty("规则总条数")
        private Integer commonRuleNum;

        @ApiModelProperty("小类毒性")
        private String virulenceCode;

        /**
         * Stored as an Integer flag, not a Boolean.
         */
        @ApiModelProperty("是否麻醉")
        private Integer isNarcosis;

    }

}

/*
 * Carries the result of an admin SKU list query as a list of SkuInfo rows plus a total count. The
 * list can be one page while total counts every match. Jackson serializes the whole object and
 * Swagger annotations document it.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.admin;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
@ApiModel(description = "*/")
public class AdminSkuListResponse implements Serializable {

    /**
     * sku列表
     */
    @ApiModelProperty("sku列表")
    private List<SkuInfo> list;
    /**
     * 列表总数
     */
    @ApiModelProperty("列表总数")
    private long total;


    /**
     * The deletion flag is held as a String, not a boolean. Jackson writes updateTime as
     * yyyy-MM-dd HH:mm:ss in GMT+8, so an instant at 00:30 UTC is rendered as 08:30 that day.
     */
    @Data
    @ApiModel
    public static class SkuInfo {
        /**
         * skuId
         */
        @ApiModelProperty("skuId")
        private String skuId;
        /**
         * 药品名称
         */
        @ApiModelProperty("药品名称")
        private String drugName;
        /**
         * 生产厂家
         */
        @ApiModelProperty("生产厂家")
        private String enterpriseCnName;
        /**
         * 是否主数据删除
         */
        @ApiModelProperty("是否主数据删除")
        private String bpIsDeleted;
        /**
         * 商品类型
         */
        @ApiModelProperty("商品类型")
        private String productType;
        /**
         * 更新时间
         */
        @ApiModelProperty("更新时间")
        @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
        private Date updateTime;

        /**
         * 规格
         */
        @ApiModelProperty("规格")
        private String drugSpecifications;
        /**
         * 剂型
         */
        @ApiModelProperty("剂型")
        private String drugDosageForm;

        /**
         * 替换SKUID
         */
        @ApiModelProperty("替换SKUID")
        private String duplicateSku;

        /**
         * spuId
         */
        @ApiModelProperty("spuId")
        private String spuSid;


    }
}

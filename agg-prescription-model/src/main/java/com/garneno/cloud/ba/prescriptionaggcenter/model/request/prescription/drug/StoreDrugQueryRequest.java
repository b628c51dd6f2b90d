/*
 * Request for checking the stock of listed drugs across stores chosen by channel, explicit store
 * IDs or organization; each drug entry carries a code and a required quantity. Lombok generates
 * the accessors, and the outer equals/hashCode ignore BaseRequestVo fields.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.StringJoiner;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

@ApiModel
@Data
@EqualsAndHashCode(callSuper = false)
public class StoreDrugQueryRequest extends BaseRequestVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "机构编码", required = false)
    private String orgCode;

    @ApiModelProperty(value = "渠道服务编码，查询该渠道对应店铺", required = false)
    private String channelCode;

    @ApiModelProperty("药品名称和id组")
    @Size(min = 1, message = "药品信息不能为空")
    @NotNull(message = "药品信息不能为空")
    @Valid
    private List<DrugSimpleInfo> drugSimpleInfos;


    /**
     * 药品分类  1=三方药品  2=主数据标品
     */

    @ApiModelProperty(value = "药品分类，1=三方药品 2=主数据标品", required = true)
    @NotNull(message = "药品分类必填")
    @Min(value = 1,message = "药品分类不在范围内:【1,2】")
    @Max(value = 2,message = "药品分类不在范围内:【1,2】")
    private Integer drugType;

    /**
     * 库存查询类型
     * 1=渠道服务编码
     * 2=指定店铺ID组
     * 3=按机构配置
     * 不同的查询类型，必填项校验有所差异
     */
    @ApiModelProperty(value = "库存查询类型,1=渠道服务编码、2=指定店铺ID组、3=按机构配置。不同的查询类型，必填项校验有所差异", required = true)
    @NotNull(message = "库存查询类型必填")
    @Min(value = 1,message = "库存查询类型不在范围内:【1,2,3】")
    @Max(value = 3,message = "库存查询类型不在范围内:【1,2,3】")
    private Integer searchType;

    @ApiModelProperty(value = "店铺ID集合，最多60个", required = false)
    @Size( max = 60 , message = "店铺ID集合不能超过60个" )
    private List< Long > storeIds;

    @Data
    @EqualsAndHashCode
    public static class DrugSimpleInfo {

        public DrugSimpleInfo() {

        }

        @Override
        public String toString() {
            // Replaces the Lombok-generated toString and prints drugCode under the key skuId; for
            // drugName "A", drugCode "X1" and skuNeedNumber 2 it yields 药品信息[drugName='A',
            // skuId='X1', skuNeedNumber=2].
            return new StringJoiner(", ", "药品信息[", "]")
                    .add("drugName='" + this.drugName + "'")
                    .add("skuId='" + this.drugCode + "'")
                    .add("skuNeedNumber=" + this.skuNeedNumber)
                    .toString();
        }

        @ApiModelProperty("药品名称")
        private String drugName;

        @ApiModelProperty(value = "药品id", required = true)
        @NotBlank(message = "药品id不能为空")
        private String drugCode;


        /**
         * Only presence is checked, so zero or negative quantities pass validation.
         */
        @ApiModelProperty(value = "药品所需库存", required = true)
        @NotNull(message = "药品所需库存不能为空")
        private Integer skuNeedNumber;
    }

}

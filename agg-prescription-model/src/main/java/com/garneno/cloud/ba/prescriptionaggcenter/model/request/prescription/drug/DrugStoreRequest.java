/*
 * Request body for looking up stores by channel, explicit store IDs or organization, for given
 * drug codes or SKU IDs and a delivery position. Lombok generates the accessors, and
 * equals/hashCode compare only the fields declared here, not those of BaseRequestVo.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.validator.constraints.Range;

@ApiModel
@Data
@EqualsAndHashCode(callSuper = false)
public class DrugStoreRequest extends BaseRequestVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty("机构编码")
    private String orgCode;

    @ApiModelProperty(value = "渠道服务编码，查询该渠道对应店铺" , required = true)
    @NotBlank(message = "channelCode 渠道服务编码不能为空")
    private String channelCode;

    @ApiModelProperty("三方药品编码")
    @Size( max = 50 , message = "drugCodes 三方药品编码不能超过60个" )
    private List< String > drugCodes;

    @ApiModelProperty("标品Id")
    @Size( max = 50 , message = "skuIds 标品Id集合不能超过60个" )
    private List< String > skuIds;

    @ApiModelProperty("定位经度")
    @Range( min = 0 , max = 180 , message = "经度的取值范围 0-180" )
    private Double longitude;

    @ApiModelProperty("定位纬度")
    @Range( min = 0 , max = 90 , message = "纬度的取值范围 0-90" )
    private Double latitude;

    @ApiModelProperty(value = "送货地址经度" , required = true)
    @NotNull( message = "addressLongitude 送货地址经度不能为空" )
    @Range( min = 0 , max = 180 , message = "经度的取值范围 0-180" )
    private Double addressLongitude;

    @ApiModelProperty(value = "送货地址纬度" , required = true)
    @NotNull( message = "addressLatitude 送货地址纬度不能为空" )
    @Range( min = 0 , max = 90 , message = "纬度的取值范围 0-90" )
    private Double addressLatitude;

    @ApiModelProperty("店铺ID集合，最多60个")
    @Size( max = 60 , message = "storeIds 店铺ID集合不能超过60个" )
    private List< String > storeIds;
    /**
     * 1  渠道服务编码
     * 2 指定店铺Id组
     * 3 按机构配置 ， 为 2 店铺编码必填
     * 3 机构编码必填
     */
    @ApiModelProperty(value = "流向类型：1  渠道服务编码  2 指定店铺Id组  3 按机构配置 ，为 2 店铺编码必填  3 机构编码必填" , required = true)
    @NotNull( message = "searchType 流向类型" )
    @Range( min = 1 , max = 3 , message = "searchType 流向类型：1  渠道服务编码  2 指定店铺Id组  3 按机构配置 " )
    private Integer searchType;

}

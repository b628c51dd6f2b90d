/*
 * Response data describing one store: its merchant, position, medical-insurance support, delivery
 * options and the drugs offered there. Lombok generates the accessors, and Swagger documents each
 * field from its annotation.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@ApiModel
@Data
public class StoreDTO {

    @ApiModelProperty("所属商家Id")
    private String merchantId;
    @ApiModelProperty("所属商家名称")
    private String merchantName;
    @ApiModelProperty("店铺名称")
    private String storeName;
    @ApiModelProperty("店铺Id")
    private String storeId;

    @ApiModelProperty("店铺logo")
    private String logoUrl;

    @ApiModelProperty("店铺经度")
    private Double latitude;

    @ApiModelProperty("店铺维度")
    private Double longitude;

    /**
     * These insurance flags hold the strings "0" or "1", so callers compare them as text rather
     * than as numbers.
     */
    @ApiModelProperty("医保状态：0不支持;1支持")
    private String medicalInsuranceStatus;

    @ApiModelProperty("医保对接系统 对应 misc.code(MERCHANT_WEB_STORE_MEDICAL_INSURANCE_SYS_CODE)")
    private String medicalInsuranceSysCode;

    @ApiModelProperty("统筹医保: 0-不支持;1-支持")
    private String medicalInsuranceOverall;

    @ApiModelProperty("个人医保: 0-不支持;1-支持")
    private String medicalInsurancePersonal;

    @ApiModelProperty("线上结算: 0-不支持;1-支持")
    private String medicalInsuranceOnlinePayType;

    @ApiModelProperty("线下结算: 0-不支持;1-支持")
    private String medicalInsuranceOfflinePayType;

    @ApiModelProperty("配送地址与店铺距离 单位:米")
    private Double addressDistancd;

    @ApiModelProperty("定位地址与店铺距离 单位:米")
    private Double userDistance;

    @ApiModelProperty("是否在电子围栏内")
    private Boolean electronicFence;

    /**
     * Unlike the insurance flags above, the delivery flags use Integer 0 or 1, so checks must
     * match each field's type.
     */
    @ApiModelProperty("是否支持专送{0:否}{1：是}")
    private Integer isThirdToStore;

    @ApiModelProperty("支持自配送{0:否}{1：是}")
    private Integer isStoreDelivery;

    @ApiModelProperty("支持自动转商家配送{0:否}{1：是}")
    private Integer isMerchantSpecialDelivery;

    @ApiModelProperty("是否支持快递物流{0:否}{1:是}")
    private Integer isExpressDelivery;

    /**
     * The codes are kept as strings, mostly in steps of ten.
     */
    @ApiModelProperty("类型：0 其他， 10 普通 ，20 慢病重症  30 院内品种 40  外延品种 50  不限 60 中药 70 非中药")
    private String confType;

    @ApiModelProperty("类型：1云仓，2 社会药房  3 院内药房")
    private String pharmacyType;

    @ApiModelProperty("店铺标识")
    private String sysSource;

    /**
     * Each store carries its own nested list of drug entries.
     */
    @ApiModelProperty("商品信息")
    private List<StoreDrugDTO> storeDrugDTOList;

}

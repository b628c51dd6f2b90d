/*
 * Carries one drug's codes, naming, dosage, pricing and category flags as plain data; Lombok @Data
 * generates its accessors and equality, and no field is derived from or checked against another.
 */
package com.garneno.cloud.ba.quake.model.request.dic;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.math.BigDecimal;

/**
 * DrugVO
 *
 * @description: 药品实例
 **/
@Data
public class DrugVO extends ToString {
    private String drugCscCode;
    private String code;
    /**
     * Paired fields such as code and drugCode are stored separately, so setting one leaves the
     * other unchanged.
     */
    private String drugCode;
    private String name;
    private String drugName;
    private String genericName;
    private String spec;
    private String drugSpec;
    private String dosageForm;
    private String drugRouteCode;
    private String route;
    private String drugRoute;
    private String frequencyCode;
    private String frequency;
    /**
     * Primitive doses default to 0 when unset, which cannot be told apart from a real zero.
     */
    private float onceDose;
    private float dailyDose;
    private float totalDose;
    private String doseUnit;
    private BigDecimal amount;
    private double drugUnitPrice;
    private double drugQty;
    private String drugQtyUnit;
    private boolean antiBacter;
    private boolean basic;
    private boolean injection;
    private boolean anesthetic;
    /**
     * Unlike the boolean flags around it, this is an int, so it can hold more than two values and
     * defaults to 0.
     */
    private int psychotropic;
    private boolean costly;
    private boolean toxic;
    private boolean biological;
    private boolean precursor;
    private boolean medicareSpecial;
    private boolean monitor;
    /**
     * Days and dates are plain strings, and no format is checked here.
     */
    private String medicalDays;
    private String beginDate;
    private String endDate;

    @ApiModelProperty("spu编码")
    private String spuId;

    @ApiModelProperty("sku编码")
    private String skuId;
}

package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import com.garneno.cloud.ba.pharmacycenter.model.request.BaseRequestVo;

import java.util.List;

import javax.validation.constraints.Size;

import lombok.Data;

/**
 * 平台字典-药品规格表
 */
@Data
public class PlatDrugSpecificationVo extends BaseRequestVo {

    /**
     * 商品ID
     */
    @Size(max=100,message = "skuIds  不能超过100个")
    private List<Long> skuIds;
    /**
     * 通用名
     */
    private String genericName;

    /**
     * 厂家名称
     */
    private String nameOfEnterprise;

    /**
     * 是否需要AI加工：0-不需要,默认; 1-需要
     */
    private int resRequestAI;
}

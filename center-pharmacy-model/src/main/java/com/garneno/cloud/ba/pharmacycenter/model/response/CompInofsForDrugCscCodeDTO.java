package com.garneno.cloud.ba.pharmacycenter.model.response;

import lombok.Data;

//药品数据补充逻辑,通过获取药司内码厂家相关信息
@Data
public class CompInofsForDrugCscCodeDTO {

    //外部药品编码
    private String drugCscCode;

    //药品厂商代码
    private String compCode;

    //药品厂商名称
    private String compName;

    //药品编码(内部使用)
    private String skuId;
}

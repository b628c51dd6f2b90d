/*
 * Message-queue payload describing one drug commodity: its names, specification, approval and
 * registration numbers, maker, packaging, type and status flags, all kept as Strings, with
 * Lombok-generated accessors.
 */
package com.garneno.cloud.ba.idic.model.response.log;

import com.imedcloud.common.base.ToString;
import lombok.Data;

/**
 * MQ消息内容
 */
@Data
public class IdicMsgConsumptionContentDTO extends ToString {
    private String genericName;

    private String skuName;

    private String specification;

    private String approvalNumber;

    private String factory;

    private String packingUnit;

    private String dosageForm;

    private String drugType;

    private String drugStandardCodde;

    private String commodityType;

    private String deleteStatus;

    private String brandName;

    private String cfdaId;

    /**
     * 国际条形码
     */
    private String barCode;

    private String registrationNo;

    /**
     * 中药产地
     */
    private String chineseMedicinalPlaceOfOrigin;

    /**
     * Held as a single String rather than a structured type, so this bean does not parse its JSON
     * content.
     */
    private String sourceSkuIdJson;

    /**
     * 相同商品id
     */
    private String duplicateSku;
}

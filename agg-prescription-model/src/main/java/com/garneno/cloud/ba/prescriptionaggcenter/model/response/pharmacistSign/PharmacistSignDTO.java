/*
 * Serializable holder for a pharmacist's identifier, automatic-signing status and data-sync
 * timestamp, with accessors generated by Lombok.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.pharmacistSign;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description 药师签名信息
 */
@Data
public class PharmacistSignDTO implements Serializable {

    @ApiModelProperty(value = "药师uniqueId")
    private String uniqueId;

    @ApiModelProperty(value = "自动签名状态")
    private String selfSign;

    /**
     * The timestamp is stored as a String, not as a numeric or date type.
     */
    @ApiModelProperty(value = "同步数据时间戳")
    private String timeStampSignData;


}

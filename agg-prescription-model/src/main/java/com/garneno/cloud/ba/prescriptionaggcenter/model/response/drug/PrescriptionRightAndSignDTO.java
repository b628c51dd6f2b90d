/*
 * Response model that reports whether a prescriber holds prescription rights and gives the URL of
 * their electronic signature; Lombok generates its accessors.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.response.drug;

import com.imedcloud.common.base.ToString;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description : 处方权、电子签名
 */
@ApiModel
@Data
public class PrescriptionRightAndSignDTO extends ToString {

    /**
     * This flag is a String, not a boolean: "0" means no and "1" means yes.
     */
    @ApiModelProperty(value = "是否有处方权（0否，1是）")
    private String  canPrescriptionRight;

    @ApiModelProperty(value = "电子签名url")
    private String electronicSignatureUrl;


}

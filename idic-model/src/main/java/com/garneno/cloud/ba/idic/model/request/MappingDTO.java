/*
 * Links orgDrugId to platDrugId with an operatingType string, through public fields.
 */
package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;

@Data
public class MappingDTO {
    public Long orgDrugId;
    public Long platDrugId;
    public String operatingType;
}

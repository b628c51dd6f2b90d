/*
 * Paged frequency filter by label, integer codes, interval and frequency count; no field is
 * validated here, and the accessors come from Lombok @Data.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.tcm;

import com.garneno.cloud.ba.pharmacycenter.model.request.BasePageRequestVo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

@Data
@ApiModel(description = "*/")
public class TcmQueryFrequencyPageReq extends BasePageRequestVo {

    private String label;

    private List<Integer> values;

    private Integer tcmInterval;

    private Integer tcmFrequency;
}

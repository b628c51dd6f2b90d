/*
 * One page of drug config rows, with a total count.
 */
package com.garneno.cloud.ba.quake.model.response.ruleconfig;

import java.util.List;

import lombok.Data;

@Data
public class DrugConfigResponse {

    private List<DrugConfigInfoDto> list;
    private Long total;
}

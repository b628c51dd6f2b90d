/*
 * Holds an SPU's identity fields with two maps from a String key to a list of Rule, one for the
 * SPU itself and one for its drugCscCode.
 */
package com.garneno.cloud.ba.quake.model.response.spu;

import com.garneno.cloud.ba.quake.model.response.rule.Item.detail.Rule;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class SpuRuleDetailDTO {

    private String spuId;

    private String drugName;

    private String drugSpecifications;

    private String drugCscCode;

    private String pageUnit;


    private Map<String, List<Rule>> spuRuleDetail;

    private Map<String, List<Rule>> drugCscCodeRuleDetail;

}

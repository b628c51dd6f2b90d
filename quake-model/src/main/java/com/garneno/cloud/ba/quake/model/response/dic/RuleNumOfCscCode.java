/*
 * Rule count for one drug CSC code, with the count held as a String.
 */
package com.garneno.cloud.ba.quake.model.response.dic;

import lombok.Data;

@Data
public class RuleNumOfCscCode {

    private String drugCscCode;
    private String ruleNum;
}

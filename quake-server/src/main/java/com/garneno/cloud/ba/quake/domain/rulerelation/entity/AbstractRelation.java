/*
 * Abstract relation base holding ruleType, ruleFromType, ruleId and drugCscCode, with Lombok @Data
 * generating accessors, equals and hashCode.
 */
package com.garneno.cloud.ba.quake.domain.rulerelation.entity;

import com.imedcloud.common.base.ToString;
import lombok.Data;

@Data
public abstract class AbstractRelation extends ToString implements Relation {

    private String ruleType;

    private String ruleFromType;

    private Long ruleId;

    private String drugCscCode;
}

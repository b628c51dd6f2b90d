/*
 * Empty marker type, implemented by AbstractRelation, grouping relation entities under one type.
 */
package com.garneno.cloud.ba.quake.domain.rulerelation.entity;

public interface Relation {
}

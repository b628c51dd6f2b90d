/*
 * Plain bean of query filters and paging values; Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.garneno.cloud.ba.quake.model.request.dic;

import lombok.Data;

@Data
public class OrganDrugContentVO {

    private String mappingExamineStatus;
    private String cscStandardCode;
    private String custCode;
    private String mappingStatus;
    private String productName;
    private String enterpriseName;
    private String commonRuleStatus;
    /**
     * Boxed, so an unset count stays null; the int paging fields below default to zero.
     */
    private Integer commonRuleCount;
    private int pageIndex;
    private int pageSize;
    private int current;
    private int size;
    private String orgCode;
}

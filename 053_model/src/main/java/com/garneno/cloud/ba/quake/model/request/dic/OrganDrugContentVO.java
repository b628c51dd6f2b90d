/*
 * Holds search filters and two pairs of paging values, with accessors generated by Lombok @Data.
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
     * Boxed, so it stays null when unset, while the int paging fields below default to 0.
     */
    private Integer commonRuleCount;

    private int pageIndex;

    private int pageSize;

    private int current;

    private int size;


}

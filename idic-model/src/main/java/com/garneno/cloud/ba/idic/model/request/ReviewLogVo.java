/*
 * Carries one review log entry as a mutable bean whose Lombok setters return this, so calls chain.
 */
package com.garneno.cloud.ba.idic.model.request;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of ReviewLog; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class ReviewLogVo {

    private Long id;

    private String createTime;

    private String isDeleted;

    private String notes;

    private String operaModule;

    private String operator;

    private String operatorId;

    /**
     * Text, unlike the Long id, so matching the two needs a conversion.
     */
    private String parentId;

    private String serviceStates;

    private String updateTime;
}

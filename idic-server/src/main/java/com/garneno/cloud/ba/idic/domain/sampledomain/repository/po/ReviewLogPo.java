/*
 * Maps one row of the review_log table: operator, operatorId, operaModule, notes and
 * serviceStates, with a parentId and timestamps, all stored as text.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of ReviewLog; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("review_log")
public class ReviewLogPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String createTime;

    private String isDeleted;

    private String notes;

    private String operaModule;

    private String operator;

    private String operatorId;

    /**
     * parentId is a String while id is a Long, so matching one against the other needs a
     * conversion.
     */
    private String parentId;

    private String serviceStates;

    private String updateTime;
}

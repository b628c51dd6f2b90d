/*
 * Log row keyed by a Long id and rule id; operation, create and update times are plain strings, so
 * no date parsing happens here.
 */
package com.garneno.cloud.ba.quake.model.request.log;

import java.util.Date;

import lombok.Data;

@Data
public class UnionCheckPrescriptionLogVO {

    private Long id;
    private String code;
    private Long ruleId;
    private String ruleType;
    private String operatonCode;
    private String operationName;
    private String operationStatus;
    private String operationTime;
    private String createTime;
    private String updateTime;
}

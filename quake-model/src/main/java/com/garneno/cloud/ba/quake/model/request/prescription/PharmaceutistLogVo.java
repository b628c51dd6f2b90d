/*
 * Request object of String filter fields plus two int fields, p and size, with accessors, equals,
 * hashCode and toString generated by Lombok @Data.
 */
package com.garneno.cloud.ba.quake.model.request.prescription;

import lombok.Data;

@Data
public class PharmaceutistLogVo {
    private String code;
    private String jztClaimNo;
    private String hisEpCode;
    private String businessChannel;
    private String beginTime;
    private String endTime;
    private String organName;
    private String submitType;
    private String checkResult;
    private String invokeResult;
    private String handOutStatus;
    private String pharmacistCheckMode;
    /**
     * Unset, p and size stay 0, while unset String fields stay null.
     */
    private int p;
    private int size;
}

/*
 * Holds the user id, mobile number and messaging mobile number of one practitioner account.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.feign.proxy.dto;

import lombok.Data;

/**
 * 从业人员对应的账号：用户id、手机号与发短信用的手机号
 */
@Data
public class SimpleUserDto {

    private String userId;

    private String mobile;

    private String mobileForMsg;
}

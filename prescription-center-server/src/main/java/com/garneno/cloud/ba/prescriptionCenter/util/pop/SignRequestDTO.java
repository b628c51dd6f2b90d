/*
 * Carries six plain string fields, and Lombok @Data generates getters, setters, equals, hashCode
 * and toString for them.
 */
package com.garneno.cloud.ba.prescriptionCenter.util.pop;

import lombok.Data;

/**
 * POP 网关加签参数
 */
@Data
public class SignRequestDTO {
    private String cmd;
    private String platform;
    private String source;
    private String timestamp;
    private String operator;
    private String body;
}

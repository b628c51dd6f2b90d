/*
 * Lombok-generated data holder for a customer code and its system type.
 */
package com.garneno.cloud.ba.prescriptionCenter.job;

import lombok.Data;

@Data
public class ErpJobParam {
    //客户
    private String custCode;
    //客户系统类型
    private String systemType;
}

/*
 * Pairs a hospital code with a department code for lookups; the explicit two-argument constructor
 * means the class has no no-argument constructor.
 */
package com.garneno.cloud.ba.quake.domain.dic.organ.entity;

import lombok.Data;

/**
 * 查询机构
 */
@Data
public class OrganInfo {
    private String hospitalCode;
    private String departMentCode;
    public OrganInfo(String hospitalCode,String departMentCode){
        this.hospitalCode=hospitalCode;
        this.departMentCode=departMentCode;
    }
}

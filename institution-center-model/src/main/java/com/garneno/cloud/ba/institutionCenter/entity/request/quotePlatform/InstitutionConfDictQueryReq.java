/*
 * Selects an institution's configured dictionaries by institution code and application code only,
 * with no p or size fields.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform;

import java.io.Serializable;
import lombok.Data;

/**
 * 配置管理-机构字典查询
 */
@Data
public class InstitutionConfDictQueryReq implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionCode;
    private String applicationCode;
}

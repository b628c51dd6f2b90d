/*
 * Filters an institution's drug list by a single code or a codeList, plus name, mnemonics, drug
 * source name and integer status, with p defaulting to 1 and size to 10.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 机构药品列表查询
 */
@Data
public class OrgDrugListVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String institutionCode;
    private String applicationCode;
    private String code;
    private List<String> codeList;
    private String name;
    private String mnemonics;
    private String drugSourceName;
    private Integer status;
    private Integer p = 1;
    private Integer size = 10;
}

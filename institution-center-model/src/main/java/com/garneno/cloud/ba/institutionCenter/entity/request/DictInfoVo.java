/*
 * Carries one dictionary type together with the list of codes to look up under it.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 字典查询：字典类型与编码列表
 */
@Data
public class DictInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dictType;
    private List<String> codes;
}

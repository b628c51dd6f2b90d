/*
 * Maps one plat_tcm_diagnosis row. Each entry carries a code, a name and a level, and refers to
 * its parent both by code and by numeric id.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 中医字典（主数据下发，id 由主数据给定）
 */
@Data
@TableName("plat_tcm_diagnosis")
public class PlatTcmDiagnosis implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IdType.INPUT makes MyBatis-Plus insert whatever id the object already carries.
     */
    @TableId(type = IdType.INPUT)
    private Long id;

    private String name;

    private String code;

    private String classLevel;

    private String parentCode;

    private Integer parentId;

    private String isDeleted;
}

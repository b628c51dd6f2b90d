/*
 * Maps one plat_use_drug_frequency row. Its code is the lookup key used by the frequency service.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 平台给药频次
 */
@Data
@TableName("plat_use_drug_frequency")
public class PlatUseDrugFrequency implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String code;

    private String name;

    /**
     * coefficient, duration and frequency are all Strings, so any arithmetic on them needs parsing
     * first.
     */
    private String coefficient;

    private String duration;

    private String frequency;

    private String createTime;

    private String updateTime;

    private String isDeleted;
}

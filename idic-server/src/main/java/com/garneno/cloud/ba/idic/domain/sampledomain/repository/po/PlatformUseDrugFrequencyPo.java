/*
 * Maps one row of the platform_use_drug_frequency table: code, name, abbreviation, coefficient and
 * syncCode with remarks and time columns, every one persisted.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformUseDrugFrequency; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_use_drug_frequency")
public class PlatformUseDrugFrequencyPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String abbreviation;

    private String code;

    /**
     * coefficient is stored as a String, so this class does not check that it holds a number.
     */
    private String coefficient;

    private String createTime;

    private String isDeleted;

    private String name;

    private String remarks;

    private String syncCode;

    private String updateTime;
}

/*
 * Maps one row of the platform_drug_atc table, where each row has atcGrade and parentNode columns,
 * plus four non-persisted values, atcCodeByClick, atcCodes, beginTime and endTime, that travel
 * with the row.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import java.util.Set;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformDrugAtc; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_drug_atc")
public class PlatformDrugAtcPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String atcCode;

    @TableField(exist = false)
    private String atcCodeByClick;

    /**
     * atcCodes holds a set of codes separate from the single stored atcCode; neither it nor
     * atcCodeByClick is part of generated SQL.
     */
    @TableField(exist = false)
    private Set<String> atcCodes;

    private String atcGrade;

    @TableField(exist = false)
    private String beginTime;

    private String classifyName;

    private String classifyNameEn;

    @TableField(exist = false)
    private String endTime;

    private String parentNode;

    private String updateTime;
}

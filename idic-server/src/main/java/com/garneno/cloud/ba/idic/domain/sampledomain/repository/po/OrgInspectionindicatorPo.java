/*
 * Maps one row of the org_inspectionindicator table; each indicator's limits, range operator and
 * values are kept as text in persisted columns.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of OrgInspectionindicator; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("org_inspectionindicator")
public class OrgInspectionindicatorPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String category;

    private String code;

    private String dataType;

    /**
     * maxValue and minValue are strings, so "100" sorts before "20" in a string comparison; parse
     * them before checking a measured value against the range.
     */
    private String maxValue;

    private String minValue;

    private String name;

    private String orgCode;

    private String rangeOperate;

    private String rangeValue;

    private String textValue;

    private String unit;
}

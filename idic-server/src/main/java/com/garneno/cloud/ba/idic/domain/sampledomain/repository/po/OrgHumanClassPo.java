/*
 * Maps one row of the org_human_class table plus a non-persisted orgHumanNum value; Lombok setters
 * return this for chaining.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of OrgHumanClass; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("org_human_class")
public class OrgHumanClassPo {

    @TableId(type = IdType.AUTO)
    private Long id;

    private String auditStatus;

    private String code;

    private String mapperStatus;

    private String name;

    private String orgCode;

    /**
     * Because exist = false, orgHumanNum is never selected, inserted or updated by generated SQL,
     * so rows loaded through MyBatis-Plus CRUD have it null unless code sets it.
     */
    @TableField(exist = false)
    private String orgHumanNum;

    private String orgName;

    private String platformClassCode;

    private String platformClassName;

    private String remarks;

    private String updateTime;
}

/*
 * Maps one row of the platform_unit_dic table: code, name, nameCn and type describe an entry, with
 * createUser, remark and timestamps as text columns.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of PlatformUnitDic; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("platform_unit_dic")
public class PlatformUnitDicPo {

    /**
     * Filled with the database-generated key once MyBatis-Plus inserts the row.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private String code;

    private String createTime;

    private String createUser;

    private String isDeleted;

    private String name;

    private String nameCn;

    private String remark;

    private String type;

    private String updateTime;
}

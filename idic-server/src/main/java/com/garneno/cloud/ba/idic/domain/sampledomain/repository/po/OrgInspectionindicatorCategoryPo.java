/*
 * Maps one row of the org_inspectionindicator_category table, holding only a database-generated
 * key and a name.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Table row of OrgInspectionindicatorCategory; fields shared with its DTO.
 */
@Data
@Accessors(chain = true)
@TableName("org_inspectionindicator_category")
public class OrgInspectionindicatorCategoryPo {

    /**
     * The key is null on a new object and is filled in after insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private String name;
}

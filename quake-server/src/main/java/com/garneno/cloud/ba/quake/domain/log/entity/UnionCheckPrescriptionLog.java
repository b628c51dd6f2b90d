/*
 * Row of engine_log_union_check_log, one logged operation on a rule identified by ruleId and
 * ruleType. Lombok generates the accessors; operationTime is kept as text, unlike the Date audit
 * columns.
 */
package com.garneno.cloud.ba.quake.domain.log.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("engine_log_union_check_log")
public class UnionCheckPrescriptionLog implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Key assigned by the database on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String code;
    private Long ruleId;
    private String ruleType;
    private String operatonCode;
    private String operationName;
    private String operationStatus;
    private String operationTime;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical-delete flag; MyBatis-Plus leaves deleted rows out of its generated queries and turns
     * deletes into updates of this column.
     */
    @TableLogic
    private String isDelete;
}

/*
 * Maps one row of institution_channle_relation to a Lombok @Data bean used through MyBatis-Plus.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 机构关联应用关系
 */
@Data
@TableName("institution_channle_relation")
public class InstitutionChannleRelation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Key generated by database auto-increment and filled back into the object after insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long institutionId;
    private String applicationCode;
    private String applicationName;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical-delete flag: generated deletes only update this column, and generated selects skip
     * rows marked deleted.
     */
    @TableLogic
    private String isDelete;
}

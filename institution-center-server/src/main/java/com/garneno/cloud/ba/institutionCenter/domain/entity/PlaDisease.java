/*
 * Maps one row of institution_dic_pla_disease to a Lombok @Data bean, plus three fields that exist
 * only in memory.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 平台疾病
 */
@Data
@TableName("institution_dic_pla_disease")
public class PlaDisease implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database auto-increment key, filled back into id after insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private String code;
    private String originCode;
    private String name;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical delete: removals update this column, and generated queries filter such rows out.
     */
    @TableLogic
    private String isDelete;
    /**
     * A List cannot map to one column, and exist = false keeps it out of all generated SQL, so it
     * holds values only in memory.
     */
    @TableField(exist = false)
    private List<String> concurrentName;
    @TableField(exist = false)
    private String json;
    @TableField(exist = false)
    private String operateType;
}

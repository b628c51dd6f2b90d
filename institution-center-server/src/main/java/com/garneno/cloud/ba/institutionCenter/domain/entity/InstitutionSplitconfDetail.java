/*
 * Maps one row of institution_splitconf_detail to a Lombok @Data bean handled through
 * InstitutionSplitconfDetailMapper.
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
 * 流向配置明细：配置下的药房
 */
@Data
@TableName("institution_splitconf_detail")
public class InstitutionSplitconfDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Database auto-increment key, read back into id after insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private Long splitconfId;
    /**
     * Stored as a String, unlike the Long id and splitconfId in this class.
     */
    private String drugStoreId;
    private String displayName;
    private String pharmacyType;
    private String confType;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical delete: detail rows are flagged here and dropped from generated queries.
     */
    @TableLogic
    private String isDelete;
}

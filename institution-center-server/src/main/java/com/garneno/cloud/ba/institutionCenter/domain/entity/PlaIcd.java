/*
 * Maps one row of institution_dic_pla_icd for MyBatis-Plus, with Lombok's @Data generating the
 * accessors. The database assigns id on insert, and json and operateType travel on the object but
 * are not columns.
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
 * 平台ICD版本
 */
@Data
@TableName("institution_dic_pla_icd")
public class PlaIcd implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private String code;
    private String originCode;
    private String icdVersion;
    private String icdVersionCode;
    private String icdName;
    private Date createTime;
    private Date updateTime;
    /**
     * Deletes through MyBatis-Plus become an update of this flag, and its generated queries leave
     * flagged rows out.
     */
    @TableLogic
    private String isDelete;
    @TableField(exist = false)
    private String json;
    @TableField(exist = false)
    private String operateType;
}

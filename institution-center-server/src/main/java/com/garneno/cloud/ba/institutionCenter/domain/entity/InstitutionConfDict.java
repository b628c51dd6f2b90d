/*
 * Maps one row of institution_conf_dict to a Lombok @Data bean; the controllers read and sync
 * these rows through IInstitutionConfDictService.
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
 * 配置管理-机构字典：机构在各来源下每类字典是否引用平台字典
 */
@Data
@TableName("institution_conf_dict")
public class InstitutionConfDict implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Auto-increment key, read back into id by MyBatis-Plus once the insert completes.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;
    private String institutionCode;
    private String applicationCode;
    /**
     * Held as an Integer rather than a boolean, so a row can leave it null.
     */
    private Integer isUsePlatDict;
    private String dicType;
    private String createBy;
    private String updateBy;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical delete: removals become updates of this column, and generated queries filter such
     * rows out.
     */
    @TableLogic
    private String isDelete;
}

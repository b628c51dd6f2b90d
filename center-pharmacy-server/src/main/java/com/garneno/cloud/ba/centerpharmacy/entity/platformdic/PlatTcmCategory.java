/*
 * Maps one plat_tcm_category row: a category code and name, create and update times, and the names
 * and ids of who created and last updated it.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 中药大类
 */
@Data
@TableName("plat_tcm_category")
public class PlatTcmCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String categoryCode;

    private String categoryName;

    private Date createTime;

    private Date updateTime;

    /**
     * Soft-delete flag stored as a String, not a number.
     */
    private String isDeleted;

    private String updateBy;

    private String updateById;

    private String createBy;

    private String createById;
}

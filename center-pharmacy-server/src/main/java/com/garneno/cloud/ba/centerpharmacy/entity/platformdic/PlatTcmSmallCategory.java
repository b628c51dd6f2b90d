/*
 * Maps one plat_tcm_small_category row. It holds a small-category code and name, the code and name
 * of the category it belongs to, a virulence code, an Integer narcosis flag, indication and
 * attention text, and audit fields.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 中药小类
 */
@Data
@TableName("plat_tcm_small_category")
public class PlatTcmSmallCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String smallCategoryCode;

    private String smallCategoryName;

    private String belongCategoryCode;

    private String belongCategoryName;

    private String virulenceCode;

    private Integer isNarcosis;

    private String indications;

    private String attentions;

    private Date createTime;

    private Date updateTime;

    private String updateBy;

    private String updateById;

    private String createBy;

    private String createById;

    /**
     * A String delete flag, like PlatTcmCategory.isDeleted, while isNarcosis above is an Integer.
     */
    private String isDeleted;
}

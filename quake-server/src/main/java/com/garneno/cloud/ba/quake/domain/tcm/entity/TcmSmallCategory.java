/*
 * Maps tcm_small_category: a small category with its code and name, the code of the category it
 * belongs to, a virulence code, a narcosis flag, indications and attentions text, and creator and
 * updater columns.
 */
package com.garneno.cloud.ba.quake.domain.tcm.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("tcm_small_category")
public class TcmSmallCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String smallCategoryCode;
    private String smallCategoryName;
    /**
     * Links to the parent by category code rather than by id.
     */
    private String belongCategoryCode;
    private String virulenceCode;
    /**
     * An Integer rather than a boolean, so an unset value stays null.
     */
    private Integer isNarcosis;
    private String indications;
    private String attentions;
    private String createBy;
    private String createById;
    private String updateBy;
    private String updateById;
    private Date createTime;
    private Date updateTime;
    @TableLogic
    private String isDeleted;
}

/*
 * Maps tcm_category: a code and name with creator and updater names and ids, timestamps and a
 * logical-delete flag.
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
@TableName("tcm_category")
public class TcmCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This id comes from database auto-increment, unlike the manual rule tables whose ids are
     * generated before insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String categoryCode;
    private String categoryName;
    private String createBy;
    private String createById;
    private String updateBy;
    private String updateById;
    private Date createTime;
    private Date updateTime;
    /**
     * The column is named isDeleted here but isDelete in the spu and relation entities;
     * MyBatis-Plus flags it on delete and filters on it.
     */
    @TableLogic
    private String isDeleted;
}

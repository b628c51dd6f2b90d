/*
 * Maps one plat_dict_detail row for MyBatis-Plus. PlatDictDetailServiceImpl filters these rows by
 * dictId and deleteStatus, and exposes value and lable as code and name.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 平台字典明细：dict_id 为 MainDictTypeEnum 的 id，value 为编码，lable 为名称，delete_status 0 有效
 */
@Data
@TableName("plat_dict_detail")
public class PlatDictDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database generates this key on insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private Long dictId;

    private String value;

    private String lable;

    private Integer deleteStatus;

    private Date updateTime;
}

/*
 * Maps one plat_third_code_relation row linking an external code and name to a platform code,
 * scoped by channel, channel id and business channel id.
 */
package com.garneno.cloud.ba.centerpharmacy.entity.platformdic;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import java.util.Date;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import lombok.Data;

/**
 * 三方编码与平台编码关系，code_type 1 给药途径 2 给药频次
 */
@Data
@TableName("plat_third_code_relation")
public class PlatThirdCodeRelation implements Serializable {
    private static final long serialVersionUID = 1L;

    @TableId(type = IdType.AUTO)
    private Long id;

    private String platCode;

    private String thirdCode;

    private String thirdName;

    private String channel;

    private String channelId;

    /**
     * A String column, so the type numbers in the class comment are stored as text, e.g. "1"
     * rather than 1.
     */
    private String codeType;

    private String businessChannelId;

    private Date createTime;

    private Date updateTime;

    private String isDeleted;
}

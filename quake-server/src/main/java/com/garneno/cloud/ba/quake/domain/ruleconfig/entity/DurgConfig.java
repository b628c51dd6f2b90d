/*
 * Maps one engine_config_durg_config row through MyBatis-Plus, holding organ, pre-app, channel,
 * business-channel and center-organ codes with their names, plus a status. Besides the Lombok
 * accessors it has one helper, which prepares an instance for an update call.
 */
package com.garneno.cloud.ba.quake.domain.ruleconfig.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("engine_config_durg_config")
public class DurgConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the id on insert, so it stays null until the row is saved.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String code;
    private String organCode;
    private String organName;
    private String preAppCode;
    private String preAppName;
    private String channelCode;
    private String channelName;
    private String bussinessChannel;
    private String bussinessChannelId;
    private String centerOrganCode;
    private String centerOrganType;
    private String status;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical-delete flag: MyBatis-Plus delete calls set this column instead of removing the row,
     * and its generated queries skip deleted rows.
     */
    @TableLogic
    private String isDelete;

    /**
     * Clears what an update must not overwrite (creation time and code) and stamps the update time.
     */
    public void setNullforUpdate() {
        // Under MyBatis-Plus's default field strategy, null fields are left out of an update, so
        // the stored createTime and code keep their values.
        this.createTime = null;
        this.code = null;
        this.updateTime = new Date();
    }
}

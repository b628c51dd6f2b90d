/*
 * Maps rows of the cdss_word_exception table for MyBatis-Plus: a database-generated id, the word
 * and organ it concerns, exception details, timestamps and a logical-delete flag. Lombok @Data
 * supplies the accessors.
 */
package com.garneno.cloud.ba.quake.domain.cdss.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("cdss_word_exception")
public class CdssWordException implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String wordName;
    private Long wordNameId;
    private String organCode;
    private String organName;
    private String exceptionType;
    private String exceptionWay;
    private String failMsg;
    private Date createTime;
    private Date updateTime;
    @TableLogic
    private String isDelete;
}

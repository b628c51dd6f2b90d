/*
 * Row of the cdss_word_exception table that records an exception entry for a word and
 * organisation, with its type, way and failure message. It is mapped by MyBatis-Plus and has
 * Lombok accessors with chainable setters.
 */
package com.garneno.cloud.ba.idic.domain.cdss.po;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * (CdssWordException)实体类
 *
 */
@Data
@Accessors(chain = true)
@TableName("cdss_word_exception")
public class CdssWordException implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database auto-increment generates this key, which is copied back into the field after
     * insert.
     */
    @TableId(type = IdType.AUTO)
    private Long id;

    private Long wordNameId;

    private String wordName;

    private String organCode;

    private String organName;

    private String exceptionType;

    private String exceptionWay;

    private String failMsg;

    private Date createTime;

    private Date updateTime;

    /**
     * Deletes only mark this flag, and generated queries skip the marked rows.
     */
    @TableLogic
    private String isDelete;

}

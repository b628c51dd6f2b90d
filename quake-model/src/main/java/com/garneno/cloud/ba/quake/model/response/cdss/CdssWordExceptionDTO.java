/*
 * One word exception record for an organ: the word and its id, the exception type and handling
 * way, the failure message, a string delete flag and timestamps.
 */
package com.garneno.cloud.ba.quake.model.response.cdss;

import java.util.Date;

import lombok.Data;

@Data
public class CdssWordExceptionDTO {

    private Long id;
    private String wordName;
    private Long wordNameId;
    private String organCode;
    private String organName;
    private String exceptionType;
    private String exceptionWay;
    private String failMsg;
    private String isDelete;
    private Date createTime;
    private Date updateTime;
}

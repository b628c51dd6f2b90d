/*
 * Records one dictionary sync event: the entry id, type, dictionary type and data type, the change
 * as an updateJson string, the operating app, oftype, the target institution and application, and
 * create and update times.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * 字典同步日志
 */
@Data
public class SyncLogVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dicId;
    private String type;
    private String dicType;
    private String dataType;
    private String updateJson;
    private String operateApp;
    private String oftype;
    private String institutionCode;
    private String applicationCode;
    private String applicationName;
    private Date createTime;
    private Date updateTime;
}

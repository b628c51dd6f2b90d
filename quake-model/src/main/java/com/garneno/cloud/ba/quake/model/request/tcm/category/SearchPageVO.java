/*
 * Paged search by name and a time range; start and end times are plain Strings, so their format is
 * not checked here.
 */
package com.garneno.cloud.ba.quake.model.request.tcm.category;

import java.util.Date;

import lombok.Data;

@Data
public class SearchPageVO {

    private String name;
    private String startTime;
    private String endTime;
    private Integer pageCurrent;
    private Integer pageSize;
}

/*
 * Creator and updater names with their ids, all as Strings.
 */
package com.garneno.cloud.ba.quake.model.vo.tcm;

import lombok.Data;

@Data
public class OperatorVo {

    private String createBy;
    private String createById;
    private String updateBy;
    private String updateById;
}

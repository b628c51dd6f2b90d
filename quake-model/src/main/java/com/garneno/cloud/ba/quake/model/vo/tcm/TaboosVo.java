/*
 * Names one taboo category by code and name.
 */
package com.garneno.cloud.ba.quake.model.vo.tcm;

import lombok.Data;

@Data
public class TaboosVo {

    private String categoryCode;
    private String categoryName;
}

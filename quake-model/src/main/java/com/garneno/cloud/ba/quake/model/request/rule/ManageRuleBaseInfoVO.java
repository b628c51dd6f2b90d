/*
 * Serializable rule summary with organ code and name, rule name, state, an Integer count and two
 * times.
 */
package com.garneno.cloud.ba.quake.model.request.rule;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class ManageRuleBaseInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String organCode;
    private String organName;
    private String ruleName;
    private String state;
    private Integer count;
    /**
     * createTime is a String while updateTime is a Date, so the two are set and compared
     * differently.
     */
    private String createTime;
    private Date updateTime;
}

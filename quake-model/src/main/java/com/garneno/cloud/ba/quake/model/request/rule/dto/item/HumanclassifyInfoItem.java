/*
 * Data item with a parent id, a drug code, code/name/type/value strings, Date stamps and two flag
 * strings, with Lombok-generated accessors and equality.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto.item;

import java.util.Date;

import lombok.Data;

@Data
public class HumanclassifyInfoItem {

    private Long id;
    private Long parentId;
    private String drugCscCode;
    private String code;
    private String name;
    private String type;
    private String value;
    private Date createTime;
    private Date updateTime;
    private String isDelete;
    private String refreshFlag;
}

/*
 * Maps one row of sys_dict_item, a single labelled value that belongs to a dictionary. It carries
 * a dictionary id, a type, the label and value pair, a sort number, and description and remarks.
 * Lombok supplies the accessors.
 */
package com.garneno.cloud.ba.prescriptionCenter.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据字典项 (sys_dict_item)
 */
@Data
@TableName("sys_dict_item")
public class SysDictItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    private Integer dictId;
    private String type;
    private String label;
    private String value;
    private Integer sort;
    private String description;
    private String remarks;
}

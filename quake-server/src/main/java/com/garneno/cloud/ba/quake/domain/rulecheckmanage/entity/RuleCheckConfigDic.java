/*
 * Maps one row of the engine_config_rule_check_config_dic table through MyBatis-Plus, with Lombok
 * @Data generating accessors, equals, hashCode and toString.
 */
package com.garneno.cloud.ba.quake.domain.rulecheckmanage.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("engine_config_rule_check_config_dic")
public class RuleCheckConfigDic implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String code;
    private String name;
    private String dicType;
    private Date createTime;
    private Date updateTime;
    /**
     * Logical-delete flag: MyBatis-Plus delete calls update this column rather than removing the
     * row, and its generated queries leave out rows marked deleted.
     */
    @TableLogic
    private String isDelete;
}

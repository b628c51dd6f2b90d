/*
 * Maps one row of the org_pharmacist_info table through MyBatis-Plus, with Lombok generating the
 * getters, setters, equals and toString.
 */
package com.garneno.cloud.ba.quake.domain.circulationPrescriptionTeam.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
@TableName("org_pharmacist_info")
public class OrgPharmacistInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills id on insert by auto-increment, so a new object holds null here until it
     * is saved.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Long id;

    private String userId;
    private String employeeCenterNo;
    private String name;
    private String organCode;
    private Date createTime;
    private Date updateTime;
    /**
     * MyBatis-Plus leaves rows flagged in isDelete out of its queries and turns deletes into
     * updates of this column.
     */
    @TableLogic
    private String isDelete;
}

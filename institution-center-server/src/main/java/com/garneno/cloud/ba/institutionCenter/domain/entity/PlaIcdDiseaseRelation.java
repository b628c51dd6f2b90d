/*
 * Maps one row of table institution_dic_pla_icd_disease_relation as a MyBatis-Plus entity. Each
 * row links an ICD disease code in one ICD version to a parent ICD node or to a platform disease,
 * depending on type. @TableLogic on isDelete makes MyBatis-Plus deletes mark rows rather than
 * remove them.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;

/**
 * icd对应平台疾病表
 *
 */
@Data
@Accessors(chain = true)
@ApiModel(value = "PlaIcdDiseaseRelation对象", description = "icd关联疾病表")
@TableName("institution_dic_pla_icd_disease_relation")
public class PlaIcdDiseaseRelation implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable after recompiling; changing it breaks that.
     */
    private static final long serialVersionUID = 1L;

    /**
    * icd 疾病code
    */
    @ApiModelProperty(value = "icd 疾病code")
    private String icdDiseaseCode;

    /**
    * 如果type为1 则是icd父节点编码 如果为2  则是平台疾病编码
    */
    @ApiModelProperty(value = "如果type为1 则是icd父节点编码 如果为2  则是平台疾病编码")
    private String dieaseCode;

    /**
    * icd版本code
    */
    @ApiModelProperty(value = "icd版本code")
    private String icdCode;

    /**
    * type 1 父节点关系 2 平台疾病和icd关系
    */
    @ApiModelProperty(value = "type 1 父节点关系 2 平台疾病和icd关系")
    private String type;

    private Date createTime;

    /**
     * Like createTime, it is still a column and gets no automatic fill here.
     */
    private Date updateTime;

    /**
    * 逻辑删除
    */
    @ApiModelProperty(value = "逻辑删除")
    @TableLogic
    private String isDelete;

}

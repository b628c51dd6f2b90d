/*
 * Holds one institution honor (owning institution, type code, wording, timestamps and soft-delete
 * flag) and can nest further honors beneath it. Lombok generates the accessors, and its chained
 * setters return this so calls can be strung together.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import com.baomidou.mybatisplus.annotation.TableLogic;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
@ApiModel(value="InstitutionHonor对象", description="机构荣誉")
@Accessors(chain = true)
public class InstitutionHonorVO implements Serializable {

    private static final long serialVersionUID = 1L;


    @ApiModelProperty("主键id")
    private Long id;
    @ApiModelProperty("机构id")
    private Long institutionId;
    @ApiModelProperty("荣誉类型 1国家级  2 省级")
    private Integer honorWordType;
    @ApiModelProperty("机构荣誉词")
    private String honorWord;

    private Date createTime;
    private Date updateTime;

    @ApiModelProperty("逻辑删除")
    @TableLogic
    private String isDelete;

    /**
     * The list holds the same type, so honors can form a tree of any depth.
     */
    @ApiModelProperty("荣誉子集")
    private List<InstitutionHonorVO> institutionHonorVOList;

}

/*
 * Holds the request body for creating or updating an institution dictionary configuration. Bean
 * Validation requires applicationCode, dicType, institutionCode and auditerType to be non-empty
 * and isUsePlatDict to be non-null. Lombok generates the accessors, the builder and both
 * constructors. id, createBy and updateBy carry no constraints. @NotEmpty rejects only null or
 * empty strings, so an auditerType other than save or update still passes validation.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>Title: InstitutionConfDictCreateReq<／p>
 * <p>Description: 配置管理-机构字典表创建,更新请求对象<／p>
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel(value = "InstitutionConfDict创建,更新请求对象", description = "配置管理-机构字典表创建,更新请求对象")
public class InstitutionConfDictCreateReq implements Serializable {

    /**
     * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id
     */
    private Long id;

    /**
     * 来源编码
     */
    @ApiModelProperty("来源编码")
    @NotEmpty(message = "来源编码不能为空")
    private String applicationCode;

    /**
     * 1 true 0 flase 是否引用平台字典
     */
    @ApiModelProperty("1 true 0 flase 是否引用平台字典")
    @NotNull(message = "是否引用平台字典不能为空")
    private Integer isUsePlatDict;

    /**
     * 字典类型
     */
    @ApiModelProperty("字典类型  allergy:过敏信息,department:部门字典,disease:疾病,frequency:给药频次,drug:药品SKU,icd:icd版本," +
            "icdDisease:icd疾病表,peopleClassification:人群分类,route:给药途径,drugSpu:药品SPU")
    @NotEmpty(message = "字典类型不能为空")
    private String dicType;

    /**
     * 机构编码
     */
    @ApiModelProperty("机构编码")
    @NotEmpty(message = "机构编码不能为空")
    private String institutionCode;

    /**
     * 操作人
     */
    private String createBy;

    /**
     * 修改人
     */
    private String updateBy;

    /**
     * 新增    save
     * 修改信息   update
     */
    @ApiModelProperty("新增 save 修改信息 update")
    @NotEmpty(message = "操作方式不能为空")
    private String auditerType;

}

/*
 * Carries one platform ingredient dictionary entry as a request: code, Chinese and English names,
 * ATC name and code, and a begin/end range kept as plain strings. Lombok setters return this, so
 * calls can be chained.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.hibernate.validator.constraints.Length;

/**
 * <p>
 * 平台成分字典表
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@ToString
@ApiModel(value = "PlatformDrugChemicalComposition对象", description = "平台成分字典表")
public class PlatformDrugChemicalCompositionVo extends AbstractBaseEntity {

    @ApiModelProperty(value = "主键id")
    private Long id;

    @ApiModelProperty(value = "编码")
    private String code;


    /**
     * A Chinese name longer than 50 characters fails validation with this message, while a null
     * name passes.
     */
    @Length(max = 50,message = "长度不能超过50个字符")
    @ApiModelProperty(value = "药品成分中文名")
    private String cnName;

    @ApiModelProperty(value = "药品成分英文名")
    private String enName;

    @ApiModelProperty(value = "ATC名称")
    private String compositionTypeName;


    @ApiModelProperty(value = "ATC编码")
    private String atcCode;

    private String beginTime;

    private String endTime;
}

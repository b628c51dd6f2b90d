package com.garneno.cloud.ba.idic.model.request;

import com.imedcloud.common.model.AbstractBaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.hibernate.validator.constraints.Length;

/**
 * <p> OrgAgeClass 实体类 </p>
 */
@ApiModel(value = "OrgAgeClass对象", description = "机构年龄分类表")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class OrgAgeClassVo extends AbstractBaseEntity {

    /**
     * 主键ID
     */
    @ApiModelProperty(value = "主键ID")
    private Long id;

    /**
     * 年龄编码
     */
    @ApiModelProperty(value = "年龄编码")
    private String code;

    /**
     * 扩展编码
     */
    @ApiModelProperty(value = "扩展编码")
    private String extCode;

    /**
     * 名称
     */
    @Length(max = 50, message = "长度不能超过50个字符")
    @ApiModelProperty(value = "名称")
    private String name;

    /**
     * 年龄单位(year岁、month月、day天)
     */
    @ApiModelProperty(value = "年龄单位(year岁、month月、day天)")
    private String ageUnit;

    /**
     * 年龄最小值
     */
    @ApiModelProperty(value = "年龄最小值")
    private String ageMin;

    /**
     * 年龄最大值
     */
    @ApiModelProperty(value = "年龄最大值")
    private String ageMax;

    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码")
    private String orgCode;

    /**
     * 机构名称
     */
    @ApiModelProperty(value = "机构名称")
    private String orgName;

    /**
     * 年龄单位英文 Y岁、M月、D天
     */
    @ApiModelProperty(value = "年龄单位英文 Y岁、M月、D天")
    private String ageUnitEn;
}

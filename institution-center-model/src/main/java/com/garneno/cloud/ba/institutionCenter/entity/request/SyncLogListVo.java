/*
 * Describes a paged query for dictionary sync log entries, filtered by dictionary id and type and
 * optionally by level, institution and source. Lombok generates accessors, equals and hashCode,
 * both constructors and a builder. Paging defaults to page 1 with 10 rows.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotEmpty;

@ApiModel("字典日志")
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SyncLogListVo {

    @NotEmpty(message = "字典id不能为空")
    @ApiModelProperty(value = "字典id", required = true)
    private String dicId;

    @NotEmpty(message = "字典类型不能为空")
    @ApiModelProperty(value = "字典类型  orgAllergy:机构过敏信息," +
                                        "orgDepartment:机构部门字典," +
                                        "orgDisease:机构疾病," +
                                        "orgFrequency:机构给药频次," +
                                        "orgDrug:机构药品表," +
                                        "orgIcd:机构icd版本," +
                                        "orgIcdDisease:机构icd疾病表," +
                                        "orgPeopleClassification:机构人群分类," +
                                        "orgRoute:机构给药途径," +
                                        "plaDepartment:平台医院科室字典," +
                                        "plaDisease:平台疾病名称," +
                                        "plaFrequency:平台给药频次字典," +
                                        "plaIcd:平台icd版本," +
                                        "plaIcdDisease:平台icd疾病表," +
                                        "plaRoute:平台给药途径," +
                                        "serviceSub:服务订阅," +
                                        "checkComboDic:检验组套字典," +
                                        "checkItemDic:检验项目字典," +
                                        "checkComboItem:检验组套项目'"
            , required = true)
    private String dicType;

    @ApiModelProperty(value = "父级：parentLevel  子级：subLevel")
    private String oftype;

    @ApiModelProperty(value = "机构code")
    private String institutionCode;

    @ApiModelProperty(value = "来源code")
    private String applicationCode;

    @ApiModelProperty(value = "页码")
    @Builder.Default
    private Integer p = 1;

    /**
     * A builder call that sets neither paging field yields p = 1 and size = 10. The all-args
     * constructor takes whatever it is given, including null.
     */
    @ApiModelProperty(value = "每页条数")
    @Builder.Default
    private Integer size = 10;
}

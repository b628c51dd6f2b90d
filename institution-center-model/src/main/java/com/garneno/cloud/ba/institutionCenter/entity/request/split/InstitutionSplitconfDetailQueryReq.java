/*
 * Holds the optional filter fields for querying split configuration detail rows, including the
 * primary key and the creation and update times. It extends BaseRequest, and Lombok generates the
 * accessors, constructors and builder.
 */
package com.garneno.cloud.ba.institutionCenter.entity.request.split;

import com.garneno.jk.common.api.BaseRequest;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@ApiModel(value = "InstitutionSplitconfDetail查询请求对象",description = "流向配置从表查询请求对象")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class InstitutionSplitconfDetailQueryReq extends BaseRequest {

    private static final long serialVersionUID = 1L;

    /**
     * No field here carries a validation constraint, so any field may be left null by the caller.
     */
    @ApiModelProperty("主键")
    private Long id;

    @ApiModelProperty("流向配置id")
    private Long splitconfId;

    @ApiModelProperty("药房ID")
    private String drugStoreId;

    @ApiModelProperty("展示名称")
    private String displayName;

    @ApiModelProperty("类型：1云仓，2 社会药房  3 院内药房")
    private String pharmacyType;

    /**
     * The configuration type is matched as a string code, such as "10" or "50", not as a number.
     */
    @ApiModelProperty("0 其他， 10 普通 ，20 慢病重症  30 院内品种 40  外延品种 50  不限 60 中药 70非中药;0 其他， 10 普通 ，20 慢病重症  30 院内品种 40  外延品种 50  不限 60 中药 70非中药")
    private String confType;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;


}

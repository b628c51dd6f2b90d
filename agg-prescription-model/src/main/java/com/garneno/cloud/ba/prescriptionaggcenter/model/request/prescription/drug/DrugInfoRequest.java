/*
 * Describes a drug lookup request by organisation, search term, stores and stock-query mode, on
 * top of the inherited caller fields. The inherited handlValid checks the constraint annotations
 * declared here.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.drug;

import com.garneno.cloud.ba.prescriptionaggcenter.model.request.prescription.BaseRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Size;

import lombok.Data;

import org.hibernate.validator.constraints.Range;

@Data
@ApiModel
public class DrugInfoRequest extends BaseRequestVo implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "机构编码", required = true)
    @NotBlank(message = "机构编码不能为空")
    private String orgCode;

    @ApiModelProperty(value = "渠道服务编码，查询该渠道对应店铺", required = false)
    private String channelCode;

    /**
     * The either-or rule between drugName and mnemonicCode is stated only in the description, so
     * handlValid does not enforce it.
     */
    @ApiModelProperty(value = "药品名称，药品名称和助记码二选一必填", required = false)
    private String drugName;

    @ApiModelProperty(value = "助记码，药品名称和助记码二选一必填", required = false)
    private String mnemonicCode;

    @ApiModelProperty(value = "药品来源(1院内目录 2外延目录)", required = false)
    private String drugSource;

    @ApiModelProperty(value = "店铺ID集合，最多60个", required = false)
    @Size(max = 60,message = "店铺ID集合不能超过60个")
    private List<Long> storeIds;

    @ApiModelProperty(value = "三方药品编码", notes ="公共方法入参，扩展查询能力",hidden = true )
    private List<String> drugCodes;

    @ApiModelProperty(value = "库存查询类型：1 聚到服务编码  2 指定店铺Id组  3 按机构配置",
            notes = "为空不查询库存，为 1,3 渠道服务编码必填，2 店铺id组编码")
    @Range(min = 1, max = 3,message = "库存查询类型只能为：1 聚到服务编码  2 指定店铺Id组  3 按机构配置")
    private Integer searchType;

}

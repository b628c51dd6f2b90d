/*
 * Paged usage filter by name, codes, pinyin, tag, related western usage and an oral-use flag;
 * Lombok's generated equals and hashCode compare only the fields declared here, not the inherited
 * paging fields.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.tcm;

import com.garneno.cloud.ba.pharmacycenter.model.request.BasePageRequestVo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
@ApiModel(description = "*/")
public class TcmQueryUsagePageReq extends BasePageRequestVo {

    @ApiModelProperty(value = "名称")
    private String label;

    @ApiModelProperty(value = "编码")
    private List<String> values;

    @ApiModelProperty(value = "拼音")
    private String pinYin;

    @ApiModelProperty(value = "用法标签")
    private String tag;

    @ApiModelProperty(value = "关联的西药复用方法")
    private String relatedWesternMedicineUsage;

    /**
     * The flag is a boxed Integer, so it can be null as well as 1 or 0.
     */
    @ApiModelProperty(value = "是否内服,1=是 0=否")
    private Integer oralUseFlag;

}

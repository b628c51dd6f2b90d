/*
 * Query request for third-party dictionary codes, identifying the calling business side, the
 * channel and the dictionary type; bean validation enforces the required fields.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class PlatThirdCodeQueryRequest {
	
	@ApiModelProperty(value = "查询业务侧名称",required = false) 
	private String invokeChannelName; 
	@NotBlank(message = "查询业务侧编码不能为空")
	@ApiModelProperty(value = "查询业务侧编码",required = true) 
	private String invokeChannelId;
	
	@ApiModelProperty(value = "渠道中心生成的渠道名称") 
    private String channel;

	@NotBlank(message = "渠道中心生成的渠道ID不能为空")
	@ApiModelProperty(value = "渠道中心生成的渠道ID",required = true)
    private String channelId;

    /**
     * Only blankness is checked here, so any non-blank string passes validation, not just 1 or 2.
     */
    @NotBlank(message = "字典类型不能为空")
	@ApiModelProperty(value = "字典类型：1给药途径，2给药频次（枚举）",required = true)
	private String codeType;
	
    @ApiModelProperty(value = "存储配码关系业务侧ID")
    private String businessChannelId;
    
	@ApiModelProperty(value = "存储配码关系业务侧名称")
    private String businessChannel;
    
    /**
     * A null or empty list fails, while blank entries inside a non-empty list still pass.
     */
    @NotEmpty(message = "三方字典编码不能为空")
	@ApiModelProperty(value = "三方字典编码",required = true)
    private List<String> thirdCodes;
    
}

package com.garneno.cloud.ba.quake.model.request.spu;

import com.garneno.cloud.ba.quake.model.request.common.BaseRequestVO;

import io.swagger.annotations.ApiModel;

import lombok.Data;

/**
 * spu等待刷新接口入参
 *
 */
@Data
@ApiModel(description = "spu等待刷新接口入参*/")
public class SpuWaitedRefreshRequest extends BaseRequestVO {

}

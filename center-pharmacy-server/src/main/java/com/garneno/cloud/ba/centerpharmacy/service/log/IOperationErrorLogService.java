package com.garneno.cloud.ba.centerpharmacy.service.log;

import com.garneno.cloud.ba.pharmacycenter.model.request.BaseRequestVo;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IOperationErrorLogService {

    /**
     * description: 通过BaseRequestVO保存异常日志
     * @param method 请求方法
     * @param params 请求参数
     * @param errorMsg 异常信息
     * @param baseRequestVO 请求的VO
     * @return: void
     */
    void saveForBaseRequestVO(String method, String params, String errorMsg, BaseRequestVo baseRequestVO);

}

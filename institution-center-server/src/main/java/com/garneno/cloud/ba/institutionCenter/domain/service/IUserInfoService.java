package com.garneno.cloud.ba.institutionCenter.domain.service;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 系统用户表 服务类
 * </p>
 *
 */
public interface IUserInfoService {
    /**
     * 查询所有来源编码信息
     * @return
     */
    public List<Map<String,String>> getSourceCode();

    /**
     * 查询所有来源编码
     * @return
     */
    List<String> getSourceCodes();
}

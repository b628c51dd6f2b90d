/*
 * Declares the service for CommonCustdrugs records: the generic MyBatis-Plus CRUD from IService
 * plus one paged query driven by parameters.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonCustdrugs;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 特殊医保目录存储 服务类
 * </p>
 *
 */
public interface ICommonCustdrugsService extends IService<CommonCustdrugs> {

    /**
     * Filters come in as a string-keyed map, and each row is returned as a HashMap rather than a
     * CommonCustdrugs entity.
     */
    IPage<HashMap<String,Object>> CommonCustDrugsPageByParam(Page page, Map<String,Object> params);
}

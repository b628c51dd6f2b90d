/*
 * Declares a service over the IService base for Testrecord entities, adding one paged read.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.Testrecord;

/**
 * <p>
 *  服务类
 * </p>
 */
public interface ITestrecordService extends IService<Testrecord> {


    /**
     * Takes a raw Page and returns IPage, so the generic type is unchecked at the call site.
     */
    public IPage<Testrecord> getPage(Page page);
}

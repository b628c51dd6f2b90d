/*
 * MyBatis mapper for Testrecord rows, with BaseMapper CRUD and one paged query.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.Testrecord;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TestrecordMapper extends BaseMapper<Testrecord> {
    /**
     * With the MyBatis-Plus pagination interceptor in place, the Page argument sets offset and
     * size and receives the total count.
     */
    public IPage<Testrecord> getPage(@Param("page") Page page);
}

/*
 * Serves test records a page at a time by passing the caller's Page straight to the mapper's
 * getPage query, while the other single-table reads and writes come from the inherited
 * MyBatis-Plus ServiceImpl.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.TestrecordMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.Testrecord;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.ITestrecordService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TestrecordServiceImpl
	extends ServiceImpl<TestrecordMapper, Testrecord> implements ITestrecordService {

	/**
	 * Injected mapper that getPage calls; the inherited ServiceImpl methods go through the base
	 * class's own mapper reference instead.
	 */
	@Autowired
	TestrecordMapper testrecordMapper;

	/**
	 * Paging comes only from the caller's Page, and no filter is applied here.
	 */
	@Override
	public IPage<Testrecord> getPage(Page page) {
		return testrecordMapper.getPage(page);
	}
}

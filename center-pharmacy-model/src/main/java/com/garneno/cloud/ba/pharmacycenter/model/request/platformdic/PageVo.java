/*
 * Paging holder that starts at page 1 with ten rows per page, a total of zero and no records.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.platformdic;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Collections;
import java.util.List;

/**
 *
 *  分页
 *
 */
@ApiModel(value="PlatformAgeClass对象", description = "分页查询")
public class PageVo<T> extends Page implements IPage  {
	
	/**
	 * Collections.emptyList() is immutable, so callers must assign a new list rather than add to
	 * this default.
	 */
	@ApiModelProperty(value = "查询数据列表")
	public List<T> records = Collections.emptyList();

	@ApiModelProperty(value = "总数")
	public long total = 0;
	
	@ApiModelProperty(value = "页显示条数，默认 10")
	public long size = 10;

	@ApiModelProperty(value = "当前页")
	public long current = 1;

}

/*
 * Builds a page of results in three ways: from a MyBatis-Plus page, from a list wrapped by
 * PageHelper's PageInfo, or by slicing a full in-memory list according to a PageQuery. Each
 * factory starts from the field defaults (page size 10, page 1) and returns them with zero totals
 * and a null list when there are no records.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.common;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import java.io.Serializable;
import java.util.List;

/**
 * 分页结果对象
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Slf4j
public class PageResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    // 总记录数
    @ApiModelProperty(value = "总记录数")
    private long totalCount;
    // 每页记录数
    @ApiModelProperty(value = "每页记录数")
    private long pageSize = 10;
    // 总页数
    @ApiModelProperty(value = "总页数")
    private long totalPage;
    // 当前第几页
    @ApiModelProperty(value = "当前第几页")
    private long currPage = 1;
    // 列表数据
    @ApiModelProperty(value = "列表数据")
    private List<T> list;

    public static <T> PageResult<T> get(IPage<T> page) {
        PageResult<T> pageResult = new PageResult<T>();
        if(page.getRecords() != null && !page.getRecords().isEmpty()) {
            pageResult.setList(page.getRecords());
            pageResult.setTotalCount(page.getTotal());
            pageResult.setPageSize(page.getSize());
            pageResult.setCurrPage(page.getCurrent());
            // Ceiling division: with 25 records and page size 10, (25 - 1) / 10 + 1 gives 3 pages.
            pageResult.setTotalPage((int)(page.getTotal() - 1) / page.getSize() + 1);
        }
        return pageResult;
    }

    public static <T> PageResult<T> get(List<T> list) {
        // PageInfo supplies the total, page size and page number that are copied below.
        PageInfo<T> page = new PageInfo<T>(list);
        PageResult<T> pageResult = new PageResult<T>();
        if(page.getList() != null && !page.getList().isEmpty()) {
            pageResult.setList(page.getList());
            pageResult.setTotalCount(page.getTotal());
            pageResult.setPageSize(page.getPageSize());
            pageResult.setCurrPage(page.getPageNum());
            pageResult.setTotalPage((int)(page.getTotal() - 1) / page.getPageSize() + 1);
        }
        return pageResult;
    }

    public static <T> PageResult<T> get(List<T> list, PageQuery query) {
        PageResult<T> pageResult = new PageResult<T>();
        if(list != null && !list.isEmpty()) {
            query = query == null ? new PageQuery() : query;
            long total = list.size();
            long pageSize = pageResult.getPageSize(); // 默认10条位一页
            long currPage = pageResult.getCurrPage(); // 默认第一页
            // If either value fails to parse, the defaults remain; if only currPage fails, the
            // parsed page size is still kept.
            try {
                pageSize = Long.parseLong(query.getPageSize());
                currPage = Long.parseLong(query.getCurrPage());
            } catch (NumberFormatException nfe) {
            }
            long totalPage = (total - 1) / pageSize + 1;
            // Clamps the page into the range 1 to totalPage. For example, with 23 items and page
            // size 10, a request for page 5 becomes page 3.
            currPage = currPage > totalPage ? totalPage : (currPage < 1 ? 1 : currPage);
            // End index of the slice. For page 3 of 23 items, min(23, 30) gives 23, so the slice
            // covers indexes 20 to 22.
            int size = (int)Math.min(total, pageSize * currPage);
            // subList returns a view backed by the caller's list, not a copy.
            list = list.subList((int) (pageSize * (currPage - 1)), size);
            pageResult.setList(list);
            pageResult.setTotalCount(total);
            pageResult.setPageSize(pageSize);
            pageResult.setCurrPage(currPage);
            pageResult.setTotalPage(totalPage);
        }
        return pageResult;
    }

}

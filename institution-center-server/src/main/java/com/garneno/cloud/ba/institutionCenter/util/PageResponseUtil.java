/*
 * Bridges MyBatis-Plus paging and the API's PageResponse. pagePaging builds a query page from an
 * optional page number and size, pageContent moves the paging figures of a queried page onto a new
 * record list, and getPageResponse turns a page into the response shape.
 */
package com.garneno.cloud.ba.institutionCenter.util;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.garneno.jk.common.api.PageResponse;

import java.util.List;

import org.springframework.util.ObjectUtils;

/**
 * @Description : 页面统一封装
 **/
public class PageResponseUtil {

    /**
     * 统一处理分页结构
     *
     * @param page
     * @param <T>
     * @return
     */
    public static <T> PageResponse<T> getPageResponse(IPage<T> page) {
        // A null page gives a null response rather than an empty one, so callers must check the
        // result.
        if (page == null) {
            return null;
        }
        PageResponse.PageInfo pageInfo = new PageResponse.PageInfo();
        pageInfo.setCurrentPage(page.getCurrent());
        pageInfo.setPageSize(page.getSize());
        pageInfo.setTotalNumber(page.getTotal());
        // getPages is derived from the total and the size, for example 21 records at size 10 gives
        // 3 pages.
        pageInfo.setTotalPage(page.getPages());
        PageResponse<T> pageResponse = new PageResponse<>();
        pageResponse.setPageData(page.getRecords());
        pageResponse.setPageInfo(pageInfo);
        return pageResponse;
    }


    /**
     * 分页
     *
     * @param p
     * @param size
     * @param <T>
     * @return
     */
    public static <T> Page<T> pagePaging(Integer p, Integer size) {
        Page<T> pageConf = new Page();
        // For an Integer, ObjectUtils.isEmpty is true only for null, so 0 is still applied, while
        // null keeps Page's default.
        if (!ObjectUtils.isEmpty(p)) {
            pageConf.setCurrent(p);
        }
        if (!ObjectUtils.isEmpty(size)) {
            pageConf.setSize(size);
        }
        return pageConf;
    }

    /**
     * 统一内容的处理
     *
     * @param page
     * @param list
     * @param <T>
     * @return
     */
    public static <T> Page pageContent(Page page, List<T> list) {
        Page<T> pageVOConf = new Page();
        pageVOConf.setCurrent(page.getCurrent());
        pageVOConf.setSize(page.getSize());
        // Only the records are replaced; the total still comes from the queried page.
        pageVOConf.setRecords(list);
        pageVOConf.setTotal(page.getTotal());
        return pageVOConf;
    }
}

/*
 * Service for the large-category (大类) table: MyBatis-Plus CRUD plus insert and update from an
 * EditorVO and a paged search from a SearchPageVO, each answering with a Result.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmCategory;
import com.garneno.cloud.ba.quake.model.request.tcm.category.EditorVO;
import com.garneno.cloud.ba.quake.model.request.tcm.category.SearchPageVO;

/**
 * <p>
 * 大类表 服务类
 * </p>
 *
 */
public interface TcmCategoryService extends IService<TcmCategory> {


    Result insert(EditorVO editorVO);
    Result update(EditorVO editroVO);
    Result selectPage(SearchPageVO searchPageVO);
}

/*
 * Service for the small-category (小类) table: MyBatis-Plus CRUD plus insert and update from an
 * EditroSmallVO and a paged search from a SearchPageVO, each returning a Result wrapper.
 */
package com.garneno.cloud.ba.quake.domain.tcm.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.domain.tcm.entity.TcmSmallCategory;
import com.garneno.cloud.ba.quake.model.request.tcm.category.EditroSmallVO;
import com.garneno.cloud.ba.quake.model.request.tcm.category.SearchPageVO;

/**
 * <p>
 * 小类表 服务类
 * </p>
 *
 */
public interface TcmSmallCategoryService extends IService<TcmSmallCategory> {

    Result insert(EditroSmallVO editroSmallVO);
    Result update(EditroSmallVO editroSmallVO);

    Result selectPage(SearchPageVO searchPageVO);
}

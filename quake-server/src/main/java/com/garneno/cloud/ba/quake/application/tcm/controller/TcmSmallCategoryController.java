/*
 * Handles create, update and paged search of small categories by delegating to
 * TcmSmallCategoryService. Before a create or update, the current user from UserContainer is
 * copied onto the request as operator id and name. A DuplicateKeyException from the store is
 * turned into a BusinessException reporting a duplicate small category name.
 */
package com.garneno.cloud.ba.quake.application.tcm.controller;

import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.tcm.TcmSmallCategoryClient;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmSmallCategoryService;
import com.garneno.cloud.ba.quake.model.request.tcm.category.EditroSmallVO;
import com.garneno.cloud.ba.quake.model.request.tcm.category.SearchPageVO;
import com.garneno.jk.ouser.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.dao.DuplicateKeyException;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TcmSmallCategoryController implements TcmSmallCategoryClient {

    @Resource
    private TcmSmallCategoryService tcmSmallCategoryService;

    @Override
    public Result insert(@Valid EditroSmallVO vo){
        // Operator fields must be filled before the service call so that the stored record carries
        // them.
        fillUserInfo(vo);
        Result insert = null;
        try {
            insert = tcmSmallCategoryService.insert(vo);
        } catch (DuplicateKeyException e) {
            throw new BusinessException("小类名称重复");
        }
        return insert;
    }

    private void fillUserInfo(EditroSmallVO vo) {
        UserInfo userInfo = UserContainer.getUserInfo();
        // With no user in context, both operator fields become empty strings rather than staying
        // unset.
        if(userInfo==null){
            vo.setOperationId("");
            vo.setOperateName("");
        }else {
            vo.setOperateName(userInfo.getUsername());
            vo.setOperationId(String.valueOf(userInfo.getUserId()));
        }

    }

    @Override
    public Result update(@Valid EditroSmallVO vo){
        fillUserInfo(vo);
        Result update = null;
        try {
            update = tcmSmallCategoryService.update(vo);
        } catch (DuplicateKeyException e) {
            throw new BusinessException("小类名称重复");
        }
        return update;
    }

    @Override
    public Result selectPage(SearchPageVO vo){

      // The search request is passed through unchanged, and no operator fields are filled for it.
      return tcmSmallCategoryService.selectPage(vo);


    }
}

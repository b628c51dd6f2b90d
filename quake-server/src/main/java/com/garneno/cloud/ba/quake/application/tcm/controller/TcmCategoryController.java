/*
 * Exposes creation, update and paged search of categories through the TcmCategoryClient contract,
 * delegating the work to TcmCategoryService. Before an insert or update, fillUserInfo copies the
 * current user's id and name from UserContainer onto the EditorVO, so callers do not have to send
 * operator data. A DuplicateKeyException from either write becomes a BusinessException with a
 * duplicate-name message.
 */
package com.garneno.cloud.ba.quake.application.tcm.controller;

import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.tcm.TcmCategoryClient;
import com.garneno.cloud.ba.quake.domain.tcm.service.TcmCategoryService;
import com.garneno.cloud.ba.quake.model.request.tcm.category.EditorVO;
import com.garneno.cloud.ba.quake.model.request.tcm.category.SearchPageVO;
import com.garneno.jk.ouser.api.UserContainer;
import com.calvatro.user.client.model.dto.UserInfo;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.springframework.dao.DuplicateKeyException;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TcmCategoryController implements TcmCategoryClient {

    @Resource
    private TcmCategoryService tcmCategoryService;

    @Override
    public Result insert(@Valid EditorVO vo) {
        // Runs before the service call so the VO already carries the operator id and name when the
        // service receives it.
        fillUserInfo(vo);
        Result<?> r = null;
        try {
            r = tcmCategoryService.insert(vo);
        } catch (DuplicateKeyException e) {
            throw new BusinessException("大类名称重复");
        }
        return r;
    }

    /**
     * With no logged-in user, both fields are set to empty strings rather than null, so the write
     * still goes ahead without an operator.
     */
    private void fillUserInfo(EditorVO vo) {
        UserInfo userInfo = UserContainer.getUserInfo();
        if (userInfo != null) {
            vo.setOperationId(String.valueOf(userInfo.getUserId()));
            vo.setOperateName(userInfo.getUsername());
        } else {
            vo.setOperateName("");
            vo.setOperationId("");
        }
    }

    @Override
    public Result update(@Valid EditorVO vo) {
        // Update is stamped the same way as insert, so the operator is the last editor and not the
        // original creator.
        fillUserInfo(vo);
        Result<?> r = null;
        try {
            r = tcmCategoryService.update(vo);
        } catch (DuplicateKeyException e) {
            throw new BusinessException("大类名称重复");
        }
        return r;
    }

    @Override
    public Result selectPage(SearchPageVO vo) {
        // Filtering and paging are left entirely to the service; nothing is added or checked here.
        return tcmCategoryService.selectPage(vo);
    }
}

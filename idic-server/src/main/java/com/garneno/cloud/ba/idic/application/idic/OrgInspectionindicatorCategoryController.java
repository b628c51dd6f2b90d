/*
 * Serves the organization inspection-indicator categories over REST by returning the full list
 * from IOrgInspectionindicatorCategoryService, wrapped in a successful Result.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.api.OrgInspectionindicatorCategoryClient;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgInspectionindicatorCategoryService;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorCategoryDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 机构检验类别表 前端控制器
 * </p>
 */
@Api(tags = "机构检验类别维护")
@RestController
public class OrgInspectionindicatorCategoryController implements OrgInspectionindicatorCategoryClient {

    @Autowired
    private IOrgInspectionindicatorCategoryService orgInspectionindicatorCategoryService;

    @ApiOperation(value = " 获取所有检验项类别", notes = " 获取所有检验项类别")
    public Result<List<OrgInspectionindicatorCategoryDTO>> listAll(){
        // No paging or filtering is applied; every category the service returns is sent in one
        // list.
        return Result.success(orgInspectionindicatorCategoryService.listAll());
    }
}

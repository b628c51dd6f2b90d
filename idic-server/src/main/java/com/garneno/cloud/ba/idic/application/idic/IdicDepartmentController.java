/*
 * Handles department listing and maintenance for IdicDepartmentClient, delegating each call to
 * IIdicDepartmentService. Both list handlers build a parameter map for listDataByMap: one from
 * optional code and name filters, the other keyed by the organization id. save and update convert
 * the VO with IDicDepartmentAssembler before calling the service. Every handler wraps the service
 * result in a success Result.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.api.IdicDepartmentClient;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IIdicDepartmentService;
import com.garneno.cloud.ba.idic.model.assembler.IDicDepartmentAssembler;
import com.garneno.cloud.ba.idic.model.request.IdicDepartmentVo;
import com.garneno.cloud.ba.idic.model.response.IdicDepartmentDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "部门管理（对接：李明）")
public class IdicDepartmentController implements IdicDepartmentClient {

    private static final Logger log = LoggerFactory.getLogger(IdicDepartmentController.class);

    @Autowired
    private IIdicDepartmentService idicDepartmentService;

    @ApiOperation(value = " 获取部门列表", notes = " 获取部门列表")
    @Override
    public Result<List<IdicDepartmentDTO>> list(IdicDepartmentVo vo) {
        // Only non-empty code and name values become keys, so a request with neither sends an
        // empty map and the service applies no filter from these fields; capacity 2 matches the
        // two possible keys.
        Map<String, Object> params = new HashMap<>(2);
        if (!StringUtils.isEmpty(vo.getCode())) {
            params.put("code", vo.getCode());
        }
        if (!StringUtils.isEmpty(vo.getName())) {
            params.put("name", vo.getName());
        }
        return Result.success(idicDepartmentService.listDataByMap(params));
    }
    @ApiOperation(value = " 获取部门列表", notes = " 获取部门列表")
    @Override
    public Result<List<IdicDepartmentDTO>> listByOrganId(String organId) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("organId", organId);
        // The same organization id is stored under both "organId" and "NotPid"; what each key
        // filters on is decided inside listDataByMap.
        params.put("NotPid", organId);
        return Result.success(idicDepartmentService.listDataByMap(params));
    }


    @ApiOperation(value = "新增部门", notes = "新增部门")
    @Override
    public Result<IdicDepartmentDTO> save(IdicDepartmentVo vo) {
        IdicDepartmentDTO idicDepartmentDTO = IDicDepartmentAssembler.toDTO(vo);
        return Result.success(idicDepartmentService.save(idicDepartmentDTO));
    }

    @ApiOperation(value = "修改部门", notes = "修改部门")
    @Override
    public Result update(IdicDepartmentVo vo) {
        IdicDepartmentDTO idicDepartmentDTO = IDicDepartmentAssembler.toDTO(vo);
        return Result.success(idicDepartmentService.update(idicDepartmentDTO));
    }

    /**
     * The Result is always a success; whatever removeById reports about the deletion travels only
     * in its payload.
     */
    @ApiOperation(value = "删除部门", notes = "删除部门")
    @Override
    public Result delete(Long id) {
        return Result.success(idicDepartmentService.removeById(id));
    }

}

/*
 * Manages organization records for IdicOrganClient through IIdicOrganService: filtered listing,
 * create, update and deletion by id or by code, each wrapped in a success Result. Two sync entry
 * points differ in flow. syncChangeData runs through ServiceTemplate with a check callback that
 * requires an existing organization with the same net_hospital_id and an executeService callback
 * that performs the sync. syncIncrementData converts a list of VOs and maps the service's boolean
 * to success or failure.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.IdicOrganClient;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicOrganPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IIdicOrganService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.IDicOraganAssembler;
import com.garneno.cloud.ba.idic.model.request.IdicOrganVo;
import com.garneno.cloud.ba.idic.model.response.IdicOrganDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "机构管理（对接：李明）")
public class IdicOrganController implements IdicOrganClient {

    private static final Logger log = LoggerFactory.getLogger(IdicOrganController.class);

    @Autowired
    private IIdicOrganService idicOrganService;
    /**
     * Used only by syncChangeData to run its check and execute callbacks.
     */
    @Autowired
    private ServiceTemplate serviceTemplate;

    @ApiOperation(value = " 获取机构列表", notes = " 获取机构列表")
    @Override
    public Result<List<IdicOrganDTO>> list(IdicOrganVo dicOrganVo) {
        Map<String, Object> params = new HashMap<>(2);
        // Same filter building as the department list: empty code or name values are left out, so
        // an empty request lists without these filters.
        if (!StringUtils.isEmpty(dicOrganVo.getCode())) {
            params.put("code", dicOrganVo.getCode());
        }
        if (!StringUtils.isEmpty(dicOrganVo.getName())) {
            params.put("name", dicOrganVo.getName());
        }
        return Result.success(idicOrganService.listDataByMap(params));
    }

    @ApiOperation(value = "新增机构", notes = "新增机构")
    @Override
    public Result<IdicOrganDTO> save(IdicOrganVo dicOrganVo) {
        IdicOrganDTO idicOrganDTO = IDicOraganAssembler.toDTO(dicOrganVo);
        return Result.success(idicOrganService.save(idicOrganDTO));
    }

    @ApiOperation(value = "修改机构", notes = "修改机构")
    @Override
    public Result update(IdicOrganVo dicOrganVo) {
        IdicOrganDTO idicOrganDTO = IDicOraganAssembler.toDTO(dicOrganVo);
        return Result.success(idicOrganService.update(idicOrganDTO));
    }

    @ApiOperation(value = "删除机构", notes = "删除机构")
    @Override
    public Result delete(Long id) {
        return Result.success(idicOrganService.removeById(id));
    }

    /**
     * Deletion here is keyed by the organization code instead of the primary key, and the
     * service's return is wrapped as a success.
     */
    @ApiOperation(value = "根据code删除机构", notes = "根据code删除机构")
    @Override
    public Result deleteByCode(String code) {
        return Result.success(idicOrganService.deleteByCode(code));
    }

    /**
     * 同步机构变更数据
     *
     * @param vo 机构信息
     */
    @ApiOperation(value = "同步机构变更数据", notes = "同步机构变更数据")
    @Override
    public Result syncChangeData(@Valid IdicOrganVo vo) {
        // The DTO is built before the template runs, so the assembler sees the VO before the check
        // callback's assertions are applied.
        IdicOrganDTO dto = IDicOraganAssembler.toDTO(vo);
        return serviceTemplate.execute(new ServiceCallback<Object>() {

            @Override
            public void check() {
                AssertUtil.isBlankObject(vo);
                // Looks up rows whose net_hospital_id column equals the VO's netHospitalId; an
                // empty result raises BusinessException with NOT_FOUND, so only organizations
                // already stored can receive change data, while one or more matches lets the check
                // pass.
                List<IdicOrganPo> list = idicOrganService.list(new QueryWrapper<IdicOrganPo>().eq("net_hospital_id", vo.getNetHospitalId()));
                if (CollectionUtils.isEmpty(list)) {
                    throw new BusinessException(ErrorCode.NOT_FOUND);
                }
            }

            @Override
            public Object executeService() {
                // The value from syncChangeData is returned to the template as the callback
                // result.
                return idicOrganService.syncChangeData(dto);
            }
        });
    }

    /**
     * 同步机构增量数据
     *
     * @param vos 机构集合
     */
    @ApiOperation(value = "同步机构增量数据", notes = "同步机构增量数据")
    @Override
    public Result syncIncrementData(@Valid List<IdicOrganVo> vos) {
        List<IdicOrganDTO> data = new ArrayList<>();
        // A null or empty list still reaches syncIncrementData as an empty list, unlike batchSave
        // in the exception controller, which skips its service call.
        if (!CollectionUtils.isEmpty(vos)) {
            for (IdicOrganVo vo : vos) {
                data.add(IDicOraganAssembler.toDTO(vo));
            }
        }

        boolean result = idicOrganService.syncIncrementData(data);
        // true becomes an empty success Result; false becomes a failure with
        // INTERNAL_SERVER_ERROR.
        return result ? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

}

/*
 * Exposes organization inspection-indicator maintenance as REST endpoints, converting each VO to a
 * DTO with OrgInspectionindicatorAssembler and delegating to IOrgInspectionindicatorService. Save
 * and update build the DTO first, then give ServiceTemplate a callback. Its check step enforces
 * required fields and a code unique per organization, and its executeService step performs the
 * write. Unit is required unless the data type is the negative-and-positive kind. Paging, lookup
 * by id, grouped paging and delete pass straight through, with delete mapping a false result to
 * INTERNAL_SERVER_ERROR.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.OrgInspectionindicatorClient;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgInspectionindicatorPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgInspectionindicatorService;
import com.garneno.cloud.ba.idic.enums.InspectionDataTypeEnum;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.OrgInspectionindicatorAssembler;
import com.garneno.cloud.ba.idic.model.request.OrgInspectionindicatorVo;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorAndChildDTO;
import com.garneno.cloud.ba.idic.model.response.OrgInspectionindicatorDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 机构检验表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "机构检验维护")
public class OrgInspectionindicatorController implements OrgInspectionindicatorClient {

    private static final Logger log = LoggerFactory.getLogger(OrgInspectionindicatorController.class);

    @Autowired
    private ServiceTemplate serviceTemplate;
    @Autowired
    private IOrgInspectionindicatorService orgInspectionindicatorService;

     @ApiOperation(value = "分页查询机构检验维护列表", notes = "分页查询机构检验维护列表")
     public Result<Page<OrgInspectionindicatorDTO>> page(OrgInspectionindicatorVo query){
        OrgInspectionindicatorDTO dto = OrgInspectionindicatorAssembler.toDTO(query);
        return Result.success(orgInspectionindicatorService.page(dto));
    }

    @ApiOperation(value = "根据主键ID获取机构检验维护", notes = "根据主键ID获取机构检验维护")
    public Result getById(Long id) {
        return Result.success(orgInspectionindicatorService.getById(id));
    }


    @ApiOperation(value = "根据主键ID删除机构检验维护", notes = "根据主键ID删除机构检验维护")
    public Result deleteById(Long id)  {
        // removeById returns false when no row was deleted, and that becomes
        // INTERNAL_SERVER_ERROR.
        return orgInspectionindicatorService.removeById(id) ? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @ApiOperation(value = "更新机构检验维护", notes = "更新机构检验维护")
    public Result update(@Valid OrgInspectionindicatorVo infoVo) {
        // The DTO is built before the callback is created, so executeService writes the request
        // values, not anything check looks up.
        OrgInspectionindicatorDTO dto = OrgInspectionindicatorAssembler.toDTO(infoVo);
        return serviceTemplate.execute(new ServiceCallback<Object>() {

            @Override
            public void check() {
                // Name, code and data type are required in every case; the duplicate lookup below
                // filters on the code.
                AssertUtil.isBlankObject(infoVo.getName());/*参数名称*/
                AssertUtil.isBlankObject(infoVo.getCode());/*参数编码*/
                AssertUtil.isBlankObject(infoVo.getDataType());/*参数值类型*/
                // Unit is only required for data types other than NEGATIVE_AND_POSITIVE; for
                // example, a negative/positive result item may be saved without a unit.
                if (!InspectionDataTypeEnum.NEGATIVE_AND_POSITIVE.code().equals(infoVo.getDataType())){
                    AssertUtil.isBlankObject(infoVo.getUnit());/*检验项单位*/
                }
                // Category is checked here before the duplicate lookup, whereas save checks it
                // after.
                AssertUtil.isBlankObject(infoVo.getCategory());/*分类配码*/
                // Finds other rows in the same org (the stored one if none is given) with the same
                // code. Excluding the record's own id lets it be saved again with its unchanged code.
                String orgCode = infoVo.getOrgCode();
                if (orgCode == null) {
                    OrgInspectionindicatorDTO current = orgInspectionindicatorService.getById(infoVo.getId());
                    orgCode = current == null ? null : current.getOrgCode();
                }
                List<OrgInspectionindicatorPo> list = orgInspectionindicatorService.list(new QueryWrapper<OrgInspectionindicatorPo>().eq("org_code", orgCode).notIn("id", infoVo.getId()).eq("code", infoVo.getCode()));
                AssertUtil.isBlankCollection(list);
            }

            @Override
            public Object executeService() {
                return orgInspectionindicatorService.update(dto);
            }
        });
    }

    @ApiOperation(value = "新增机构检验维护", notes = "新增机构检验维护")
    public Result save(@Valid OrgInspectionindicatorVo infoVo) {
        // As in update, the DTO is fixed from the request before any validation runs.
        OrgInspectionindicatorDTO dto = OrgInspectionindicatorAssembler.toDTO(infoVo);
        return serviceTemplate.execute(new ServiceCallback<Object>() {

            @Override
            public void check() {
                AssertUtil.isBlankObject(infoVo.getName());/*参数名称*/
                AssertUtil.isBlankObject(infoVo.getCode());/*参数编码*/
                AssertUtil.isBlankObject(infoVo.getDataType());/*参数值类型*/
                if (!InspectionDataTypeEnum.NEGATIVE_AND_POSITIVE.code().equals(infoVo.getDataType())){
                    AssertUtil.isBlankObject(infoVo.getUnit());/*检验项单位*/
                }
                // Unlike update, the org code comes only from the request and no id is excluded,
                // since a new row has none; any existing row with this code in that org raises
                // DUPLICATE_CODE.
                int count = orgInspectionindicatorService.count(new QueryWrapper<OrgInspectionindicatorPo>().eq("org_code", infoVo.getOrgCode()).eq("code", infoVo.getCode()));
                if (count > 0) {
                    throw new BusinessException(ErrorCode.DUPLICATE_CODE);
                }
                // Category is validated after the duplicate query, so a duplicate code is reported
                // even when the category is also missing.
                AssertUtil.isBlankObject(infoVo.getCategory());/*分类配码*/
            }

            @Override
            public Object executeService() {
                // Whatever save returns becomes the callback value; no check on it is made here.
                return orgInspectionindicatorService.save(dto);
            }
        });
    }

    @ApiOperation(value = "分页获取机构检验维护含子类列表", notes = "分页获取机构检验维护含子类列表")
    public Result<Page<OrgInspectionindicatorAndChildDTO>> pageInspectionIndicatorByGroup(OrgInspectionindicatorVo infoVo) {
        OrgInspectionindicatorDTO dto = OrgInspectionindicatorAssembler.toDTO(infoVo);
        // Uses the same DTO mapping as page but returns rows together with their child indicators.
        return Result.success(orgInspectionindicatorService.pageInspectionIndicatorByGroup(dto));
    }
}

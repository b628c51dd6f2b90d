/*
 * Exposes the org human class operations as REST endpoints. Each request VO is converted to a DTO
 * through OrgHumanClassAssembler and passed to IOrgHumanClassService, and the outcome is wrapped
 * in a Result. Read endpoints (paging, statistics, match-code and review pages, and lookups by
 * code or by org and names) hand the service result straight to Result.success. Insert and update
 * give the injected ServiceTemplate a callback: its check step validates required fields and looks
 * for another record with the same name in the same organization, and its executeService step
 * performs the write. Endpoints whose service call returns a count or boolean map a positive count
 * or true to success and anything else to a failure code.
 */
package com.garneno.cloud.ba.idic.application.idic;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.imedcloud.common.web.template.service.ServiceCallback;
import com.imedcloud.common.web.template.service.ServiceTemplate;
import com.garneno.cloud.ba.idic.api.OrgHumanClassClient;
import com.garneno.cloud.ba.idic.config.annotation.Trimmed;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.OrgHumanClassPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IOrgHumanClassService;
import com.garneno.cloud.ba.idic.exception.ErrorCode;
import com.garneno.cloud.ba.idic.model.assembler.OrgHumanClassAssembler;
import com.garneno.cloud.ba.idic.model.request.OrgHumanClassVo;
import com.garneno.cloud.ba.idic.model.response.MatchCodeReviewStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.MatchCodeStatisticsDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanClassDTO;
import com.garneno.cloud.ba.idic.model.response.OrgHumanStatisticsDTO;
import com.garneno.cloud.ba.idic.util.AssertUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 机构人群标签绑定关系表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "机构人群（对接：张三）")
public class OrgHumanClassController implements OrgHumanClassClient {

    private static final Logger log = LoggerFactory.getLogger(OrgHumanClassController.class);

    @Autowired
    private IOrgHumanClassService orgHumanClassService;

    /**
     * Executor for the check/executeService callbacks built by insert and update; the Result it
     * returns is what those endpoints send back.
     */
    @Autowired
    private ServiceTemplate serviceTemplate;

    @ApiOperation(value = "分页获取机构人群", notes = "分页获取机构人群")
    public Result<Page<OrgHumanClassDTO>> page(@RequestBody OrgHumanClassVo infoVo) {
        OrgHumanClassDTO dto = OrgHumanClassAssembler.toDTO(infoVo);
        log.info("分页查询机构人群:{}", JsonUtil.toJSON(infoVo));
        return Result.success(orgHumanClassService.page(dto));
    }

    @ApiOperation(value = " 机构人群统计", notes = " 机构人群统计")
    public Result<Page<OrgHumanStatisticsDTO>> getHospitals(@RequestBody OrgHumanClassVo vo) {
        // Statistics use their own assembler mapping, and the service returns pages of
        // OrgHumanStatisticsDTO rather than OrgHumanClassDTO.
        OrgHumanStatisticsDTO dto = OrgHumanClassAssembler.toGetHospitalsDTO(vo);
        log.info("分页查询机构人群:{}", JsonUtil.toJSON(vo));
        return Result.success(orgHumanClassService.getHospitals(dto));
    }


    @ApiOperation(value = "新增机构人群", notes = "新增机构人群")
    public Result insert(@RequestBody OrgHumanClassVo vo) {
        log.info("新增机构人群:{}", JsonUtil.toJSON(vo));
        // The anonymous callback captures vo: check holds the required-field and duplicate checks,
        // and executeService holds the insert.
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
                // Name and org code are both required because together they form the uniqueness
                // key queried just below.
                AssertUtil.notEmpty(vo.getName());
                AssertUtil.notEmpty(vo.getOrgCode());
                //根据机构code和标签名称查重
                QueryWrapper<OrgHumanClassPo> queryWrapper = new QueryWrapper();
                queryWrapper.eq("name",vo.getName());
                queryWrapper.eq("org_code", vo.getOrgCode());
                // A count above zero means a row already has this exact name in this org. For
                // example, inserting name "A" for org "X" when ("A","X") exists raises
                // DUPLICATE_CONTENT, while the same name under another org is allowed.
                int count =orgHumanClassService.count(queryWrapper);
                if (count > 0) {
                    throw new BusinessException(ErrorCode.DUPLICATE_CONTENT);
                }
            }

            @Override
            public Object executeService() {
                OrgHumanClassDTO  dto =OrgHumanClassAssembler.toDTO(vo);
                OrgHumanClassDTO humanDTO = orgHumanClassService.insert(dto);
                // An empty insert result becomes a failure Result carrying
                // BUSINESS_OPERATE_EXCEPTION; otherwise the created DTO is the callback's value.
                return ObjectUtils.isEmpty(humanDTO) ? Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION) : humanDTO;
            }
        });
    }



    @ApiOperation(value = "修改机构人群", notes = "修改机构人群")
    public Result<Object> update(@RequestBody OrgHumanClassVo vo) {
        log.info("新增机构人群:{}", JsonUtil.toJSON(vo));
        return serviceTemplate.execute(new ServiceCallback<Object>() {
            @Override
            public void check() {
                // The id is needed both to pick the row to update and to exclude that row from the
                // duplicate search below.
                AssertUtil.notNull(vo.getId());
                AssertUtil.notEmpty(vo.getName());
                // Org code may be omitted on update; it is then read from the stored row, and
                // stays null if no row has that id.
                String orgCode = vo.getOrgCode();
                if (orgCode == null) {
                    OrgHumanClassPo current = orgHumanClassService.getById(vo.getId());
                    orgCode = current == null ? null : current.getOrgCode();
                }
                Map<String,Object> params = new HashMap<>(2);
                params.put("name",vo.getName());
                params.put("org_code",orgCode);
                // listByMap matches each map entry by column equality, so this returns every row
                // with the same name in the resolved org, including the record being edited.
                Collection<OrgHumanClassPo> orgHumanClassPos =  orgHumanClassService.listByMap(params);
                // Dropping the record's own id means saving it with its current name finds
                // nothing. For example, renaming id 5 to a name held by id 7 in the same org
                // leaves id 7 in pos.
                List<OrgHumanClassPo> pos= orgHumanClassPos.stream().filter(v -> !vo.getId().equals(v.getId())).collect(Collectors.toList());
                AssertUtil.isBlankCollection(pos);
            }
            @Override
            public Object executeService() {
                OrgHumanClassDTO dto = OrgHumanClassAssembler.toDTO(vo);
                return orgHumanClassService.update(dto);
            }
        });
    }


    @ApiOperation(value = "分页获取机构人群分类配码统计", notes = "分页获取机构人群分类配码统计")
    public Result<Page<MatchCodeStatisticsDTO>> getPageMatchCodeStatisticsByCondition(@RequestBody OrgHumanClassVo vo) {
        // Match-code statistics use their own assembler mapping and response type.
        MatchCodeStatisticsDTO dto = OrgHumanClassAssembler.toMatchCodeDTO(vo);
        log.info("分页获取机构人群分类配码统计-带参:{}", JsonUtil.toJSON(vo));
        return Result.success(orgHumanClassService.pageMatchCodeStatisticsByCondition(dto));
    }

    @ApiOperation(value = "机构人群分类配码操作", notes = "机构人群分类配码操作")
    public Result matchCodeOperation(@RequestBody OrgHumanClassVo vo) {
        OrgHumanClassDTO dto = OrgHumanClassAssembler.toMatchCodeOperationDTO(vo);
        log.info("机构人群分类配码操作-带参:{}", JsonUtil.toJSON(vo));
        // The service returns an int; any positive value is reported as success, and zero or less
        // as BUSINESS_OPERATE_EXCEPTION.
        return orgHumanClassService.pageMatchCodeOperationCondition(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);

    }

    @ApiOperation(value = "分页查询机构人群分类配码审核信息", notes = "分页查询机构人群分类配码审核信息")
    public Result<Page<MatchCodeReviewStatisticsDTO>> getPageMatchCodeReviewByCondition(@RequestBody OrgHumanClassVo vo) {
    	MatchCodeReviewStatisticsDTO dto = OrgHumanClassAssembler.toMatchCodeReviewDTO(vo);
        log.info("分页查询机构人群分类配码审核信息-带参:{}", JsonUtil.toJSON(vo));
        return Result.success(orgHumanClassService.pageMatchCodeReviewByCondition(dto));
    }
    @ApiOperation(value = "修改机构人群分类审核状态", notes = "修改机构人群分类审核状态")
    @Trimmed
    public Result updateReviewStatus(@RequestBody OrgHumanClassVo infoVo) {
        OrgHumanClassDTO dto = OrgHumanClassAssembler.toDTO(infoVo);
        log.info("修改机构人群分类审核状态带参:{}", JsonUtil.toJSON(infoVo));
        // Uses the same count-to-Result rule as matchCodeOperation, applied to review-status
        // updates.
        return orgHumanClassService.updateReviewStatus(dto) > 0 ? Result.success() : Result.failure(ErrorCode.BUSINESS_OPERATE_EXCEPTION);
    }

    @ApiOperation(value = " 审核配码下一条数据", notes = " 审核配码下一条数据")
    public Result<OrgHumanClassDTO> nextData(OrgHumanClassVo vo) {
        OrgHumanClassDTO dto = OrgHumanClassAssembler.toDTO(vo);
        log.info("审核配码下一条数据-带参:{}", JsonUtil.toJSON(vo));
        OrgHumanClassDTO next = orgHumanClassService.nextData(dto);
        // A next record whose code is blank is taken to mean nothing is left to process.
        if(StringUtils.isBlank(next.getCode())){
            String msg = "";
            // The message depends on functionOperation: MatchCode and Review each get their own
            // text, and any other value leaves it blank.
            if("MatchCode".equals(vo.getFunctionOperation())){
                msg = "已无待配码数据";
            } else if("Review".equals(vo.getFunctionOperation())){
                msg = "已无待审核数据";
            }
            return Result.failure(msg);
        } else {
            return Result.success(next);
        }
    }

    @ApiOperation(value = "根据主键ID删除机人群", notes = "根据主键ID删除机人群")
    public Result deleteById(Long id) {
        // removeById reports false when no row was deleted, for example for an unknown id, and
        // that is returned as INTERNAL_SERVER_ERROR.
        return orgHumanClassService.removeById(id) ? Result.success() : Result.failure(ErrorCode.INTERNAL_SERVER_ERROR);
    }

    @ApiOperation(value = "根据code批量获取过人群", notes = "根据code批量获取过人群")
    public Result<List<OrgHumanClassDTO>> getByCodes(List<String> codes){
        // The codes go to the service as given; no validation is done here.
        return Result.success(orgHumanClassService.getByCodes(codes));
    }

	@Override
	public Result<List<OrgHumanClassDTO>> getByOrgCodeAndNames(String orgCode, List<String> names) {
		// Implements the client interface method; orgCode and names reach the service unchanged.
		return Result.success(orgHumanClassService.getByOrgCodeAndNames(orgCode, names));
	}
}

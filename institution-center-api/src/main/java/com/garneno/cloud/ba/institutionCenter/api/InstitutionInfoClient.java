/*
 * Declares a second OpenFeign contract against the same institutionCenter service, covering
 * institution lookup and dictionary data under /institutionInfo plus one detail page under
 * /cloud/institution. Every method is a POST, most query objects go out as JSON bodies, and
 * results come back in the Result wrapper. Paged results use either a MyBatis-Plus IPage or
 * PageResponse. Several dictionary methods return an untyped Result, so callers must interpret the
 * payload themselves.
 */
package com.garneno.cloud.ba.institutionCenter.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.DictInfoVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDetailVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionDiseaseRefreshVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionInfoVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionQueryVo;
import com.garneno.cloud.ba.institutionCenter.entity.request.PageInstitutionInfoInSuccessdVo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionDetailDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoBo;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoDetail;
import com.garneno.cloud.ba.institutionCenter.entity.response.InstitutionInfoRst;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.response.OpenDataResp;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@Api(tags = "机构信息")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionInfoClient {

    /**
     * Returns a MyBatis-Plus IPage. queryPageUsableOrg takes the same InstitutionInfoVO but
     * returns a PageResponse, so callers cannot treat the two paging shapes as interchangeable.
     */
    @PostMapping("/institutionInfo/queryPage")
    @ApiOperation(value = "查询机构信息", notes = "查询机构信息")
    public Result<IPage<InstitutionInfoBo>> queryPage(@Valid @RequestBody InstitutionInfoVO institutionInfoVo) throws Exception;

    @PostMapping("/institutionInfo/queryPageUsableOrg")
    @ApiOperation(value = "查询可用机构信息", notes = "查询机构信息")
    public Result<PageResponse<InstitutionInfoBo>> queryPageUsableOrg(@Valid @RequestBody InstitutionInfoVO institutionInfoVo);

    @PostMapping("/institutionInfo/getPageInstitutionInfoInSuccessd")
    @ApiOperation(value = "查询已审核的机构列表信息 （cdss调用）")
    @ApiVersion(group = "V1.0.0")
    public Result<PageResponse<InstitutionInfoBo>> getPageInstitutionInfoInSuccessd(@RequestBody PageInstitutionInfoInSuccessdVo pageVo);

    /**
     * Reuses InstitutionInfoVO, the same object the paging queries take, as the request for a
     * single detail record.
     */
    @PostMapping("/institutionInfo/queryDetail")
    @ApiOperation(value = "查询机构详情", notes = "查询机构详情")
    public Result<InstitutionInfoDetail> queryDetail(@RequestBody InstitutionInfoVO institutionInfoVo) throws Exception;

    @PostMapping("/institutionInfo/queryDict")
    @ApiOperation(value = "查询字典详情", notes = "查询机构详情")
    public Result queryDict(@RequestBody OpenMasterDataQueryReq queryReq);

    @PostMapping("/institutionInfo/queryCityDict")
    @ApiOperation(value = "查询省市区字典信息", notes = "查询省市区字典信息")
    public Result queryCityDict(OpenMasterDataQueryReq queryReq);

    @PostMapping("/institutionInfo/queryCityDict/v2")
    @ApiOperation(value = "查询省市区字典信息v2", notes = "查询省市区字典信息,规范化接口，入参json格式")
    public Result queryCityDictV2(@RequestBody OpenMasterDataQueryReq queryReq);

    /**
     * The dictionary type codes listed in the operation text are documentation only. Neither the
     * request type nor the path enforces them.
     */
    @PostMapping("/institutionInfo/queryDictCascade")
    @ApiOperation(value = "查询机构相关字典信息——支持级联" +
            "（互联网医院调用)" +
            " 字典类型"+
            " 机构类型-D0312004"+
            " 机构性质-D0312016"+
            " 服务对象-D0312013"+
            " 隶属地区-暂不明确"+
            " 机构等级-D0312003"+
            " 医院类型-D0312004"+
            " 所属地区-D0303002")
    @ApiVersion(group = "V1.0.0")
    public Result queryDictCascade(@RequestBody OpenMasterDataQueryReq queryReq);

    @ApiOperation(value = "机构信息的字典服务（幂健康调用）")
    @PostMapping("/institutionInfo/getDictInfo")
    @ApiVersion(group ="V1.0.0")
    public Result<List<OpenDataResp>> getDictInfo(@RequestBody DictInfoVo dictInfoVo);

    /**
     * Returns a single InstitutionInfoRst inside Result rather than one of the paged types used
     * above.
     */
    @ApiOperation(value = "查询机构列表（幂健康调用）")
    @PostMapping("/institutionInfo/getListByNameAndState")
    @ApiVersion(group = "V1.0.0")
    public Result<InstitutionInfoRst> getListByNameAndState(@RequestBody @Validated InstitutionQueryVo institutionQueryVo) throws Exception;

    /**
     * Takes no arguments, so this POST goes out with no request body.
     */
    @ApiOperation(value = "机构信息的树状字典服务（幂健康调用）")
    @PostMapping("/institutionInfo/tree")
    @ApiVersion(group ="V1.0.0")
    public Result tree();

    @ApiOperation("解析机构简介，保存医院擅长疾病信息")
    @PostMapping("/institutionInfo/refreshInstitutionDisease")
    @ApiVersion(group = "V1.0.0")
    Result<String> refreshInstitutionDisease(@RequestBody InstitutionDiseaseRefreshVo institutionInfo);

    /**
     * This is the only path outside /institutionInfo. It pages InstitutionDetailDTO records in a
     * PageResponse, filtered by an InstitutionDetailVo body.
     */
    @ApiOperation(value = "查询机构详情" + "（疾病中心调用）")
    @PostMapping("/cloud/institution/pageDetail")
    public Result<PageResponse<InstitutionDetailDTO>> queryInstitutionPageDetail(@RequestBody InstitutionDetailVo vo) ;
}

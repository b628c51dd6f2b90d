package com.garneno.cloud.ba.institutionCenter.api;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.entity.request.combo.CheckComboItemInsertVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.combo.CheckComboItemQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.combo.CheckComboItemUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.combo.CheckComboOrgDicInsertVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.combo.CheckComboOrgDicQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.combo.CheckComboOrgDicUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.combo.CheckItemOrgDicInsertVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.combo.CheckItemOrgDicQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.combo.CheckItemOrgDicUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.combo.CheckComboItemQueryDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.combo.CheckComboItemSaveDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.combo.CheckComboOrgDicQueryDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.combo.CheckComboOrgDicSaveDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.combo.CheckItemOrgDicQueryDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.combo.CheckItemOrgDicSaveDTO;
import com.garneno.cloud.ba.institutionCenter.swagger.ApiVersion;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 检验组套 FeignClient提供类
 */
@Api(tags = "检验组套接口")
@FeignClient(value = "institutionCenter", fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionCheckComboClient {

    /**
     * 新增检验组套字典
     *
     * @param checkComboVO
     * @return
     */
    @PostMapping("/dict/org/combo/checkCombo/add")
    @ApiOperation("新增检验组套字典")
    @ApiVersion(group = "V1.1.0")
    Result<List<CheckComboOrgDicSaveDTO>> addOrgDicCheckCombo(@RequestBody @Valid ValidList<CheckComboOrgDicInsertVO> checkComboVO);

    /**
     * 更新检验组套字典
     *
     * @param checkComboVO
     * @return
     */
    @PostMapping("/dict/org/combo/checkCombo/update")
    @ApiOperation("更新检验组套字典")
    @ApiVersion(group = "V1.1.0")
    Result<List<CheckComboOrgDicSaveDTO>> updateOrgDicCheckCombo(@RequestBody @Valid ValidList<CheckComboOrgDicUpdateVO> checkComboVO);

    /**
     * 新增检验项目字典
     *
     * @param checkItemVO
     * @return
     */
    @PostMapping("/dict/org/combo/checkItem/add")
    @ApiOperation("新增检验项目字典")
    @ApiVersion(group = "V1.1.0")
    Result<List<CheckItemOrgDicSaveDTO>> addOrgDicCheckItem(@RequestBody @Valid ValidList<CheckItemOrgDicInsertVO> checkItemVO);

    /**
     * 更新检验项目字典
     *
     * @param checkItemVO
     * @return
     */
    @PostMapping("/dict/org/combo/checkItem/update")
    @ApiOperation("更新检验项目字典")
    @ApiVersion(group = "V1.1.0")
    Result<List<CheckItemOrgDicSaveDTO>> updateOrgDicCheckItem(@RequestBody @Valid ValidList<CheckItemOrgDicUpdateVO> checkItemVO);

    /**
     * 查询机构检验组套字典
     *
     * @param queryVO
     * @return
     */
    @PostMapping("/dict/org/combo/checkCombo/query")
    @ApiOperation("查询机构检验组套字典")
    @ApiVersion(group = "V1.1.0")
    Result<List<CheckComboOrgDicQueryDTO>> queryCheckCombo(@RequestBody @Valid CheckComboOrgDicQueryVO queryVO);

    /**
     * 查询机构检验项目字典
     *
     * @param queryVO
     * @return
     */
    @PostMapping("/dict/org/combo/checkItem/query")
    @ApiOperation("查询机构检验项目字典")
    @ApiVersion(group = "V1.1.0")
    Result<List<CheckItemOrgDicQueryDTO>> queryCheckItem(@RequestBody @Valid CheckItemOrgDicQueryVO queryVO);

    /**
     * 新增组套项目
     *
     * @param comboItemVO
     * @return
     */
    @PostMapping("/dict/org/combo/checkComboItem/add")
    @ApiOperation("新增组套项目")
    @ApiVersion(group = "V1.1.0")
    Result<List<CheckComboItemSaveDTO>> addCheckComboItem(@RequestBody @Valid ValidList<CheckComboItemInsertVO> comboItemVO);

    /**
     * 更新组套项目
     *
     * @param comboItemVO
     * @return
     */
    @PostMapping("/dict/org/combo/checkComboItem/update")
    @ApiOperation("更新组套项目")
    @ApiVersion(group = "V1.1.0")
    Result<List<CheckComboItemSaveDTO>> updateCheckComboItem(@RequestBody @Valid ValidList<CheckComboItemUpdateVO> comboItemVO);

    /**
     * 查询组套项目
     *
     * @param queryVO
     * @return
     */
    @PostMapping("/dict/org/combo/checkComboItem/query")
    @ApiOperation("查询组套项目")
    @ApiVersion(group = "V1.1.0")
    Result<List<CheckComboItemQueryDTO>> queryCheckComboItem(@RequestBody @Valid CheckComboItemQueryVO queryVO);

}

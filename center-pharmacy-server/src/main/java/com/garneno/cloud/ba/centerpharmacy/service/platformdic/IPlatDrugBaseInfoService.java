/*
 * Declares the query contract for the platform drug base-info dictionary on top of MyBatis-Plus
 * IService<PlatDrugBaseInfo>, so callers also get that interface's generic CRUD methods. Lookups
 * take single keys, lists of codes or a loose parameter map, and return either PlatDrugBaseInfo
 * rows or PlatDrugBaseInfoDTO views; two of them return MyBatis-Plus Page objects.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.QuerySpuGroupRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IPlatDrugBaseInfoService extends IService<PlatDrugBaseInfo> {

	/**
	 * 获取联用库数据
	 */
	List<PlatDrugBaseInfoDTO> getCommonJntdrugs(List<String> drugStandardCodeList);
	/**
	 * @param params 
	 * 列表查询
	 */
	List<PlatDrugBaseInfo> listByDrugScsCode(Map<String, Object> params);

	/**
	 * The caller builds the Page and passes it in; the returned Page carries the result rows.
	 */
	Page<PlatDrugBaseInfo> getPlatDrugBaseInfoPage(Page<PlatDrugBaseInfo> page);

	PlatDrugBaseInfo findDrugBaseInfoBySpuId(String spuId);
	
	
	/**
	 * 根据74码获取所有拆零的spu信息
	 * */
	List<PlatDrugBaseInfo> getGroupSpuInfoByDrugCscCode(QuerySpuGroupRequest spuGroupRequest);
	
	
	
    public List<String> getAllDrugStandardCodeBySpuId(List<String> spuIdLIst);

    public List<PlatDrugBaseInfoDTO> selectDrugInfoByDrugCscCodes(List<String> drugCscCodes);
    
    List<PlatDrugBaseInfoDTO> selectDrugInfoByDrugCscCodesWithExtInfo(List<String> drugCscCodes);

	/**
	 * The Page is raw and the filter is an untyped Map<String, Object>, so neither element types
	 * nor key names are checked by the compiler.
	 */
	Page<PlatDrugBaseInfo> pageByParam(Page page, Map<String, Object> map);

	List<PlatDrugBaseInfoDTO> selectSkuIdByDrugCscCodes(List<String> drugCscCodes);
}

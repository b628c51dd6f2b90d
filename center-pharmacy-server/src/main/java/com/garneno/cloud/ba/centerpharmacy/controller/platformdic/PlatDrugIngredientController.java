/*
 * Serves drug ingredient lookups over REST as the server side of the shared ingredient client
 * interface. Every method passes its argument straight to the injected ingredient service and
 * wraps whatever the service returns in Result.success, with no filtering or conversion here. Only
 * the lookups by standard codes and by SKU ids log their input list, as JSON, before delegating.
 * The injected service is the only state, so nothing is carried between requests.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.imedcloud.common.protocol.Result;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatformDrugIngredientClient;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugIngredientService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.DrugBaiscInfo;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.CompInofsForDrugCscCodeDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "平台药品成分表 （药品成分属性）")
public class PlatDrugIngredientController implements PlatformDrugIngredientClient {

	private static final Logger log = LoggerFactory.getLogger(PlatDrugIngredientController.class);

	@Autowired
	private IPlatDrugIngredientService platformDrugIngredientService;

	
	@Override
	@ApiOperation(value = "根据药品本位码获取药品成分名称", notes = "根据药品本位码获取药品成分名称")
	public Result<Map<String,String>> listByDrugStandardCode(List<String> drugStandardCodes) {
	    // Serializes the whole code list into the log line before the lookup, so a very long list
	    // produces a very long log entry.
	    log.info("根据药品本位码获取药品成分名称-带参:{}", JsonUtil.toJSON(drugStandardCodes));
		return Result.success(platformDrugIngredientService.listByDrugStandardCode(drugStandardCodes));
	}

	@Override
	public Result<List<PlatformDrugChemicalCompositionDTO>> listDrugIngredients(String drugStandardCode) {
		return Result.success(platformDrugIngredientService.listDrugIngredients(drugStandardCode));
	}

	/**
	 * Shares its service call with getDrugRefChemicalListByDrugBasicInfos below; the raw List
	 * return type means the element type is whatever the service produces.
	 */
	public Result<List> drugRefChemicalListByDrugStandardCode(List<UnionPreCheckVO> upcs){
		return Result.success(platformDrugIngredientService.drugRefChemicalListByDrugStandardCode(upcs));
	}

	@Override
	public Result<List<UnionPreCheckVO>> getAllParantCodesByActCode(List<UnionPreCheckVO> actCodes) {
		return Result.success(platformDrugIngredientService.getAllParantCodesByActCode(actCodes));
	}


	@Override
	public Result<List<CompInofsForDrugCscCodeDTO>> getCompInfosByDrugCscCode(List<String> drugCscCode) {
		return Result.success(platformDrugIngredientService.getCompInfosByDrugCscCode(drugCscCode));
	}

	@Override
	public Result<List<PlatformDrugChemicalCompositionDTO>> listDrugIngredientsBySkuId(String skuId) {
		return Result.success(platformDrugIngredientService.listDrugIngredientsBySkuId(skuId));
	}

	@Override
	public Result<Map<String, String>> listBySkuIds(List<String> skuIds) {
		log.info("根据药品skuId获取药品成分名称-带参:{}", JsonUtil.toJSON(skuIds));
		return Result.success(platformDrugIngredientService.listBySkuIds(skuIds));
	}

	@Override
	public Result<List> getDrugRefChemicalListByDrugBasicInfos(DrugBaiscInfo drugBaiscInfo) {
		// Unwraps the upcs list and reuses the same service method as
		// drugRefChemicalListByDrugStandardCode. A null request object throws NullPointerException
		// here, which then reaches the generic Exception handler in ExceptionCatch.
		return Result.success(platformDrugIngredientService.drugRefChemicalListByDrugStandardCode(drugBaiscInfo.getUpcs()));
	}

	@Override
	public Result<List<PlatformDrugChemicalCompositionDTO>> listDrugIngredientsBySpuId(String spuId) {
		return Result.success(platformDrugIngredientService.listDrugIngredientsBySpuId(spuId));
	}
}

/*
 * Serves drug specification lookups. The search endpoint forwards a filter to the service only
 * when it names SKUs or a generic name. The open-URL endpoint returns a public page link only for
 * a SKU that has a stored specification. All data access goes through the injected service.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatDrugSpecificationClient;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugSpecificationService;
import com.garneno.cloud.ba.centerpharmacy.util.StringUtils;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatDrugSpecificationVo;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugSpecificationDTO;

import io.swagger.annotations.Api;

import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugSpecification;
import com.garneno.cloud.ba.pharmacycenter.model.request.SkuIdVo;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "平台药品说明书查询")
public class PlatDrugSpecificationController implements PlatDrugSpecificationClient {

	private static final Logger log = LoggerFactory.getLogger(PlatDrugSpecificationController.class);

	@Autowired
	private IPlatDrugSpecificationService platDrugSpecificationService;

	/**
	 * Base address of the public specification page, read from configuration; it has no default,
	 * so the property must be set.
	 */
	@Value("${centerpharmacy.specification.open-url}")
	private String openSpecificationUrl;

	/**
	 * At least one of skuIds or genericName must be set, so the service is only called with a
	 * filter. A null vo fails here before any check runs.
	 */
	@Override
	public Result<List<PlatDrugSpecificationDTO>> search(PlatDrugSpecificationVo vo) {
		// skuIds 和genericName 不能同时为空
		if(CollectionUtils.isEmpty(vo.getSkuIds()) && StringUtils.isEmpty(vo.getGenericName())){
			// ExceptionCatch.customException turns this into Result.failure instead of an
			// unhandled error.
			throw new BusinessException("skuIds,genericName  不能同时为空");
		}
		return Result.success(platDrugSpecificationService.search(vo));
	}

	/**
	 * 说明书公共页面地址：sku 须有有效说明书
	 */
	@Override
	public Result<String> getOpenSpecificationUrl(SkuIdVo skuIdVo) {
		// The single SKU is wrapped in a one-element list so the batch lookup can be reused, and
		// its id is converted with Long.valueOf first.
		List<PlatDrugSpecification> specifications = platDrugSpecificationService.findBySkuIds(Collections.singletonList(Long.valueOf(skuIdVo.getSkuId())));
		// An empty result means no specification exists for this SKU, so no link is handed out.
		if (CollectionUtils.isEmpty(specifications)) {
			throw new BusinessException("说明书不存在");
		}
		// The original skuId is appended after a fixed "?skuId=", so base <base> and skuId 123
		// give <base>?skuId=123.
		return Result.success(openSpecificationUrl + "?skuId=" + skuIdVo.getSkuId());
	}
}

package com.garneno.cloud.ba.prescriptionaggcenter.feign;

import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionOrgDictClient;

import io.swagger.annotations.Api;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * @Description 对外机构字典查询接口
 */
@Api(tags = "对外机构字典查询接口")
@FeignClient(value = "institutionCenter",fallbackFactory = JustThrowFallbackFactory.class)
public interface InstitutionCenterOrgDictClient extends InstitutionOrgDictClient {
}

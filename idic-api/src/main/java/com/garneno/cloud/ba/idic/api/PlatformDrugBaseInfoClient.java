/*
 * Reads and edits platform drug base information on the idic service. Four paged queries post the
 * same PlatformDrugBaseInfoVo to different paths, so the path alone chooses the server-side query.
 * Two PUT calls send a PlatformDrugsExtInfoVo to separate update paths, and two parameterless GETs
 * fetch enum lists as EnumDataDTO.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugBaseInfoVo;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugsExtInfoVo;
import com.garneno.cloud.ba.idic.model.response.EnumDataDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugBaseInfoMenstruumDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;
import com.imedcloud.common.protocol.Result;
import java.util.List;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign client of the PlatformDrugBaseInfoController endpoints of the idic service.
 */
@FeignClient(value = "idic", fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformDrugBaseInfoClient {

    @PostMapping("/platformDrugBaseInfo/pageBaseDrugProperties")
    Result<Page<PlatformDrugInfoPageDTO>> pageBaseDrugProperties(@RequestBody PlatformDrugBaseInfoVo vo);

    /**
     * Takes the same request type as pageBaseDrugProperties but answers with
     * PlatformDrugBaseInfoMenstruumDTO pages.
     */
    @PostMapping("/platformDrugBaseInfo/pageMenstruumProperties")
    Result<Page<PlatformDrugBaseInfoMenstruumDTO>> pageMenstruumProperties(@RequestBody PlatformDrugBaseInfoVo vo);

    /**
     * Takes the extension-info VO rather than the base-info VO. Its path differs from
     * updatePlatformDrugExtInfo below, so the two calls must not be swapped.
     */
    @PutMapping("/platformDrugBaseInfo/updateBaseDrugProperties")
    Result updateBaseDrugProperties(@RequestBody PlatformDrugsExtInfoVo platformDrugsExtInfoVo);

    @PostMapping("/platformDrugBaseInfo/pageInjectionAndAntibacterials")
    Result<Page<PlatformDrugInfoPageDTO>> pageInjectionAndAntibacterials(@RequestBody PlatformDrugBaseInfoVo vo);

    @PostMapping("/platformDrugBaseInfo/pageAnaesthesiaAndSpirit")
    Result<Page<PlatformDrugInfoPageDTO>> pageAnaesthesiaAndSpirit(@RequestBody PlatformDrugBaseInfoVo vo);

    /**
     * Answers with the same PlatformDrugInfoPageDTO type as the paged queries, for one record
     * addressed by the "id" query value.
     */
    @GetMapping("/platformDrugBaseInfo/getBaseAndExtInfoById")
    Result<PlatformDrugInfoPageDTO> getBaseAndExtInfoById(@RequestParam("id") Long id);

    /**
     * No parameters; both enum calls return lists of EnumDataDTO.
     */
    @GetMapping("/platformDrugBaseInfo/listAntibacterialsLevelEnum")
    Result<List<EnumDataDTO>> listAntibacterialsLevelEnum();

    @GetMapping("/platformDrugBaseInfo/listDrugAttrEnum")
    Result<List<EnumDataDTO>> listDrugAttrEnum();

    @PutMapping("/platformDrugBaseInfo/updatePlatformDrugExtInfo")
    Result updatePlatformDrugExtInfo(@RequestBody PlatformDrugsExtInfoVo platformDrugsExtInfoVo);
}

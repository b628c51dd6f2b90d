/*
 * Declares Feign calls to the "idic" service's /platformDrugMenstruumDic endpoints, each method
 * one HTTP request with no state shared between calls. Both paged queries post the whole filter
 * object as JSON and get back a MyBatis-Plus Page. getById sends the id as the query parameter
 * "id". save and update use the same path and differ only by POST versus PUT, and both mark their
 * body @Valid. relatedPlatformDrugs posts a separate request type to link drugs.
 */
package com.garneno.cloud.ba.idic.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.api.JustThrowFallbackFactory;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugMenstruumDicVo;
import com.garneno.cloud.ba.idic.model.request.PlatformDrugMenstruumRelatedVo;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugMenstruumDicDTO;

import javax.validation.Valid;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 常用溶媒服务类
 */
@FeignClient(value = "idic",fallbackFactory = JustThrowFallbackFactory.class)
public interface PlatformDrugMenstruumDicClient {

    /**
     * 分页查询
     * @param platformDrugMenstruumDicVo
     * @return
     */
    @PostMapping(value = "/platformDrugMenstruumDic/page")
    public Result<Page<PlatformDrugMenstruumDicDTO>> page(@RequestBody PlatformDrugMenstruumDicVo platformDrugMenstruumDicVo);

    /**
     * 分页查询
     * @param platformDrugMenstruumDicVo
     * @return
     */
    @PostMapping(value = "/platformDrugMenstruumDic/pageDrugLists")
    public Result<Page<PlatformDrugMenstruumDicDTO>> pageDrugLists(@RequestBody PlatformDrugMenstruumDicVo platformDrugMenstruumDicVo);

    /**
     * 根据id获取
     * @param id
     * @return
     */
    @GetMapping(value = "/platformDrugMenstruumDic")
    public Result<PlatformDrugMenstruumDicDTO> getById(@RequestParam("id") Long id);

    /**
     * 更新
     * @param platformDrugMenstruumDicVo
     * @return
     */
    @PutMapping(value = "/platformDrugMenstruumDic")
    public Result update(@Valid @RequestBody PlatformDrugMenstruumDicVo platformDrugMenstruumDicVo);

    /**
     * 保存
     * @param platformDrugMenstruumDicVo
     * @return
     */
    @PostMapping(value = "/platformDrugMenstruumDic")
    public Result save(@Valid @RequestBody PlatformDrugMenstruumDicVo platformDrugMenstruumDicVo);


    /**
     * 关联药品
     * @param platformDrugMenstruumRelatedVo
     * @return
     */
    @PostMapping(value = "/platformDrugMenstruumDic/relatedPlatformDrugs")
    public Result relatedPlatformDrugs(@RequestBody PlatformDrugMenstruumRelatedVo platformDrugMenstruumRelatedVo);

    /**
     * GET whose single argument goes out under the query key "drugStandardCode", set by the
     * annotation value rather than the Java name. The return type is the raw Result, so callers
     * get no typed payload and must cast or convert the data themselves.
     */
    @GetMapping("/platformDrugMenstruumDic/getPlatformDrugMenstruumRelateByScs")
    Result getPlatformDrugMenstruumRelateByScs(@RequestParam("drugStandardCode") String drugStandardCode);
}

/*
 * Handles batch saving and updating of institution service subscriptions, along with plain and
 * paged lookups, and leaves all the work to two services. Save and update share one pattern. An
 * empty batch is rejected, the list goes to IInstitutionServiceService, and a non-empty returned
 * list of DTOs turns the reply into an internal business error carrying that list. The lookups
 * wrap whatever the services produce in a success Result.
 */
package com.garneno.cloud.ba.institutionCenter.appliction.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.protocol.BaseErrorCode;
import com.garneno.cloud.ba.institutionCenter.api.InstitutionServiceSubClient;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionServiceInsService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionServiceService;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceInsPageQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServicePageQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceSaveVO;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceUpdateVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceInsPageQueryDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServicePageQueryDTO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceQueryDTO;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

/**
 * @className: InstitutionServiceSubController
 * @description: 机构服务订阅控制器
 */
@RestApi
@RestController
public class InstitutionServiceSubController implements InstitutionServiceSubClient {
    private static final Logger log = LoggerFactory.getLogger(InstitutionServiceSubController.class);
    /**
     * Used by save, update, query and the per-service page query.
     */
    @Resource
    private IInstitutionServiceService serviceService;

    /**
     * Used only by the institution-level page query.
     */
    @Resource
    private IInstitutionServiceInsService institutionServiceInsService;

    @Override
    public Result<List<InstitutionServiceDTO>> save(ValidList<InstitutionServiceSaveVO> institutionServiceSaveVOs) {
        log.info("批量保存服务订阅信息，对应入参======="+JSONObject.toJSONString(institutionServiceSaveVOs));
        // An empty batch is stopped here with a failure message and never reaches the service.
        if (institutionServiceSaveVOs.isEmpty()){
            return Result.failure("服务订阅数据集合为空");
        }
        // CollectionUtils.isNotEmpty is false for both null and empty lists, so either one counts
        // as success below.
        List<InstitutionServiceDTO> serviceDTOS = serviceService.save(institutionServiceSaveVOs);

        // A non-empty list still travels back as the payload with the error code, so the caller
        // receives the entries the service returned.
        if (CollectionUtils.isNotEmpty(serviceDTOS))
            return Result.failureTips(BaseErrorCode.INTERNAL_BUSSINESS_ERROR,serviceDTOS);
        return Result.success();
    }

    @Override
    public Result<List<InstitutionServiceDTO>> update(ValidList<InstitutionServiceUpdateVO> institutionServiceUpdateVOs) {

        log.info("批量更新服务订阅信息，对应入参======="+JSONObject.toJSONString(institutionServiceUpdateVOs));
        // Same empty-batch guard as save.
        if (institutionServiceUpdateVOs.isEmpty()){
            return Result.failure("服务订阅数据集合为空");
        }
        // Same contract as save: any returned DTO makes the whole reply an internal business error
        // carrying the list.
        List<InstitutionServiceDTO> serviceDTOS = serviceService.update(institutionServiceUpdateVOs);
        if (CollectionUtils.isNotEmpty(serviceDTOS))
            return Result.failureTips(BaseErrorCode.INTERNAL_BUSSINESS_ERROR,serviceDTOS);
        return Result.success();
    }

    @Override
    public Result<List<InstitutionServiceQueryDTO>> query(String sourceCode, String institutionCode) {

        log.info("查询服务订阅信息，对应入参=======sourceCode:{},institutionCode:{}",sourceCode,institutionCode);

        // Both codes are passed through exactly as given, with no checks in this method.
        List<InstitutionServiceQueryDTO> list = serviceService.query(sourceCode, institutionCode);

        return Result.success(list);
    }

    /**
     * 分页查询机构服务订阅列表
     *
     * @param queryVO 查询条件
     */
    @Override
    public Result<IPage<InstitutionServiceInsPageQueryDTO>> insPageQuery(InstitutionServiceInsPageQueryVO queryVO) {
        log.info("查询机构服务订阅列表，对应入参======="+JSONObject.toJSONString(queryVO));
        // Institution-level paging goes to the ins service, while servicePageQuery goes to the
        // service service. Each returns its IPage unchanged inside the Result.
        IPage<InstitutionServiceInsPageQueryDTO> insPageQueryDTOIPage = institutionServiceInsService.insPageQuery(queryVO);
        return Result.success(insPageQueryDTOIPage);
    }

    /**
     * 分页查询机构服务订阅详情
     *
     * @param queryVO 查询条件
     */
    @Override
    public Result<IPage<InstitutionServicePageQueryDTO>> servicePageQuery(InstitutionServicePageQueryVO queryVO) {
        log.info("查询机构服务订阅详情，对应入参======="+JSONObject.toJSONString(queryVO));
        // The page object from the service is returned as is, so page size and numbering follow
        // what the service built from queryVO.
        IPage<InstitutionServicePageQueryDTO> servicePageQueryDTOIPage = serviceService.servicePageQuery(queryVO);
        return Result.success(servicePageQueryDTOIPage);
    }
}

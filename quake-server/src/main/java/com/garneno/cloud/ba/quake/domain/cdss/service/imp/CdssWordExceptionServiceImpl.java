/*
 * Stores and pages word-exception records through MyBatis-Plus. batchSave turns each incoming DTO
 * into an entity with CdssWordExceptionAssembler and writes them all in one saveBatch call.
 * pageCdssWordExceptions builds an optional-filter query sorted by create_time, newest first, and
 * copies the page's entities into DTOs with beanConvertor. It then passes the response to
 * fillDictName, which overwrites the way and type codes in those DTOs.
 */
package com.garneno.cloud.ba.quake.domain.cdss.service.imp;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.OrderItem;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.application.assembler.CdssWordExceptionAssembler;
import com.garneno.cloud.ba.quake.application.tcm.assembler.BeanConvertor;
import com.garneno.cloud.ba.quake.domain.cdss.dao.CdssWordExceptionMapper;
import com.garneno.cloud.ba.quake.domain.cdss.entity.CdssWordException;
import com.garneno.cloud.ba.quake.domain.cdss.service.ICdssWordExceptionService;
import com.garneno.cloud.ba.quake.model.enums.CdssExceptionTypeEnum;
import com.garneno.cloud.ba.quake.model.enums.CdssExceptionWayEnum;
import com.garneno.cloud.ba.quake.model.request.cdss.CdssWordExceptionPageSearchRequest;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordExceptionDTO;
import com.garneno.cloud.ba.quake.model.response.cdss.CdssWordExceptionPageSearchResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class CdssWordExceptionServiceImpl extends ServiceImpl<CdssWordExceptionMapper, CdssWordException> implements ICdssWordExceptionService {

    @Resource
    private BeanConvertor beanConvertor;

    @Override
    public void batchSave(List<CdssWordExceptionDTO> cdssWordExceptionVos) {
        List<CdssWordException> list = new ArrayList<>();
        if(!CollectionUtils.isEmpty(cdssWordExceptionVos))
        {
            for (CdssWordExceptionDTO param: cdssWordExceptionVos) {
                CdssWordException po = CdssWordExceptionAssembler.toPo(param);
                list.add(po);
            }
        }
        this.saveBatch(list);
    }

    @Override
    public Result<CdssWordExceptionPageSearchResponse> pageCdssWordExceptions(CdssWordExceptionPageSearchRequest request){
        Page page = new Page();
        page.setSize(request.getSize().intValue());
        page.setCurrent(request.getCurrent().intValue());
        page.setOrders(Collections.singletonList(OrderItem.desc("create_time")));
        LambdaQueryWrapper<CdssWordException> query = new LambdaQueryWrapper<>();
        // Each filter is added only when its request field is not blank, so a request with no
        // filters pages over every row; names match by substring and way and type match exactly.
        query.like(StrUtil.isNotBlank(request.getWordName()), CdssWordException::getWordName, request.getWordName());
        query.like(StrUtil.isNotBlank(request.getOrganName()), CdssWordException::getOrganName, request.getOrganName());
        query.eq(StrUtil.isNotBlank(request.getExceptionWay()), CdssWordException::getExceptionWay, request.getExceptionWay());
        query.eq(StrUtil.isNotBlank(request.getExceptionType()), CdssWordException::getExceptionType, request.getExceptionType());
        // The date range applies only when both dates are present, so a single bound is ignored; a
        // day D becomes the bounds "D 00:00:00" to "D 23:59:59", which includes the whole end day.
        if(!StrUtil.isEmpty(request.getStartDate()) && !StrUtil.isEmpty(request.getEndDate())){
            query.ge(CdssWordException::getCreateTime,request.getStartDate()+" 00:00:00");
            query.le(CdssWordException::getCreateTime,request.getEndDate()+" 23:59:59");
        }
        IPage<CdssWordException> result = this.page(page, query);
        CdssWordExceptionPageSearchResponse cdssWordExceptionPageSearchResponse = new CdssWordExceptionPageSearchResponse();
        // The total comes from the paged query, so it counts every row that matches the filters,
        // not only the rows on this page.
        cdssWordExceptionPageSearchResponse.setList(beanConvertor.copyCdssWordException(result.getRecords()));
        cdssWordExceptionPageSearchResponse.setTotal(result.getTotal());
        // This must run after setList, since it rewrites the DTOs already in the response list;
        // the stored entities are left unchanged.
        fillDictName(cdssWordExceptionPageSearchResponse);
        return Result.success(cdssWordExceptionPageSearchResponse);
    }

    /**
     * Each DTO's exceptionWay and exceptionType code is replaced with whatever the matching enum's
     * getByCode returns for it; an empty or null list is skipped.
     */
    private void fillDictName(CdssWordExceptionPageSearchResponse result){
        if (CollUtil.isNotEmpty(result.getList())){
            for (CdssWordExceptionDTO cdssWordExceptionDTO : result.getList()){
                // 规则来源
                cdssWordExceptionDTO.setExceptionWay(CdssExceptionWayEnum.getByCode(cdssWordExceptionDTO.getExceptionWay()));
                // 异常类型
                cdssWordExceptionDTO.setExceptionType(CdssExceptionTypeEnum.getByCode(cdssWordExceptionDTO.getExceptionType()));
            }
        }
    }

}

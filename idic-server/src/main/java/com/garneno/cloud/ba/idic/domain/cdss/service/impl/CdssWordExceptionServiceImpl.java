/*
 * Stores and pages exception records raised during new-word reporting through MyBatis-Plus,
 * converting between entities, view objects and DTOs with CdssWordExceptionAssembler. Paging
 * builds a query from optional filters and maps each entity row to a view object. The save methods
 * convert first and then insert through the inherited ServiceImpl methods. No state is kept
 * between calls.
 */
package com.garneno.cloud.ba.idic.domain.cdss.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.idic.application.assembler.CdssWordExceptionAssembler;
import com.garneno.cloud.ba.idic.domain.cdss.dao.CdssWordExceptionMapper;
import com.garneno.cloud.ba.idic.domain.cdss.po.CdssWordException;
import com.garneno.cloud.ba.idic.domain.cdss.service.ICdssWordExceptionService;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionQueryVo;
import com.garneno.cloud.ba.idic.model.request.cdss.CdssWordExceptionVo;
import com.garneno.cloud.ba.idic.model.request.userInfo.OperateInfo;
import com.garneno.cloud.ba.idic.model.response.cdss.CdssWordExceptionDTO;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>新词提报异常数据处理</p>
 */
@Service
public class CdssWordExceptionServiceImpl extends ServiceImpl<CdssWordExceptionMapper,CdssWordException> implements ICdssWordExceptionService {

    @Override
    public Page<CdssWordExceptionVo> queryPage(CdssWordExceptionQueryVo queryVo) {
        // Current page and size are unboxed, so both must be non-null; the Page carries them into
        // the paged select.
        Page<CdssWordException> page = new Page<>(queryVo.getCurrent().intValue(),queryVo.getSize().intValue());
        QueryWrapper<CdssWordException> queryWrapper = new QueryWrapper<>();
        // Each filter is added only when its value is present, so an empty query object pages the
        // whole table; type and way match exactly, the word name matches as a substring.
        if(StringUtils.isNoneBlank(queryVo.getExceptionType())){
            queryWrapper.eq("exception_type",queryVo.getExceptionType());
        }
        if(StringUtils.isNoneBlank(queryVo.getExceptionWay())){
            queryWrapper.eq("exception_way",queryVo.getExceptionWay());
        }
        if (StringUtils.isNoneBlank(queryVo.getWordName())) {
            queryWrapper.like("word_name",queryVo.getWordName());
        }
        // The start date bounds create_time from below and the end date bounds update_time from
        // above; either can be given alone.
        if (Objects.nonNull(queryVo.getStartDate())) {
            queryWrapper.ge("create_time",queryVo.getStartDate());
        }
        if (Objects.nonNull(queryVo.getEndDate())) {
            queryWrapper.le("update_time",queryVo.getEndDate());
        }
        // Descending by create_time, so the newest records come first.
        queryWrapper.orderBy(true, false, "create_time");
        LinkedList<CdssWordExceptionVo> resultList = Lists.newLinkedList();
        IPage<CdssWordException> iPage = page(page, queryWrapper);
        for(CdssWordException cwe : iPage.getRecords() ){
            CdssWordExceptionVo cwev = CdssWordExceptionAssembler.poToVo(cwe);
            resultList.add(cwev);
        }
        // Only the total and the converted records are copied onto the returned page.
        Page<CdssWordExceptionVo> pageVo = new Page<>();
        pageVo.setTotal(iPage.getTotal());
        pageVo.setRecords(resultList);
        return pageVo;
    }

    @Override
    public CdssWordExceptionVo get(long id) {
        return null;
    }

    @Override
    public Result save(OperateInfo operateInfo, CdssWordExceptionVo cdssWordExceptionVo) {
        CdssWordException cdssWordException = CdssWordExceptionAssembler.toPo(cdssWordExceptionVo);
        // Calls the inherited one-argument save, which inserts the entity and reports the outcome
        // as a boolean.
        boolean b = save(cdssWordException);
        if(b){
            return Result.success();
        }
        return Result.failure("保存新词提报数据失败");
    }

    @Override
    public void batchSave(List<CdssWordExceptionDTO> cdssWordExceptionDTOList) {
        List<CdssWordException> list = new ArrayList<>();
        // A null or empty input leaves the list empty, so nothing is converted before saveBatch
        // runs.
        if ( !CollectionUtils.isEmpty(cdssWordExceptionDTOList) ) {
            for (CdssWordExceptionDTO dto : cdssWordExceptionDTOList) {
                list.add(CdssWordExceptionAssembler.toPo(dto));
            }
        }
        saveBatch(list);
    }
}

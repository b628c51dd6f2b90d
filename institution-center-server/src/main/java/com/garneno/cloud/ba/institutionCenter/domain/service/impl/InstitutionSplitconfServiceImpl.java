/*
 * Manages configuration rows keyed by institution code and channel code. Each row has child detail
 * rows and application relation rows, linked to it by splitconfId. addSplitconf writes the main
 * row and then replaces its children inside one transaction. The two detail queries load a main
 * row and expand it through toSpecific, and pageSplitconf pages institutions and expands each of
 * their rows through toResp. Both expanders run extra queries per row, so cost grows with the
 * number of rows shown.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionSplitconfChannleRelationMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionSplitconfDetailMapper;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionSplitconfMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionSplitconf;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionSplitconfChannleRelation;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionSplitconfDetail;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionSplitconfService;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfChannleRelationCreateReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfCreateReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfDetailCreateReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfDetailReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.InstitutionSplitconfSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.split.SplitconfExternalSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfCreateResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfDetailResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfListResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfResp;
import com.garneno.cloud.ba.institutionCenter.entity.response.split.InstitutionSplitconfSpecificResp;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 流向配置：主表一行对应机构+渠道，明细为药房，关联表为应用
 */
@Service
public class InstitutionSplitconfServiceImpl extends ServiceImpl<InstitutionSplitconfMapper, InstitutionSplitconf> implements IInstitutionSplitconfService {

    /**
     * Detail rows are never edited in place. addSplitconf deletes and re-inserts them, and the
     * readers only count or list them.
     */
    @Autowired
    private InstitutionSplitconfDetailMapper detailMapper;
    /**
     * Relation rows follow the same replace-on-update rule, and at most one is inserted per
     * addSplitconf call.
     */
    @Autowired
    private InstitutionSplitconfChannleRelationMapper relationMapper;
    @Autowired
    private IInstitutionInfoService institutionInfoService;

    @Override
    public IPage<InstitutionSplitconfListResp> pageSplitconf(InstitutionSplitconfSearchReq searchReq) {
        // Without splitconfId this loads every configuration row just to collect distinct
        // institution codes. With it, at most that one row's code is collected.
        List<String> codes = list(new LambdaQueryWrapper<InstitutionSplitconf>()
                .eq(searchReq.getSplitconfId() != null, InstitutionSplitconf::getId, searchReq.getSplitconfId()))
                .stream().map(InstitutionSplitconf::getInstitutionCode).distinct().collect(Collectors.toList());
        // When no institution has a configuration, this returns an empty page with the requested p
        // and size. It also avoids an empty IN list in the next query.
        if (codes.isEmpty()) {
            return new Page<>(searchReq.getP(), searchReq.getSize());
        }
        // Paging counts institutions, not configurations, in ascending id order. Example: codes A,
        // B and C with size 2 and p 1 give institutions A and B, each carrying all of its own rows
        // however many there are.
        IPage<InstitutionInfo> institutions = institutionInfoService.page(new Page<>(searchReq.getP(), searchReq.getSize()),
                new LambdaQueryWrapper<InstitutionInfo>().in(InstitutionInfo::getInstitutionCode, codes)
                        .like(StringUtils.isNotBlank(searchReq.getInstitutionNameLike()), InstitutionInfo::getInstitutionName, searchReq.getInstitutionNameLike())
                        .orderByAsc(InstitutionInfo::getId));
        return institutions.convert(info -> {
            InstitutionSplitconfListResp resp = new InstitutionSplitconfListResp();
            resp.setInstitutionName(info.getInstitutionName());
            // The splitconfId filter is repeated so each institution's list holds only the
            // requested row, matching the code selection above.
            resp.setList(list(new LambdaQueryWrapper<InstitutionSplitconf>()
                    .eq(InstitutionSplitconf::getInstitutionCode, info.getInstitutionCode())
                    .eq(searchReq.getSplitconfId() != null, InstitutionSplitconf::getId, searchReq.getSplitconfId()))
                    .stream().map(this::toResp).collect(Collectors.toList()));
            return resp;
        });
    }

    @Override
    public InstitutionSplitconfSpecificResp splitconfDetail(InstitutionSplitconfDetailReq detailReq) {
        // splitconfId always constrains the match. Institution and channel codes only narrow it
        // when they are non-blank, and a mismatch on any of them yields null.
        InstitutionSplitconf splitconf = getOne(new LambdaQueryWrapper<InstitutionSplitconf>()
                .eq(InstitutionSplitconf::getId, detailReq.getSplitconfId())
                .eq(StringUtils.isNotBlank(detailReq.getInstitutionCode()), InstitutionSplitconf::getInstitutionCode, detailReq.getInstitutionCode())
                .eq(StringUtils.isNotBlank(detailReq.getChannelCode()), InstitutionSplitconf::getChannelCode, detailReq.getChannelCode()), false);
        return splitconf == null ? null : toSpecific(splitconf);
    }

    @Override
    public InstitutionSplitconfSpecificResp externalSplitconfDetail(SplitconfExternalSearchReq searchReq) {
        // Both codes are always applied. With duplicate pairs, getOne(…, false) takes the first
        // row instead of throwing.
        InstitutionSplitconf splitconf = getOne(new LambdaQueryWrapper<InstitutionSplitconf>()
                .eq(InstitutionSplitconf::getInstitutionCode, searchReq.getInstitutionCode())
                .eq(InstitutionSplitconf::getChannelCode, searchReq.getChannelCode()), false);
        return splitconf == null ? null : toSpecific(splitconf);
    }

    /**
     * Every failure Result is returned before any write, so nothing needs rolling back in those
     * cases. An exception from a later insert rolls back the update and the deletes together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result addSplitconf(InstitutionSplitconfCreateReq createReq) {
        // The institution must exist in the institution table, and its id is copied onto the
        // configuration row.
        InstitutionInfo info = institutionInfoService.getOne(new LambdaQueryWrapper<InstitutionInfo>()
                .eq(InstitutionInfo::getInstitutionCode, createReq.getInstitutionCode()), false);
        if (info == null) {
            return Result.failure("机构不存在：" + createReq.getInstitutionCode());
        }
        // Looked up once and used by both branches to check whether the institution and channel
        // pair is already held by a row.
        InstitutionSplitconf existing = getOne(new LambdaQueryWrapper<InstitutionSplitconf>()
                .eq(InstitutionSplitconf::getInstitutionCode, createReq.getInstitutionCode())
                .eq(InstitutionSplitconf::getChannelCode, createReq.getChannelCode()), false);
        InstitutionSplitconf splitconf = new InstitutionSplitconf();
        BeanUtils.copyProperties(createReq, splitconf);
        splitconf.setInstitutionId(info.getId());
        // Both save and update stamp lastConfTime with the current time, whatever the request
        // carried.
        splitconf.setLastConfTime(new Date());
        if (AuditerType.SAVE.getType().equals(createReq.getAuditerType())) {
            if (existing != null) {
                return Result.failure("该机构渠道已有流向配置");
            }
            // save writes the generated id back onto splitconf, and the child inserts below read
            // it for their splitconfId.
            save(splitconf);
        } else if (AuditerType.UPDATE.getType().equals(createReq.getAuditerType())) {
            // An update must name an existing row through splitconfId, which becomes the id of the
            // row written.
            if (createReq.getSplitconfId() == null || getById(createReq.getSplitconfId()) == null) {
                return Result.failure("流向配置不存在");
            }
            // Example: row 5 holds institution A with channel c1. Updating row 7 to A and c1
            // fails, while updating row 5 with the same pair passes.
            if (existing != null && !existing.getId().equals(createReq.getSplitconfId())) {
                return Result.failure("该机构渠道已有流向配置");
            }
            splitconf.setId(createReq.getSplitconfId());
            // Clearing createBy keeps updateById from overwriting the stored creator with whatever
            // the request copied in.
            splitconf.setCreateBy(null);
            updateById(splitconf);
            // Children are deleted only after the main row is updated, and the inserts below
            // rebuild them, so an update replaces the whole set. Sending no details or no relation
            // leaves none.
            detailMapper.delete(new LambdaQueryWrapper<InstitutionSplitconfDetail>().eq(InstitutionSplitconfDetail::getSplitconfId, splitconf.getId()));
            relationMapper.delete(new LambdaQueryWrapper<InstitutionSplitconfChannleRelation>().eq(InstitutionSplitconfChannleRelation::getSplitconfId, splitconf.getId()));
        } else {
            // Any other auditerType, null included, returns here with nothing written.
            return Result.failure("操作方式只能是 save 或 update");
        }
        // At most one relation row is created per call, from a single request object.
        InstitutionSplitconfChannleRelationCreateReq relationReq = createReq.getInstitutionSplitconfChannleRelation();
        if (relationReq != null) {
            InstitutionSplitconfChannleRelation relation = new InstitutionSplitconfChannleRelation();
            BeanUtils.copyProperties(relationReq, relation);
            relation.setSplitconfId(splitconf.getId());
            relationMapper.insert(relation);
        }
        // Details are inserted one statement each, in request order.
        if (!CollectionUtils.isEmpty(createReq.getInstitutionSplitconfDetailList())) {
            for (InstitutionSplitconfDetailCreateReq detailReq : createReq.getInstitutionSplitconfDetailList()) {
                InstitutionSplitconfDetail detail = new InstitutionSplitconfDetail();
                BeanUtils.copyProperties(detailReq, detail);
                detail.setSplitconfId(splitconf.getId());
                detailMapper.insert(detail);
            }
        }
        // The id returned is the generated one for save and splitconfId for update.
        return Result.success(new InstitutionSplitconfCreateResp(splitconf.getId()));
    }

    private InstitutionSplitconfResp toResp(InstitutionSplitconf splitconf) {
        InstitutionSplitconfResp resp = new InstitutionSplitconfResp();
        BeanUtils.copyProperties(splitconf, resp);
        // Only one relation feeds the application fields, picked through an appended LIMIT 1. When
        // there is none, those fields keep whatever copyProperties set.
        InstitutionSplitconfChannleRelation relation = relationMapper.selectOne(new LambdaQueryWrapper<InstitutionSplitconfChannleRelation>()
                .eq(InstitutionSplitconfChannleRelation::getSplitconfId, splitconf.getId()).last("LIMIT 1"));
        if (relation != null) {
            resp.setApplicationCode(relation.getApplicationCode());
            resp.setApplicationName(relation.getApplicationName());
        }
        // confSupplyNum is the count of detail rows for this configuration, for example 3 when
        // three details were inserted.
        resp.setConfSupplyNum(detailMapper.selectCount(new LambdaQueryWrapper<InstitutionSplitconfDetail>()
                .eq(InstitutionSplitconfDetail::getSplitconfId, splitconf.getId())));
        return resp;
    }

    private InstitutionSplitconfSpecificResp toSpecific(InstitutionSplitconf splitconf) {
        InstitutionSplitconfSpecificResp resp = new InstitutionSplitconfSpecificResp();
        BeanUtils.copyProperties(splitconf, resp);
        // A missing institution leaves institutionName null instead of failing.
        InstitutionInfo info = institutionInfoService.getOne(new LambdaQueryWrapper<InstitutionInfo>()
                .eq(InstitutionInfo::getInstitutionCode, splitconf.getInstitutionCode()), false);
        resp.setInstitutionName(info == null ? null : info.getInstitutionName());
        // Details are listed in ascending id order and copied field by field into response
        // objects.
        resp.setList(detailMapper.selectList(new LambdaQueryWrapper<InstitutionSplitconfDetail>()
                .eq(InstitutionSplitconfDetail::getSplitconfId, splitconf.getId()).orderByAsc(InstitutionSplitconfDetail::getId))
                .stream().map(detail -> {
                    InstitutionSplitconfDetailResp detailResp = new InstitutionSplitconfDetailResp();
                    BeanUtils.copyProperties(detail, detailResp);
                    return detailResp;
                }).collect(Collectors.toList()));
        return resp;
    }
}

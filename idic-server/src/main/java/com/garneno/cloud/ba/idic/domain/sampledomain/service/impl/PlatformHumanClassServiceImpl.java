/*
 * Stores and reads platform human-class rows through PlatformHumanClassMapper, converting between
 * request DTOs and persistence objects with PlatformHumanClassAssembler. Writes pass through save
 * or update, which carry SyncIDic tags for the HUMAN_CLASS event. save assigns a fresh code before
 * inserting and copies the id and code back into the caller's dto. Reads are a paged condition
 * query, two name-existence checks and a lookup by a list of codes.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformHumanClassAssembler;
import com.garneno.cloud.ba.idic.config.rabbitmq.annotation.SyncIDic;
import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformHumanClassMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformHumanClassPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformHumanClassService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformHumanClassDTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class PlatformHumanClassServiceImpl extends ServiceImpl<PlatformHumanClassMapper, PlatformHumanClassPo> implements IPlatformHumanClassService {

    private static final Logger log = LoggerFactory.getLogger(PlatformHumanClassServiceImpl.class);
    @Autowired
    private PlatformHumanClassMapper platformHumanClassMapper;

    @Override
    public Page<PlatformHumanClassDTO> pageByCondition(PlatformHumanClassDTO dto) {
        log.info("分页查询平台人群分类信息传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        // Paging values are set only when supplied; otherwise Page's own defaults apply.
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize());
        }

        PlatformHumanClassPo platformHumanClassPo = PlatformHumanClassAssembler.toPo(dto);

        Page<PlatformHumanClassDTO> pages = platformHumanClassMapper.pageByCondition(page, platformHumanClassPo);
        log.info("分页查询平台人群分类表信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * The SyncIDic tag names the HUMAN_CLASS event with an INSERT operation; update carries the
     * same event with UPDATE.
     */
    @Override
    @SyncIDic(event = EventTypeEnum.HUMAN_CLASS,operate = OperateTypeEnum.INSERT)
    public PlatformHumanClassDTO save(PlatformHumanClassDTO dto) {


        PlatformHumanClassPo platformHumanClassPo = PlatformHumanClassAssembler.toPo(dto);
        // The code is always generated here, overriding any code in dto.
        platformHumanClassPo.setCode(getCodeInfo(GeneralCodeTypeEnum.RQ.code()));


        int result = platformHumanClassMapper.insert(platformHumanClassPo);
        // The id and the generated code are copied back to dto. Null means the insert affected no
        // rows.
        if (result > 0) {
            dto.setId(platformHumanClassPo.getId());
            dto.setCode(platformHumanClassPo.getCode());
            return dto;
        }
        return null;
    }

    @Override
    @SyncIDic(event = EventTypeEnum.HUMAN_CLASS,operate = OperateTypeEnum.UPDATE)
    public int update(PlatformHumanClassDTO dto) {
        // The row is updated by the id carried in dto.
        PlatformHumanClassPo platformHumanClassPo = PlatformHumanClassAssembler.toPo(dto);

        return platformHumanClassMapper.updateById(platformHumanClassPo);
    }

    /**
     * Returns whatever IdGenerator produces for the given type; save passes the RQ code type, so
     * each saved row gets a code of that kind.
     */
    public String getCodeInfo(String type){
        return IdGenerator.getNewId(type);
    }

    /**
     * The string goes to the mapper unchanged, and the mapper's DTO list is returned as it stands,
     * with no assembler step.
     */
    @Override
    public List<PlatformHumanClassDTO> isExistName(String dto) {
        return platformHumanClassMapper.isExistName(dto);
    }

    /**
     * Unlike isExistName, the whole dto is converted to a Po first, so the mapper query receives
     * every field the assembler copies.
     */
    @Override
    public List<PlatformHumanClassDTO> isExistNameByEdit(PlatformHumanClassDTO dto) {
        PlatformHumanClassPo platformHumanClassPo = PlatformHumanClassAssembler.toPo(dto);
        return platformHumanClassMapper.isExistNameByEdit(platformHumanClassPo);
    }

    /**
     * Runs the same steps, mapper query and log text as pageByCondition, so both return the same
     * page for the same dto.
     */
    @Override
    public Page<PlatformHumanClassDTO> listPlatformHumanClass(PlatformHumanClassDTO dto) {

        log.info("分页查询平台人群分类信息传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize());
        }
        PlatformHumanClassPo platformHumanClassPo = PlatformHumanClassAssembler.toPo(dto);
        Page<PlatformHumanClassDTO> pages = platformHumanClassMapper.pageByCondition(page, platformHumanClassPo);
        log.info("分页查询平台人群分类表信息结果:{}", JsonUtil.toJSON(pages));
        return pages;

    }

    /**
     * Null is returned, not an empty list, both when codes is null or empty and when no row
     * matches, so callers must check for null. For example, codes ["a", "b"] where only "a" exists
     * gives a one-element list.
     */
    @Override
    public List<PlatformHumanClassDTO> getByCodes(List<String> codes) {
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        List<PlatformHumanClassDTO> result = new ArrayList<>();
        // All codes go into one IN condition on the code column, so the lookup is a single query
        // however many codes are passed.
        List<PlatformHumanClassPo> list = platformHumanClassMapper.selectList(new QueryWrapper<PlatformHumanClassPo>().in("code", codes));
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // Each row found is converted on its own, giving one DTO per matching row.
        for (PlatformHumanClassPo po : list) {
            PlatformHumanClassDTO dto = PlatformHumanClassAssembler.toDTO(po);
            result.add(dto);
        }

        return result;
    }

}

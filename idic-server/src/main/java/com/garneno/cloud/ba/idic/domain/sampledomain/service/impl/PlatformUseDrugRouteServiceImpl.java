/*
 * Serves paged and unpaged queries, sync writes and code lookups for drug-use route rows,
 * converting each DTO to a Po with the assembler before the mapper call. Reads, sync updates and
 * soft deletes use the injected mapper and match rows on sync_code. Bulk inserts run through the
 * inherited saveBatch inside one transaction, which is marked rollback-only if anything fails.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformUseDrugRouteAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformUseDrugRouteMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugRoutePo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformUseDrugRouteService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugRouteDTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Service
public class PlatformUseDrugRouteServiceImpl extends ServiceImpl<PlatformUseDrugRouteMapper, PlatformUseDrugRoutePo> implements IPlatformUseDrugRouteService {

    private static final Logger log = LoggerFactory.getLogger(PlatformUseDrugRouteServiceImpl.class);

    /**
     * Runs the custom paged and list queries and the wrapper-based updates and selects; saveBatch
     * uses the mapper held by ServiceImpl instead.
     */
    @Autowired
    private PlatformUseDrugRouteMapper platformUseDrugRouteMapper;

    @Override
    public Page<PlatformUseDrugRouteDTO> pageByCondition(PlatformUseDrugRouteDTO dto) {
        log.info("分页查询平台人群分类信息传参:{}", JsonUtil.toJSON(dto));
        // A null current or size keeps the Page's own defaults, so a DTO without paging fields
        // still yields a first page of default size.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        PlatformUseDrugRoutePo platformUseDrugRoutePo = PlatformUseDrugRouteAssembler.toPo(dto);
        Page<PlatformUseDrugRouteDTO> pages = platformUseDrugRouteMapper.pageByCondition(page, platformUseDrugRoutePo);
        log.info("分页查询平台人群分类表信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public List<PlatformUseDrugRouteDTO> listRoute(PlatformUseDrugRouteDTO dto) {
        PlatformUseDrugRoutePo platformUseDrugRoutePo = PlatformUseDrugRouteAssembler.toPo(dto);
        return platformUseDrugRouteMapper.listRoute(platformUseDrugRoutePo);
    }

    @Override
    public Page<PlatformUseDrugRouteDTO> listPlatformUseDrugRoute(PlatformUseDrugRouteDTO dto) {
        log.info("分页查询平台人群分类信息传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        PlatformUseDrugRoutePo platformUseDrugRoutePo = PlatformUseDrugRouteAssembler.toPo(dto);
        Page<PlatformUseDrugRouteDTO> pages = platformUseDrugRouteMapper.pageByCondition(page, platformUseDrugRoutePo);
        log.info("分页查询平台人群分类表信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public int syncChangeData(PlatformUseDrugRouteDTO dto) {
        PlatformUseDrugRoutePo po = PlatformUseDrugRouteAssembler.toPo(dto);
        return this.platformUseDrugRouteMapper.update(po, new UpdateWrapper<PlatformUseDrugRoutePo>().eq("sync_code", po.getSyncCode()));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean syncIncrementData(List<PlatformUseDrugRouteDTO> data) {
        List<PlatformUseDrugRoutePo> list = new ArrayList<>();
        boolean result = true;
        try {
            // Every inserted row gets a new code with the TJ type prefix, replacing the code the
            // assembler copied; sync_code is what later change and delete calls match on.
            for (PlatformUseDrugRouteDTO dto : data) {
                PlatformUseDrugRoutePo po = PlatformUseDrugRouteAssembler.toPo(dto);
                po.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.TJ.code()));
                list.add(po);
            }
            result = this.saveBatch(list);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        } finally {
            return result;
        }

    }

    @Override
    public int syncDeleteData(String attrCode) {
        // Soft delete by sync code: only is_deleted is set to the YES code, and the return value
        // is the number of rows flagged.
        return this.platformUseDrugRouteMapper.update(null, new UpdateWrapper<PlatformUseDrugRoutePo>().eq("sync_code", attrCode).set("is_deleted", YesOrNoEnum.YES.code()));
    }

    @Override
    public PlatformUseDrugRouteDTO getByCode(String code) {
        // The lookup value may match a row's code or its sync_code, so several rows can come back.
        List<PlatformUseDrugRoutePo> pos = this.platformUseDrugRouteMapper.selectList(new QueryWrapper<PlatformUseDrugRoutePo>().eq("code",code).or().eq("sync_code",code));
        if(!CollectionUtils.isEmpty(pos)){
            // Unlike the frequency lookup there is no tie-break, so with several matches the first
            // row the database returns is used.
            return PlatformUseDrugRouteAssembler.toDTO(pos.get(0));
        }
        // Neither column matched.
        return null;
    }

}

/*
 * Serves paged queries, sync writes and code lookups for drug-use frequency rows, converting each
 * DTO to a Po with the assembler before the mapper call. Paged reads, sync updates and soft
 * deletes go through the injected mapper, while bulk inserts go through the inherited saveBatch
 * inside one transaction. Sync updates and deletes match rows on the sync_code column. getByCode
 * accepts either the local code or the sync code and picks one row when several match.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformUseDrugFrequencyAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformUseDrugFrequencyMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformUseDrugFrequencyPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformUseDrugFrequencyService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformUseDrugFrequencyDTO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

@Service
public class PlatformUseDrugFrequencyServiceImpl extends ServiceImpl<PlatformUseDrugFrequencyMapper, PlatformUseDrugFrequencyPo> implements IPlatformUseDrugFrequencyService {

    private static final Logger log = LoggerFactory.getLogger(PlatformUseDrugFrequencyServiceImpl.class);

    /**
     * Runs the custom paged query and the wrapper-based updates and selects; saveBatch uses the
     * mapper held by ServiceImpl instead.
     */
    @Autowired
    private PlatformUseDrugFrequencyMapper platformUseDrugFrequencyMapper;

    @Override
    public Page<PlatformUseDrugFrequencyDTO> pageByCondition(PlatformUseDrugFrequencyDTO dto) {
        log.info("分页查询平台人群分类信息传参:{}", JsonUtil.toJSON(dto));
        // A null current or size leaves the Page at its own defaults, so a DTO without paging
        // fields still gets a first page of default size; the filter values travel separately in
        // the converted Po.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        PlatformUseDrugFrequencyPo platformUseDrugFrequencyPo = PlatformUseDrugFrequencyAssembler.toPo(dto);
        Page<PlatformUseDrugFrequencyDTO> pages = platformUseDrugFrequencyMapper.pageByCondition(page, platformUseDrugFrequencyPo);
        log.info("分页查询平台人群分类表信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public Page<PlatformUseDrugFrequencyDTO> listPlatformUseDrugFrequency(PlatformUseDrugFrequencyDTO dto) {
        log.info("分页查询平台人群分类信息传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        PlatformUseDrugFrequencyPo platformUseDrugFrequencyPo = PlatformUseDrugFrequencyAssembler.toPo(dto);
        Page<PlatformUseDrugFrequencyDTO> pages = platformUseDrugFrequencyMapper.pageByCondition(page, platformUseDrugFrequencyPo);
        log.info("分页查询平台人群分类表信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public int syncChangeData(PlatformUseDrugFrequencyDTO dto) {
        PlatformUseDrugFrequencyPo po = PlatformUseDrugFrequencyAssembler.toPo(dto);
        return this.platformUseDrugFrequencyMapper.update(po, new UpdateWrapper<PlatformUseDrugFrequencyPo>().eq("sync_code", po.getSyncCode()));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean syncIncrementData(List<PlatformUseDrugFrequencyDTO> data) {
        List<PlatformUseDrugFrequencyPo> list = new ArrayList<>();
        boolean result = true;
        try {
            // Each row gets a freshly generated code with the PC type prefix, replacing whatever
            // code the assembler copied; later change and delete calls match on sync_code instead.
            for (PlatformUseDrugFrequencyDTO dto : data) {
                PlatformUseDrugFrequencyPo po = PlatformUseDrugFrequencyAssembler.toPo(dto);
                po.setCode(IdGenerator.getNewId(GeneralCodeTypeEnum.PC.code()));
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
        // Soft delete: matching rows stay in the table and only is_deleted is set to the YES code;
        // the null entity means the set clause is the only change written. Returns the affected
        // row count.
        return this.platformUseDrugFrequencyMapper.update(null, new UpdateWrapper<PlatformUseDrugFrequencyPo>().eq("sync_code", attrCode).set("is_deleted", YesOrNoEnum.YES.code()));
    }

    @Override
    public PlatformUseDrugFrequencyDTO getByCode(String code) {
        // A value can equal one row's code and another row's sync_code, so more than one row can
        // come back.
        List<PlatformUseDrugFrequencyPo> list =this.platformUseDrugFrequencyMapper.selectList(new QueryWrapper<PlatformUseDrugFrequencyPo>().eq("code",code).or().eq("sync_code",code));
        if(!CollectionUtils.isEmpty(list)){
            if(list.size()==1){
                return PlatformUseDrugFrequencyAssembler.toDTO(list.get(0));
            }else{
                // With several matches, rows with an empty coefficient are dropped and the
                // greatest abbreviation wins. For example, rows with abbreviations "a" and "b"
                // that both have a coefficient yield "b". If "b" had no coefficient, "a" would be
                // chosen.
                Optional<PlatformUseDrugFrequencyPo> optional = list.stream().filter(it -> !StringUtils.isEmpty(it.getCoefficient())).sorted(Comparator.comparing(PlatformUseDrugFrequencyPo::getAbbreviation).reversed()).findFirst();
                if(optional.isPresent()){
                    return PlatformUseDrugFrequencyAssembler.toDTO(optional.get());
                }
                // No match has a coefficient, so the first row in query order is used.
                return PlatformUseDrugFrequencyAssembler.toDTO(list.get(0));
            }
        }
        // Neither column matched.
        return null;
    }

}

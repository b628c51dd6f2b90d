/*
 * Serves platform drug records: paged queries over base info, with an optional flag showing which
 * rows link to a given menstruum code, single lookups, and paired writes to the base-info and
 * extension tables. Each paged query copies paging fields from the request DTO into a MyBatis-Plus
 * Page, converts the DTO to a PO with the assembler, and passes both to a mapper query. The save
 * and update methods run in a Spring transaction and mark a savepoint before writing. On any
 * exception they roll back to that savepoint, insert an error-log row and return false instead of
 * rethrowing.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDrugBaseInfoAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.IdicMsgConsumptionErrorLogMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugBaseInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugMenstruumInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugsExtInfoMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.IdicMsgConsumptionErrorLogPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugBaseInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugMenstruumInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugsExtInfoPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugBaseInfoService;
import com.garneno.cloud.ba.idic.enums.YesOrNoEnum;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugBaseInfoDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugBaseInfoMenstruumDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugsBaseInfoAndExtInfoDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * 平台（基药）基药属性实现类
 *
 */
@Service
public class PlatformDrugBaseInfoServiceImpl extends ServiceImpl<PlatformDrugBaseInfoMapper, PlatformDrugBaseInfoPo> implements IPlatformDrugBaseInfoService {

    private static final Logger log = LoggerFactory.getLogger(PlatformDrugBaseInfoServiceImpl.class);

    @Autowired
    private PlatformDrugBaseInfoMapper platformDrugBaseInfoMapper;

    @Autowired
    private PlatformDrugsExtInfoMapper platformDrugsExtInfoMapper;

    @Autowired
    private PlatformDrugMenstruumInfoMapper platformDrugMenstruumInfoMapper;

    /**
     * Holds the failure rows written by the save and update paths; they are inserted after the
     * savepoint rollback, so they remain in the enclosing transaction.
     */
    @Autowired
    private IdicMsgConsumptionErrorLogMapper idicMsgConsumptionErrorLogMapper;

    @Override
    public Page<PlatformDrugInfoPageDTO> pageBaseDrugProperties(PlatformDrugBaseInfoDTO dto) {
        // A new Page keeps the MyBatis-Plus defaults of page 1 and 10 rows when the DTO's current
        // or size is null; current=3 and size=20 asks for rows 41 to 60.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize());
        }
        PlatformDrugBaseInfoPo platformDrugBaseInfoPo = PlatformDrugBaseInfoAssembler.toPo(dto);
        log.info("分页查询平台基药药品属性，处理后参数:{}", JsonUtil.toJSON(platformDrugBaseInfoPo));
        Page<PlatformDrugInfoPageDTO> pages = platformDrugBaseInfoMapper.pageBaseDrugProperties(page, platformDrugBaseInfoPo);
        log.info("分页查询平台基药药品属性结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public int updateBaseDrugProperties(Long id, String isBaseDrug) {
        // Writes only the extension table and passes the mapper's int result through unchanged.
        return platformDrugsExtInfoMapper.updateBaseDrugProperties(id, isBaseDrug);
    }

    @Override
    public PlatformDrugInfoPageDTO getBaseAndExtInfoById(Long id) {
        return platformDrugBaseInfoMapper.getBaseAndExtInfoById(id);
    }

    @Override
    public Page<PlatformDrugBaseInfoMenstruumDTO> pageMenstruumProperties(PlatformDrugBaseInfoDTO dto) {
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize());
        }

        PlatformDrugBaseInfoPo platformDrugBaseInfoPo = PlatformDrugBaseInfoAssembler.toPo(dto);
        log.info("分页查询平台基药药品属性，处理后参数:{}", JsonUtil.toJSON(platformDrugBaseInfoPo));
        Page<PlatformDrugBaseInfoMenstruumDTO> pages = platformDrugBaseInfoMapper.pageMenstruumProperties(page, platformDrugBaseInfoPo);
        // The relation flag is computed only when rows came back and the request names a menstruum
        // code; otherwise each record keeps the isRelated value the mapper gave it.
        if (!ObjectUtils.isEmpty(pages) && !CollectionUtils.isEmpty(pages.getRecords()) 
                && !StringUtils.isEmpty(dto.getMenstruumCode())) {
            Map<String,Object> map = new HashMap<>(2);
            map.put("code", dto.getMenstruumCode());
            List<PlatformDrugMenstruumInfoPo> infoPos = platformDrugMenstruumInfoMapper.selectMenstruumInfoByMap(map);
            // A set of the linked platform drug codes drops duplicate links and turns each
            // record's check into a hash lookup.
            Set<String> platformDrugCodes = infoPos.stream().map(PlatformDrugMenstruumInfoPo::getPlatformDrugCode)
                    .collect(Collectors.toSet());
            // Example: if the code links drugs A and B and the page holds A and C, A is marked YES
            // and C NO.
            pages.getRecords().forEach(v -> {
                if (platformDrugCodes.contains(v.getPlatformDrugCode())) {
                    v.setIsRelated(YesOrNoEnum.YES.code());
                } else {
                    v.setIsRelated(YesOrNoEnum.NO.code());
                }
            });
        }
        log.info("分页查询平台基药药品属性结果:{}", JsonUtil.toJSON(pages));
        return page;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveBaseInfoAndExtInfo(PlatformDrugsBaseInfoAndExtInfoDTO dto) {
        // The exception is swallowed, so callers learn of a failure only from this flag.
        boolean result = true;
        // currentTransactionStatus() needs the transaction that @Transactional opens, so this
        // method must be reached through the Spring proxy; the savepoint records the state before
        // either insert.
        Object savepoint = TransactionAspectSupport.currentTransactionStatus().createSavepoint();

        try {
            PlatformDrugBaseInfoPo platformDrugBaseInfoPo = PlatformDrugBaseInfoAssembler.toPo(dto);
            // The base row goes in before the extension row; if the second insert throws, the
            // rollback below removes the first.
            platformDrugBaseInfoMapper.insert(platformDrugBaseInfoPo);
            PlatformDrugsExtInfoPo platformDrugsExtInfoPo = PlatformDrugBaseInfoAssembler.toExtPo(dto);
            platformDrugsExtInfoMapper.insert(platformDrugsExtInfoPo);
        } catch (Exception e) {

            result = false;
            // Undoes a row already inserted above; the error-log row written below is kept.
            TransactionAspectSupport.currentTransactionStatus().rollbackToSavepoint(savepoint);

            // The whole DTO is logged, and its message body is stored in the error log, so the
            // failed payload is kept alongside the error.
            log.info("标品入库异常：{}，标品sku_id：{}，data：{}", e, dto.getSkuId(), JsonUtil.toJSON(dto));
            IdicMsgConsumptionErrorLogPo idicMsgConsumptionErrorLogPo = new IdicMsgConsumptionErrorLogPo();
            idicMsgConsumptionErrorLogPo.setSkuId(dto.getSkuId());
            idicMsgConsumptionErrorLogPo.setDrugStandardCode(dto.getDrugStandardCode());
            idicMsgConsumptionErrorLogPo.setDrugName(dto.getDrugName());
            idicMsgConsumptionErrorLogPo.setMedicalName(dto.getMedicalName());
            idicMsgConsumptionErrorLogPo.setMessageData(dto.getMessageBody());
            idicMsgConsumptionErrorLogPo.setErrorMessage(e.getMessage());
            // Save and update failures share error type "1", so the log row alone does not tell
            // them apart.
            idicMsgConsumptionErrorLogPo.setErrorType("1");
            // Since nothing is rethrown, the transaction commits normally and this row persists.
            idicMsgConsumptionErrorLogMapper.insert(idicMsgConsumptionErrorLogPo);
        }

        return result;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean updateBaseInfoAndExtInfo(PlatformDrugsBaseInfoAndExtInfoDTO dto) {
        boolean result = true;
        // Same savepoint scheme as the save path: a failure in either update undoes both.
        Object savepoint = TransactionAspectSupport.currentTransactionStatus().createSavepoint();

        try {

            // Creating the formatter inside each call keeps the non-thread-safe SimpleDateFormat
            // out of shared state; update times are stored as text in the server's default time
            // zone.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            PlatformDrugBaseInfoPo platformDrugBaseInfoPo = PlatformDrugBaseInfoAssembler.toPo(dto);
            platformDrugBaseInfoPo.setUpdateTime(df.format(new Date()));
            // updateById matches on the id the assembler copied from the DTO; if no row matches,
            // nothing changes and no exception is raised.
            platformDrugBaseInfoMapper.updateById(platformDrugBaseInfoPo);

            // The extension row is looked up by platform_drug_code, not by id; selectOne throws
            // when several rows match, and a null result makes getId below throw, and either way
            // control goes to the catch block.
            PlatformDrugsExtInfoPo extInfoPo = platformDrugsExtInfoMapper.selectOne(new QueryWrapper<PlatformDrugsExtInfoPo>()
                    .eq("platform_drug_code", dto.getPlatformDrugCode()));

            PlatformDrugsExtInfoPo platformDrugsExtInfoPo = PlatformDrugBaseInfoAssembler.toExtPo(dto);
            // Copying the stored row's id makes updateById overwrite that existing extension
            // record instead of missing it.
            platformDrugsExtInfoPo.setId(extInfoPo.getId());
            platformDrugsExtInfoPo.setUpdateTime(df.format(new Date()));
            platformDrugsExtInfoMapper.updateById(platformDrugsExtInfoPo);
        } catch (Exception e) {

            result = false;
            TransactionAspectSupport.currentTransactionStatus().rollbackToSavepoint(savepoint);

            log.info("标品更新异常：{}，标品sku_id：{}，data：{}", e, dto.getSkuId(), JsonUtil.toJSON(dto));
            IdicMsgConsumptionErrorLogPo idicMsgConsumptionErrorLogPo = new IdicMsgConsumptionErrorLogPo();
            idicMsgConsumptionErrorLogPo.setSkuId(dto.getSkuId());
            idicMsgConsumptionErrorLogPo.setDrugStandardCode(dto.getDrugStandardCode());
            idicMsgConsumptionErrorLogPo.setDrugName(dto.getDrugName());
            idicMsgConsumptionErrorLogPo.setMedicalName(dto.getMedicalName());
            idicMsgConsumptionErrorLogPo.setMessageData(dto.getMessageBody());
            idicMsgConsumptionErrorLogPo.setErrorMessage(e.getMessage());
            idicMsgConsumptionErrorLogPo.setErrorType("1");
            idicMsgConsumptionErrorLogMapper.insert(idicMsgConsumptionErrorLogPo);
        }

        return result;
    }

    @Override
    public String get14PlatfromDrugCode(String productType) {
        // Passes productType straight to the mapper query and returns its result unchanged.
        return platformDrugBaseInfoMapper.get14PlatfromDrugCode(productType);
    }
}

/*
 * Serves the platform disease dictionary through PlatformDiseaseMapper, with
 * PlatformDiseaseAssembler converting DTOs to persistence objects. It offers paged searches,
 * single and batch lookups by code, insert with a generated code, update by id, and name-duplicate
 * checks. Each paging method builds a MyBatis-Plus Page from the DTO's current and size, and keeps
 * the Page's own defaults when either is empty. The paged disease searches then fill in each row's
 * ICD count with one extra count query per row. pageContainsDiagnosis attaches comma-joined
 * diagnosis codes and names, fetched in a single batch through PlatformDiagnosisMapper.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.IdGenerator;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDiagnosisAssembler;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDiseaseAssembler;
import com.garneno.cloud.ba.idic.config.rabbitmq.annotation.SyncIDic;
import com.garneno.cloud.ba.idic.domain.common.enums.EventTypeEnum;
import com.garneno.cloud.ba.idic.domain.common.enums.OperateTypeEnum;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDiagnosisMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDiseaseMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiagnosisPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDiseasePo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDiseaseService;
import com.garneno.cloud.ba.idic.enums.GeneralCodeTypeEnum;
import com.garneno.cloud.ba.idic.model.response.DiseaseAndDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDiagnosisDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDiseaseDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * 平台疾病信息表 服务实现类
 * </p>
 *
 */
@Service
public class PlatformDiseaseServiceImpl extends ServiceImpl<PlatformDiseaseMapper, PlatformDiseasePo> implements IPlatformDiseaseService {

    private static final Logger log = LoggerFactory.getLogger(PlatformDiseaseServiceImpl.class);
    /**
     * 平台疾病信息 mapper
     */
    @Autowired
    private PlatformDiseaseMapper platformDiseaseMapper;

    /**
     * 平台诊断信息 mapper
     */
    @Autowired
    private PlatformDiagnosisMapper platformDiagnosisMapper;

    /**
     * 查询分页数据
     *
     * @param dto 入参
     * @return Page<PlatformDiseaseDTO> 结果
     */
    @Override
    public Page<PlatformDiseaseDTO> pageByCondition(PlatformDiseaseDTO dto) {
        log.info("分页查询平台疾病信息传参:{}", JsonUtil.toJSON(dto));
        // The raw Page lets the mapper fill it with DTO rows; current and size are copied only
        // when present.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        PlatformDiseasePo platformDiseasePo = PlatformDiseaseAssembler.toPo(dto);
        Page<PlatformDiseaseDTO> pages = platformDiseaseMapper.pageByCondition(page, platformDiseasePo);
        // The new list holds the same DTO objects as page's records, so the setIcdCount calls made
        // through it change those records in place.
        List<PlatformDiseaseDTO> list = new ArrayList<>(page.getRecords());
        // 添加ICD关联条数信息
        listInfo(list);
        log.info("分页查询平台疾病信息结果:{}", JsonUtil.toJSON(platformDiseasePo));
        return pages;
    }

    /**
     * 保存数据
     *
     * @param dto 入参
     * @return PlatformDiseaseDTO 结果，保存失败时为null
     */
    @SyncIDic(event = EventTypeEnum.DISEASE, operate = OperateTypeEnum.INSERT)
    @Override
    public PlatformDiseaseDTO save(PlatformDiseaseDTO dto) {
        PlatformDiseasePo platformDiseasePo = PlatformDiseaseAssembler.toPo(dto);
        // The code comes from IdGenerator with the JB code type, so any code the caller put on dto
        // is overwritten before the insert.
        platformDiseasePo.setCode(getCodeInfo(GeneralCodeTypeEnum.JB.code()));
        int result = platformDiseaseMapper.insert(platformDiseasePo);
        // insert fills the generated id back into the Po. That id and the generated code are
        // copied to dto.
        if (result > 0) {
            dto.setId(platformDiseasePo.getId());
            dto.setCode(platformDiseasePo.getCode());
            return dto;
        }
        // An insert that affects zero rows returns null rather than throwing, and dto is left
        // without an id or code.
        return null;
    }

    /**
     * 修改数据
     *
     * @param dto 入参
     * @return int 结果
     */
    @SyncIDic(event = EventTypeEnum.DISEASE, operate = OperateTypeEnum.UPDATE)
    @Override
    public int update(PlatformDiseaseDTO dto) {
        PlatformDiseasePo platformDiseasePo = PlatformDiseaseAssembler.toPo(dto);
        // updateById matches on the Po's id and returns the affected row count, which is 0 when no
        // row has that id.
        return platformDiseaseMapper.updateById(platformDiseasePo);
    }

    /**
     * 判断是否已经存在
     *
     * @param dto 入参
     * @return List<PlatformDiseaseDTO> 结果
     */
    @Override
    public List<PlatformDiseaseDTO> isExistName(String dto) {
        // The name string goes to the mapper unchanged, with no conversion through the assembler.
        return platformDiseaseMapper.isExistName(dto);
    }

    /**
     * 根据疾病code获取ICD关联到的条数
     *
     * @param diseaseCode 疾病code
     * @return 条数
     */
    public Integer getIcdCount(String diseaseCode) {
        // Runs one count query per call, and listInfo calls it once for every row, so a page of 10
        // rows costs 10 extra queries.
        return platformDiseaseMapper.getIcdCount(diseaseCode);
    }

    /**
     * 编辑时判断是否已经存在
     *
     * @param dto 入参
     * @return List<PlatformDiseaseDTO> 结果
     */
    @Override
    public List<PlatformDiseaseDTO> isExistNameByEdit(PlatformDiseaseDTO dto) {
        PlatformDiseasePo platformDiseasePo = PlatformDiseaseAssembler.toPo(dto);
        // Unlike isExistName, the whole DTO is converted, so the mapper's query receives every
        // field of the record being edited, not only its name.
        return platformDiseaseMapper.isExistNameByEdit(platformDiseasePo);
    }

    /**
     * 描述：获取CODE
     *
     * @return String
     */
    public String getCodeInfo(String type) {
        // Each call asks IdGenerator for a new id for the given type string; save passes the code
        // of GeneralCodeTypeEnum.JB.
        return IdGenerator.getNewId(type);
    }

    /**
     * 描述：获取疾病信息的ICD条数
     *
     * @return List<PlatformDiseaseDTO>
     */
    private List<PlatformDiseaseDTO> listInfo(List<PlatformDiseaseDTO> list) {
        // Mutates each DTO in place and returns the same list; the paging methods ignore the
        // return value.
        list.forEach(l -> l.setIcdCount(this.getIcdCount(l.getCode())));
        return list;
    }

    /**
     * 查询分页关联的诊断数据
     *
     * @param dto 入参
     * @return Page<PlatformDiagnosisDTO> 结果
     */
    @Override
    public Page<PlatformDiagnosisDTO> diagnosisList(PlatformDiagnosisDTO dto){
        log.info("分页平台疾病关联诊断信息传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        PlatformDiagnosisPo platformDiagnosisPo = PlatformDiagnosisAssembler.toPo(dto);
        // The diagnosis query runs through the disease mapper, not PlatformDiagnosisMapper, and no
        // ICD counts are added to its rows.
        Page<PlatformDiagnosisDTO> pages = platformDiseaseMapper.diagnosisList(page, platformDiagnosisPo);
        log.info("分页平台疾病关联诊断结果:{}", JsonUtil.toJSON(platformDiagnosisPo));
        return pages;
    }

    /**
     * 查询疾病和诊断数据
     * @param dto   查询参数
     * @return Page<DiseaseAndDiagnosisDTO>
     */
    @Override
    public Page<DiseaseAndDiagnosisDTO> pageContainsDiagnosis(PlatformDiseaseDTO dto) {
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        PlatformDiseasePo platformDiseasePo = PlatformDiseaseAssembler.toPo(dto);
        Page<DiseaseAndDiagnosisDTO> result = platformDiseaseMapper.pageContainsDiagnosis(page, platformDiseasePo);

        // An empty or missing page is returned as is, which also keeps an empty code list out of
        // the batch query below.
        if (ObjectUtils.isEmpty(result) || CollectionUtils.isEmpty(result.getRecords())){
            return result;
        }

        List<String> diseases = result.getRecords().stream().map(DiseaseAndDiagnosisDTO::getCode).collect(Collectors.toList());
        // One batch query fetches the diagnoses for every disease on the page, instead of one
        // query per row.
        List<PlatformDiagnosisDTO> platformDiagnosisLists = platformDiagnosisMapper.listByDiseaseCodes(diseases);

        if (!CollectionUtils.isEmpty(platformDiagnosisLists)) {
            // Groups the diagnoses by platformDiseaseCode. toList keeps each group in the order
            // the mapper returned it, and that order sets the join order below.
            LinkedHashMap<String, List<PlatformDiagnosisDTO>> hashMap = platformDiagnosisLists.stream().collect(Collectors.groupingBy(PlatformDiagnosisDTO::getPlatformDiseaseCode, LinkedHashMap::new,Collectors.toList()));
            for (DiseaseAndDiagnosisDTO dom : result.getRecords()) {
                List<PlatformDiagnosisDTO> diagnosisList = hashMap.get(dom.getCode());
                if (!CollectionUtils.isEmpty(diagnosisList)) {
                    // Example: disease D1 with diagnosis X (name n1), then diagnosis Y (name n2),
                    // gets diagnosisCode "X,Y" and diagnosisName "n1,n2". A disease with no
                    // diagnoses keeps both fields as the mapper left them.
                    dom.setDiagnosisCode(diagnosisList.stream().map(PlatformDiagnosisDTO::getCode).collect(Collectors.joining(",")));
                    dom.setDiagnosisName(diagnosisList.stream().map(PlatformDiagnosisDTO::getName).collect(Collectors.joining(",")));
                }
            }
        }
       return result;

    }

    /**
     * 查询数据
     *
     * @param dto 入参
     * @return Page<PlatformDiseaseDTO> 结果
     */
    @Override
    public Page<PlatformDiseaseDTO> listDisease(PlatformDiseaseDTO dto) {
        // Follows the same steps as pageByCondition, including the per-row ICD count, and uses the
        // same mapper query.
        log.info("分页查询平台疾病信息传参:{}", JsonUtil.toJSON(dto));
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        PlatformDiseasePo platformDiseasePo = PlatformDiseaseAssembler.toPo(dto);
        Page<PlatformDiseaseDTO> pages = platformDiseaseMapper.pageByCondition(page, platformDiseasePo);
        List<PlatformDiseaseDTO> list = new ArrayList<>(page.getRecords());
        // 添加ICD关联条数信息
        listInfo(list);
        log.info("分页查询平台疾病信息结果:{}", JsonUtil.toJSON(platformDiseasePo));
        return pages;
    }

    /**
     * 根据code查询数据
     *
     * @param code 疾病CODE
     * @return PlatformDiseaseDTO
     */
    @Override
    public PlatformDiseaseDTO getByCode(String code) {
        // Matches on the code column for equality, and a missing row yields null.
        PlatformDiseasePo po = platformDiseaseMapper.selectOne(new QueryWrapper<PlatformDiseasePo>().eq("code",code));
        if (!ObjectUtils.isEmpty(po)){
            return PlatformDiseaseAssembler.toDTO(po);
        }
        return null;
    }

    /**
     * 根据关联疾病code返回疾病字典数据
     *
     * @param codes 疾病codes
     * @return list
     */
    @Override
    public List<PlatformDiseaseDTO> getByCodes(List<String> codes) {
        // Returns null, not an empty list, both for a null or empty code list and when no row
        // matches.
        if (CollectionUtils.isEmpty(codes)) {
            return null;
        }
        List<PlatformDiseaseDTO> result =new ArrayList<>();
        // Runs one IN query on the code column; codes with no matching row are simply absent from
        // the result.
        List<PlatformDiseasePo> list=platformDiseaseMapper.selectList(new QueryWrapper<PlatformDiseasePo>().in("code",codes));
        if(CollectionUtils.isEmpty(list)){
            return null;
        }
        for (PlatformDiseasePo po:list) {
            PlatformDiseaseDTO dto=PlatformDiseaseAssembler.toDTO(po);
            result.add(dto);
        }
        return result;
    }
}

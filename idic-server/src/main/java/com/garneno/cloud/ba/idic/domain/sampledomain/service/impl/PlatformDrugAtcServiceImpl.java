/*
 * Serves the platform ATC drug classification dictionary through PlatformDrugAtcMapper, converting
 * DTOs with PlatformDrugAtcAssembler. The paged search first expands the clicked ATC code into its
 * prefix levels with getAtcCodes and stores that set on the DTO before querying.
 * listAtcByDrugStandardCode walks three tables in turn. Ingredient rows for the drug standard code
 * give component codes, chemical composition rows for those codes give ATC codes, and those ATC
 * codes select the classification rows.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDrugAtcAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugAtcMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugChemicalCompositionMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugIngredientMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugAtcPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugChemicalCompositionPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugIngredientPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugAtcService;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcClassifyDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugAtcDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 平台-药品ATC药物分类信息表 服务实现类
 * </p>
 *
 */
@Service
public class PlatformDrugAtcServiceImpl extends ServiceImpl<PlatformDrugAtcMapper, PlatformDrugAtcPo> implements IPlatformDrugAtcService {

    private static final Logger log = LoggerFactory.getLogger(PlatformDrugAtcServiceImpl.class);
    /**
     * 平台-药品ATC药物分类信息 mapper
     */
    @Autowired
    private PlatformDrugAtcMapper platformDrugAtcMapper;

    /**
     *  平台-药品成分(标准库药品-成分) Mapper
     */
    @Autowired
    private PlatformDrugIngredientMapper platformDrugIngredientMapper;

    /**
     *  平台-药品化学成分信息 Mapper
     */
    @Autowired
    private PlatformDrugChemicalCompositionMapper platformDrugChemicalCompositionMapper;

    /**
     * 查询平台-药品ATC药物分类信息表分页数据
     *
     * @param dto 入参
     * @return Page<PlatformDrugAtcDTO> 结果
     */
    @Override
    public Page<PlatformDrugAtcDTO> page(PlatformDrugAtcDTO dto) {
        // The prefix set replaces any atcCodes already on dto, and it is empty when atcCodeByClick
        // is empty.
        Set<String> atcCodes = getAtcCodes(dto.getAtcCodeByClick());
        dto.setAtcCodes(atcCodes);
        Page page = new Page();
        if (!ObjectUtils.isEmpty(dto.getCurrent())) {
            page.setCurrent(dto.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(dto.getSize())) {
            page.setSize(dto.getSize().intValue());
        }
        // Conversion comes after atcCodes is set, so the Po can carry the prefix set into the
        // query.
        PlatformDrugAtcPo platformDrugAtcPo = PlatformDrugAtcAssembler.toPo(dto);
        log.info("分页查询平台药品ATC药物分类，处理后参数:{}", JsonUtil.toJSON(platformDrugAtcPo));
        Page<PlatformDrugAtcDTO> pages = platformDrugAtcMapper.page(page, platformDrugAtcPo);
        log.info("分页查询平台药品ATC药物分类信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * 根据id查询平台-药品ATC药物分类数据信息
     *
     * @param id 入参
     * @return PlatformDrugAtcDTO 结果
     */
    @Override
    public PlatformDrugAtcDTO getById(Long id) {
        log.info("根据ID获取平台药品ATC药物分类信息入参:{}", JsonUtil.toJSON(id));
        PlatformDrugAtcPo info = platformDrugAtcMapper.selectById(id);
        // A missing id logs a null result and returns null instead of throwing.
        if (ObjectUtils.isEmpty(info)) {
            log.info("根据ID获取平台药品ATC药物分类信息结果:{}", JsonUtil.toJSON(null));
            return null;
        }
        PlatformDrugAtcDTO dto = PlatformDrugAtcAssembler.toDTO(info);
        log.info("根据ID获取平台药品ATC药物分类信息结果:{}", JsonUtil.toJSON(dto));
        return dto;
    }

    /**
     * 修改数据
     *
     * @param dto 入参
     * @return int 结果
     */
    @Override
    public int update(PlatformDrugAtcDTO dto) {
        PlatformDrugAtcPo platformDrugAtcPo = PlatformDrugAtcAssembler.toPo(dto);
        return platformDrugAtcMapper.updateById(platformDrugAtcPo);
    }

    /**
     * 保存数据
     *
     * @param dto 入参
     * @return PlatformDrugAtcDTO 结果，保存失败时为null
     */
    @Override
    public PlatformDrugAtcDTO save(PlatformDrugAtcDTO dto) {
        PlatformDrugAtcPo platformDrugAtcPo = PlatformDrugAtcAssembler.toPo(dto);
        // No code is generated here, so the Po's code is whatever the assembler copied from dto.
        int result = platformDrugAtcMapper.insert(platformDrugAtcPo);
        if (result > 0) {
            // insert fills the generated id into the Po, and it is copied back to dto; a zero-row
            // insert returns null instead.
            dto.setId(platformDrugAtcPo.getId());
            return dto;
        }
        return null;
    }

    /**
     * 查询分类数据
     *
     * @param dto 入参
     * @return List<PlatformDrugAtcClassifyDTO> 结果
     */
    @Override
    public List<PlatformDrugAtcClassifyDTO> listAtcClassify(PlatformDrugAtcDTO dto) {
        PlatformDrugAtcPo platformDrugAtcPo = PlatformDrugAtcAssembler.toPo(dto);
        // Takes the same filter DTO as page, but returns the classification list without paging or
        // prefix expansion.
        return platformDrugAtcMapper.listAtcClassify(platformDrugAtcPo);
    }

    /**
     * 通过药品标准编码获取ATC分类
     *
     * @param drugStandardCode  药品标准编码
     * @return List
     */
    @Override
    public List<PlatformDrugAtcClassifyDTO> listAtcByDrugStandardCode(String drugStandardCode) {
        // Each later query runs only if the earlier one found something, and any empty stage ends
        // in null rather than an empty list.
        List<PlatformDrugIngredientPo> list = platformDrugIngredientMapper.selectList(new QueryWrapper<PlatformDrugIngredientPo>().eq("drug_standard_code", drugStandardCode));
        List<String> componentCodes = new ArrayList<>();
        Set<String> AtcCodes = new HashSet<>();
        if (!CollectionUtils.isEmpty(list)) {
            for (PlatformDrugIngredientPo po : list) {
                if (!StringUtils.isEmpty(po.getIngredientCode())) {
                    // Ingredient codes are split on the full-width semicolon "；", so "C1；C2"
                    // yields C1 and C2; duplicates across rows stay in this list.
                    componentCodes.addAll(Arrays.asList(po.getIngredientCode().split("；")));
                }
            }
            if (!CollectionUtils.isEmpty(componentCodes)) {
                List<PlatformDrugChemicalCompositionPo> platformDrugChemicalCompositionPos = platformDrugChemicalCompositionMapper
                        .selectList(new QueryWrapper<PlatformDrugChemicalCompositionPo>().in("code", componentCodes));
                if (!CollectionUtils.isEmpty(platformDrugChemicalCompositionPos)) {
                    //获得atc编码集合并分割
                    for (PlatformDrugChemicalCompositionPo chemicalCompositionPo : platformDrugChemicalCompositionPos) {
                        if (!StringUtils.isEmpty(chemicalCompositionPo.getAtcCode())) {
                            // ATC codes are split on a semicolon followed by a space, so a value
                            // joined with only ";" stays one entry. The HashSet drops ATC codes
                            // that several components share.
                            AtcCodes.addAll(Arrays.asList(chemicalCompositionPo.getAtcCode().split("; ")));
                        }
                    }
                    if (!CollectionUtils.isEmpty(AtcCodes)) {
                        PlatformDrugAtcPo platformDrugAtcPo = new PlatformDrugAtcPo();
                        platformDrugAtcPo.setAtcCodes(AtcCodes);
                        // The set goes into a fresh Po, so atcCodes is the only field set for the
                        // ungrouped classification query.
                        return platformDrugAtcMapper.listAtcClassifyNotGroup(platformDrugAtcPo);
                    }
                }
            }
        }
        return null;
    }

    /**
     * 通过atc扩展查询：将ATC编码拆分为其各级前缀
     * @param atcCode ATC编码
     * @return 各级ATC编码前缀集合
     */
    public Set<String> getAtcCodes(String atcCode){
        // The LinkedHashSet keeps prefixes in the order they are found and drops the repeat that
        // each letter after the first produces.
        Set<String> atcCodeList = new LinkedHashSet<>();
        if (!StringUtils.isEmpty(atcCode)){
            char[] charArray = atcCode.toCharArray();
            for (int i =0 ;i<charArray.length ; i++) {
                // A non-digit at position 0 adds only itself; a later non-digit adds the prefix
                // before it and the prefix through it. Example "A01AB12": i=0 adds A, i=3 adds A01
                // and A01A, i=4 adds A01A again (dropped) and A01AB, and i=6 adds A01AB12.
                if(!Character.isDigit(charArray[i])){
                    if(i==0){
                        atcCodeList.add(charArray[i] + "");
                    }else{
                        atcCodeList.add(atcCode.substring(0,i));
                        atcCodeList.add(atcCode.substring(0,i+1));
                    }
                } else if(i==charArray.length-1){
                    // Only non-digits add prefixes, so without this step a code ending in digits
                    // would lose its full form; a code made only of digits yields just itself.
                    atcCodeList.add(atcCode);
                }
            }
        }
        return atcCodeList;
    }
}

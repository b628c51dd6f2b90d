/*
 * Serves the platform ATC drug-classification dictionary over MyBatis-Plus, with
 * PlatformDrugAtcAssembler converting between DTOs and PlatDrugAtcPo rows. Paged search first
 * expands the clicked ATC code into each of its prefix levels with getAtcCodes and stores them on
 * the DTO before conversion. The lookup by drug standard code chains three mappers. Ingredient
 * rows give composition codes, composition rows give ATC codes, and those ATC codes drive the
 * final classification query. Inputs and results are logged as JSON.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.centerpharmacy.assembler.PlatformDrugAtcAssembler;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugAtcPo;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugChemicalCompositionPo;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugAtcMapper;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugChemicalCompositionMapper;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugIngredientMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugAtcService;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugIngredientDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcClassifyDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugAtcDTO;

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
 * 服务实现类
 * </p>
 *
 */
@Service
public class PlatDrugAtcServiceImpl extends ServiceImpl<PlatDrugAtcMapper, PlatDrugAtcPo> implements IPlatDrugAtcService {

    private static final Logger log = LoggerFactory.getLogger(PlatDrugAtcServiceImpl.class);

    /**
     * The custom page, listAtcClassify and listAtcClassifyNotGroup queries are called through this
     * reference.
     */
    @Autowired
    private PlatDrugAtcMapper platformDrugAtcMapper;

    /**
     * Used only by listAtcByDrugStandardCode, for the step from standard code to ingredient codes.
     */
    @Autowired
    private PlatDrugIngredientMapper platformDrugIngredientMapper;

    /**
     * Used only by listAtcByDrugStandardCode, to turn ingredient codes into ATC codes.
     */
    @Autowired
    private PlatDrugChemicalCompositionMapper platformDrugChemicalCompositionMapper;

    /**
     * description: <p>分页查询平台药品ATC药物分类信息</p>
     *
     * @param platformDrugAtcDTO :
     * @return: Page<PlatformDrugAtcDTO>
     */
    @Override
    public Page<PlatformDrugAtcDTO> page(PlatformDrugAtcDTO platformDrugAtcDTO) {
        // 参数处理
        Set<String> atcCodes = getAtcCodes(platformDrugAtcDTO.getAtcCodeByClick());
        // The caller's DTO is changed in place, and atcCodes is an empty set when no code was
        // clicked. It must be set before toPo so the conversion below sees it.
        platformDrugAtcDTO.setAtcCodes(atcCodes);
        // Starts from MyBatis-Plus default paging; current and size are overridden only when the
        // DTO supplies them.
        Page page = new Page();
        // ObjectUtils.isEmpty treats a number as empty only when null, so a zero current or size
        // is passed through.
        if (!ObjectUtils.isEmpty(platformDrugAtcDTO.getCurrent())) {
            page.setCurrent(platformDrugAtcDTO.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(platformDrugAtcDTO.getSize())) {
            page.setSize(platformDrugAtcDTO.getSize().intValue());
        }

        PlatDrugAtcPo platformDrugAtcPo = PlatformDrugAtcAssembler.toPo(platformDrugAtcDTO);

        log.info("分页查询平台药品ATC药物分类，处理后参数:{}", JsonUtil.toJSON(platformDrugAtcPo));

        // The mapper returns DTOs directly, so no assembler step follows.
        Page<PlatformDrugAtcDTO> pages = platformDrugAtcMapper.page(page, platformDrugAtcPo);

        log.info("分页查询平台药品ATC药物分类信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * description: <p>查询平台药品ATC药物分类信息</p>
     *
     * @param platformDrugAtcDTO :
     * @return: List<PlatformDrugAtcClassifyDTO>
     */
    @Override
    public List<PlatformDrugAtcClassifyDTO> listAtcClassify(PlatformDrugAtcDTO platformDrugAtcDTO) {
        // No prefix expansion happens here, so only fields the DTO already carries reach the
        // query.
        PlatDrugAtcPo platDrugAtcPo = PlatformDrugAtcAssembler.toPo(platformDrugAtcDTO);
        return platformDrugAtcMapper.listAtcClassify(platDrugAtcPo);
    }

    /**
     * description: <p>根据drugStandardCode查询平台药品ATC药物分类信息</p>
     *
     * @param drugStandardCode :
     * @return: List<PlatformDrugAtcClassifyDTO>
     */
    @Override
    public List<PlatformDrugAtcClassifyDTO> listAtcByDrugStandardCode(String drugStandardCode) {
        List<PlatDrugIngredientDTO> platDrugIngredientDTOs = platformDrugIngredientMapper.selectPlatDrugIngredient(null, drugStandardCode);
        List<String> componentCodes = new ArrayList<>();
        // A HashSet, so an ATC code shared by several compositions is queried once and order is
        // not kept.
        Set<String> AtcCodes = new HashSet<>();
        //1.用标准编码--》成份码-->
        if (!CollectionUtils.isEmpty(platDrugIngredientDTOs)) {
            for (PlatDrugIngredientDTO platDrugIngredientDTO : platDrugIngredientDTOs) {
                if (!StringUtils.isEmpty(platDrugIngredientDTO.getIngredientCode())) {
                    // Only the first ingredient row with a non-empty code is used, because of the
                    // break. That code is split on ';' with no trimming, so "C1;C2" gives [C1, C2]
                    // and "C1; C2" keeps the space.
                    componentCodes.addAll((Arrays.asList(platDrugIngredientDTO.getIngredientCode().split(";"))));
                    break;
                }
            }
            //2.成份码查询ATC编码
            if (!CollectionUtils.isEmpty(componentCodes)) {
                // One IN query on the code column covers all ingredient codes instead of one query
                // per code.
                List<PlatDrugChemicalCompositionPo> platformDrugChemicalCompositionPos = platformDrugChemicalCompositionMapper.selectList(new QueryWrapper<PlatDrugChemicalCompositionPo>().in("code", componentCodes));
                if (!CollectionUtils.isEmpty(platformDrugChemicalCompositionPos)) {

                    for (PlatDrugChemicalCompositionPo chemicalCompositionPo : platformDrugChemicalCompositionPos) {
                        if (!StringUtils.isEmpty(chemicalCompositionPo.getAtcCode())) {
                            // A composition may list several ATC codes separated by ';'. All of
                            // them are merged into the set.
                            AtcCodes.addAll(Arrays.asList(chemicalCompositionPo.getAtcCode().split(";")));
                        }
                    }
                    //3.根据AtcCodes查询atc选择结果
                    if (!CollectionUtils.isEmpty(AtcCodes)) {
                        PlatDrugAtcPo platformDrugAtcPo = new PlatDrugAtcPo();
                        // A fresh Po carrying only the ATC code set, so no other field filters
                        // this query.
                        platformDrugAtcPo.setAtcCodes(AtcCodes);
                        return platformDrugAtcMapper.listAtcClassifyNotGroup(platformDrugAtcPo);
                    }
                }
            }
        }
        // Reached when there is no ingredient row, no ingredient code, no composition or no ATC
        // code, so callers get null rather than an empty list.
        return null;
    }

    /**
     * description: <p>根据ID查询平台药品ATC药物分类信息</p>
     *
     * @param id
     * @return: PlatformDrugAtcDTO
     */
    @Override
    public PlatformDrugAtcDTO getById(Long id) {

        log.info("根据ID获取平台药品ATC药物分类信息入参:{}", JsonUtil.toJSON(id));

        PlatDrugAtcPo info = platformDrugAtcMapper.selectById(id);

        // For a Po this is only a null check, so an unknown id yields null.
        if (ObjectUtils.isEmpty(info)) {
            log.info("根据ID获取平台药品ATC药物分类信息结果:{}", JsonUtil.toJSON(null));
            return null;
        }

        PlatformDrugAtcDTO dto = PlatformDrugAtcAssembler.poToDTO(info);

        log.info("根据ID获取平台药品ATC药物分类信息结果:{}", JsonUtil.toJSON(dto));
        return dto;
    }


    // 由ATC编码拆出各级前缀编码
    public Set<String> getAtcCodes(String atcCode) {

        // A LinkedHashSet drops repeated prefixes while keeping them from shortest to longest.
        Set<String> atcCodeList = new LinkedHashSet<>();
        if (!StringUtils.isEmpty(atcCode)) {
            char[] charArray = atcCode.toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                if (Character.isDigit(charArray[i])) {
                    // A digit adds nothing unless it is the last character, in which case the
                    // whole code is added.
                    if (i == charArray.length - 1) {
                        atcCodeList.add(atcCode);
                    }

                } else {
                    // A leading letter adds just that letter. A later letter adds the prefix
                    // before it and the prefix ending with it. For "A01AB02" the result is [A,
                    // A01, A01A, A01AB, A01AB02], and the second "A01A" is dropped as a duplicate.
                    if (i == 0) {
                        atcCodeList.add(charArray[i] + "");
                    } else {
                        atcCodeList.add(atcCode.substring(0, i));
                        atcCodeList.add(atcCode.substring(0, i + 1));
                    }
                }

            }

        }
        // A null or empty code gives an empty set, not null.
        return atcCodeList;
    }

}

/*
 * Serves the platform ATC drug classification: paging ATC entries filtered by a clicked ATC code
 * and all its ancestor prefixes, listing the ATC classes that apply to one drug, and loading a
 * single entry by ID. The paging path expands the clicked code with getAtcCodes, writes the prefix
 * set back into the request DTO, converts it to a persistence object and hands it with a Page to
 * the ATC mapper. The drug lookup chains three mappers: ingredient rows give composition codes,
 * composition rows give ATC codes, and those codes feed the ATC mapper's classify query.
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

@Service
public class PlatDrugAtcServiceImpl extends ServiceImpl<PlatDrugAtcMapper,PlatDrugAtcPo> implements IPlatDrugAtcService {
    private static final Logger log = LoggerFactory.getLogger(PlatDrugAtcServiceImpl.class);

    @Autowired
    private PlatDrugAtcMapper platformDrugAtcMapper;

    @Autowired
    private PlatDrugIngredientMapper platformDrugIngredientMapper;

    @Autowired
    private PlatDrugChemicalCompositionMapper platformDrugChemicalCompositionMapper;


    @Override
    public Page<PlatformDrugAtcDTO> page(PlatformDrugAtcDTO platformDrugAtcDTO) {
        // The clicked code is expanded into its prefix chain before the DTO is converted, so the
        // mapper receives every level from the top letter down to the clicked code itself.
        String atcCodeByClick = platformDrugAtcDTO.getAtcCodeByClick();
        Set<String> atcCodes = getAtcCodes(atcCodeByClick);
        platformDrugAtcDTO.setAtcCodes(atcCodes);
        // Current page and size are copied only when present, otherwise the Page keeps its own
        // defaults; both are narrowed with intValue.
        Page page = new Page();
        if (!ObjectUtils.isEmpty(platformDrugAtcDTO.getCurrent())) {
            page.setCurrent(platformDrugAtcDTO.getCurrent().intValue());
        }
        if (!ObjectUtils.isEmpty(platformDrugAtcDTO.getSize())) {
            page.setSize(platformDrugAtcDTO.getSize().intValue());
        }
        PlatDrugAtcPo platformDrugAtcPo = PlatformDrugAtcAssembler.toPo(platformDrugAtcDTO);
        log.info("分页查询平台药品ATC药物分类，处理后参数:{}", JsonUtil.toJSON(platformDrugAtcPo));
        Page<PlatformDrugAtcDTO> pages = platformDrugAtcMapper.page(page, platformDrugAtcPo);
        log.info("分页查询平台药品ATC药物分类信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    @Override
    public List<PlatformDrugAtcClassifyDTO> listAtcByDrugStandardCode(String drugStandardCode) {
        //根据药品唯一标识查询platDrugIngredientDTO
        List<PlatDrugIngredientDTO> platDrugIngredientDTOs = platformDrugIngredientMapper.selectPlatDrugIngredient(null, drugStandardCode);
        List<String> componentCodes = new ArrayList<>();
        Set<String> AtcCodes = new HashSet<>();
        // Each empty stage (no ingredient rows, no ingredient code, no composition rows, no ATC
        // codes) falls through to the final return of null rather than an empty list.
        if (!CollectionUtils.isEmpty(platDrugIngredientDTOs)) {
            // Only the first ingredient row with a non-empty code is used, because the loop breaks
            // there; its semicolon-separated codes, such as "C1;C2", become the composition codes.
            for (PlatDrugIngredientDTO platDrugIngredientDTO : platDrugIngredientDTOs) {
                if (!StringUtils.isEmpty(platDrugIngredientDTO.getIngredientCode())) {
                    componentCodes.addAll(Arrays.asList(platDrugIngredientDTO.getIngredientCode().split(";")));
                    break;
                }
            }
            if (!CollectionUtils.isEmpty(componentCodes)) {
                //根据成分编码查询platformDrugChemicalCompositionPo
                List<PlatDrugChemicalCompositionPo> platformDrugChemicalCompositionPos = platformDrugChemicalCompositionMapper.selectList(new QueryWrapper<PlatDrugChemicalCompositionPo>().in("code", componentCodes));
                if (!CollectionUtils.isEmpty(platformDrugChemicalCompositionPos)) {
                    // ATC codes from every matching composition are split on semicolons and merged
                    // into a set, so a code shared by two compositions is queried once.
                    for (PlatDrugChemicalCompositionPo chemicalCompositionPo : platformDrugChemicalCompositionPos) {
                        if (!StringUtils.isEmpty(chemicalCompositionPo.getAtcCode())) {
                            AtcCodes.addAll(Arrays.asList(chemicalCompositionPo.getAtcCode().split(";")));
                        }
                    }
                    if (!CollectionUtils.isEmpty(AtcCodes)) {
                        PlatDrugAtcPo platformDrugAtcPo = new PlatDrugAtcPo();
                        platformDrugAtcPo.setAtcCodes(AtcCodes);
                        return platformDrugAtcMapper.listAtcClassifyNotGroup(platformDrugAtcPo);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public PlatformDrugAtcDTO getById(Long id) {
        log.info("根据ID获取平台药品ATC药物分类信息入参:{}", JsonUtil.toJSON(id));
        PlatDrugAtcPo info = platformDrugAtcMapper.selectById(id);
        // A missing row yields null, logged as such, without calling the assembler.
        if (ObjectUtils.isEmpty(info)) {
            log.info("根据ID获取平台药品ATC药物分类信息结果:{}", JsonUtil.toJSON(null));
            return null;
        }
        PlatformDrugAtcDTO dto = PlatformDrugAtcAssembler.poToDTO(info);
        log.info("根据ID获取平台药品ATC药物分类信息结果:{}", JsonUtil.toJSON(dto));
        return dto;
    }

    /**
     * Builds the ATC hierarchy of a code as an ordered set of prefixes, cutting after every letter
     * and at the end of the string. Trace for "A01AB01": index 0 adds "A"; index 3 adds "A01" and
     * "A01A"; index 4 adds "A01A" again (ignored by the set) and "A01AB"; the final digit adds the
     * whole code, giving A, A01, A01A, A01AB, A01AB01. A null or empty code gives an empty set.
     */
    public Set<String> getAtcCodes(String atcCode) {
        Set<String> atcCodeList = new LinkedHashSet<>();
        if (!StringUtils.isEmpty(atcCode)) {
            //遍历字符串中的内容
            char[] charArray = (atcCode).toCharArray();
            for (int i = 0; i < charArray.length; i++) {
                //判断当前位置的字符是否为数字
                if (!Character.isDigit(charArray[i])) {
                    if (i == 0) {
                        atcCodeList.add(charArray[i] + "");
                    } else {
                        atcCodeList.add(atcCode.substring(0, i));
                        atcCodeList.add(atcCode.substring(0, i + 1));
                    }
                } else if (i == (charArray.length - 1)) {
                    // Reached only when the string ends in a digit; a code ending in a letter is
                    // already added whole by the letter branch above.
                    atcCodeList.add(atcCode + "");

                }
            }
        }
        return atcCodeList;
    }
}

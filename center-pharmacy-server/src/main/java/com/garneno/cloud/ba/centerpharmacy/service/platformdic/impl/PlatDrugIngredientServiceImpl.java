/*
 * Resolves drug records to their chemical ingredients and expands ATC codes into their ancestor
 * nodes. Ingredient rows come from the ingredient mapper, queried by standard code, SKU id or
 * both. Most lookups use the first row that has an ingredient code. That code is split on ";" and
 * the parts are looked up in the chemical composition table. The result is returned as composition
 * lists, as maps of names joined with ";", or as objects tagged with request data.
 * getAllParantCodesByActCode uses getAtcCodes to turn one ATC code into its prefixes and then
 * keeps the ATC table rows that match them.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.BeanUtils;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugAtcPo;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatformDrugIngredientPo;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugChemicalCompositionPo;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugAtcMapper;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugBaseInfoMapper;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugChemicalCompositionMapper;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugIngredientMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugIngredientService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.DrugRefVO;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.UnionPreCheckVO;
import com.garneno.cloud.ba.pharmacycenter.model.response.CompInofsForDrugCscCodeDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugIngredientDTO;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatformDrugChemicalCompositionDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Besides the inherited base mapper, the service uses four injected mappers: ingredient rows,
 * composition rows, ATC nodes and drug base info.
 */
@Service
public class PlatDrugIngredientServiceImpl extends ServiceImpl<PlatDrugIngredientMapper, PlatformDrugIngredientPo> implements IPlatDrugIngredientService {
    private static final Logger log = LoggerFactory.getLogger(PlatDrugIngredientServiceImpl.class);

    @Autowired
    private PlatDrugIngredientMapper platformDrugIngredientMapper;

    @Autowired
    private PlatDrugChemicalCompositionMapper platformDrugChemicalCompositionMapper;

    @Autowired
    private PlatDrugAtcMapper platformDrugAtcMapper;

    @Autowired
    private PlatDrugBaseInfoMapper platDrugBaseInfoMapper;


    /**
     * 根据标准编码查询所有化学成分列表
     *
     * @param drugStandardCode
     * @return
     */
    @Override
    public List<PlatformDrugChemicalCompositionDTO> listDrugIngredients(String drugStandardCode) {
        // A null first argument queries by standard code only; other methods pass a SKU id in that
        // position.
        List<PlatDrugIngredientDTO> platDrugIngredientDTOs = platformDrugIngredientMapper.selectPlatDrugIngredient(null, drugStandardCode);
        List<String> codes = new ArrayList<>();
        if (!CollectionUtils.isEmpty(platDrugIngredientDTOs)) {
            // Only the first row with a non-empty ingredient code is used; later rows are ignored
            // even if they carry other codes.
            for (PlatDrugIngredientDTO platDrugIngredientDTO : platDrugIngredientDTOs) {
                if (!StringUtils.isEmpty(platDrugIngredientDTO.getIngredientCode())) {
                    // Ingredient codes are stored as one ";"-separated string, e.g. "C1;C2"
                    // becomes the list [C1, C2].
                    codes.addAll(Arrays.asList(platDrugIngredientDTO.getIngredientCode().split(";")));
                    break;
                }
            }
            if (!CollectionUtils.isEmpty(codes)) {
                Map<String, Object> map = new HashMap<>(2);
                // The composition mapper reads the code list from the "components" key of this
                // map.
                map.put("components", codes);
                return platformDrugChemicalCompositionMapper.listAllByMap(map);
            } else {
                // Returns null, not an empty list, both here and when the query finds no rows, so
                // callers must check for null.
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * 根据药品标准id查询化学成分列表
     *
     * @param drugStandardCodes
     * @return
     */
    @Override
    public Map<String, String> listByDrugStandardCode(List<String> drugStandardCodes) {
        // Maps each requested standard code to the CnName values of its compositions joined with
        // ";"; requested codes with no usable ingredient data have no entry.
        Map<String, String> map = new HashMap<>(2);
        List<PlatDrugIngredientDTO> platDrugIngredientDTOS = new ArrayList<>();
        List<String> currentDrugStandardCodes = new ArrayList<>();
        // 循环标准编码，查询每一个成分
        for (String drugStandardCode : drugStandardCodes) {
            List<PlatDrugIngredientDTO> platDrugIngredientDTOs = platformDrugIngredientMapper.selectPlatDrugIngredient(null, drugStandardCode);
            // 处理成分多值的情况
            if (!CollectionUtils.isEmpty(platDrugIngredientDTOs)) {
                // Unlike listDrugIngredients, the first row is taken whether or not it has an
                // ingredient code; such rows are skipped below, so a code whose first row lacks
                // ingredient codes gets no entry.
                for (PlatDrugIngredientDTO platDrugIngredientDTO : platDrugIngredientDTOs) {
                    platDrugIngredientDTOS.add(platDrugIngredientDTO);
                    break;
                }
            }
        }
        // Returns null rather than an empty map when no requested code produced any ingredient
        // row.
        if (!CollectionUtils.isEmpty(platDrugIngredientDTOS)) {
            for (PlatDrugIngredientDTO platDrugIngredientDTO : platDrugIngredientDTOS) {
                List<String> codes = new ArrayList<>();
                if (platDrugIngredientDTO != null && !StringUtils.isEmpty(platDrugIngredientDTO.getIngredientCode())) {
                    // One composition query runs per collected row; names follow the order the
                    // query returns rows, which need not match the order in the ingredient string.
                    codes.addAll(Arrays.asList(platDrugIngredientDTO.getIngredientCode().split(";")));
                    // 根据化学成分编码查询名称
                    List<PlatDrugChemicalCompositionPo> platformDrugChemicalCompositionPos =
                            platformDrugChemicalCompositionMapper.selectList(new QueryWrapper<PlatDrugChemicalCompositionPo>().in("code", codes));
                    for (String drugStandardCode : drugStandardCodes) {
                        // contains is a substring test on the row's standard code, so one row can
                        // fill several requested codes; currentDrugStandardCodes makes the first
                        // matching row win for each code.
                        if (platDrugIngredientDTO.getDrugStandardCode().contains(drugStandardCode) && !currentDrugStandardCodes.contains(drugStandardCode)) {
                            map.put(drugStandardCode, platformDrugChemicalCompositionPos.stream().map(PlatDrugChemicalCompositionPo::getCnName).collect(Collectors.joining(";")));
                            currentDrugStandardCodes.add(drugStandardCode);
                        }
                    }
                }
            }
            return map;
        } else {
            return null;
        }


    }

    /**
     * 根据商品标识和药品编码查询化学成分
     *
     * @return
     */
    @Override
    public List drugRefChemicalListByDrugStandardCode(List<UnionPreCheckVO> upcs) {
        // refVOS is returned only when no ingredient rows were found, and in that case it is
        // empty.
        List<DrugRefVO> refVOS = new ArrayList<>();

        List<PlatDrugIngredientDTO> platDrugIngredientDTOS = new ArrayList<>();
        // Requested standard codes, used for the substring matching below; duplicates are kept.
        List<String> drugStandardCodes = upcs.stream().map(UnionPreCheckVO::getDrugCscCode).collect(Collectors.toList());
        List<String> currentDrugStandardCodes = new ArrayList<>();
        // 循环标准编码，查询每一个成分
        for (UnionPreCheckVO unionPreCheckVO : upcs) {
            // Queries by SKU id and standard code together and keeps only the first row that has
            // an ingredient code.
            List<PlatDrugIngredientDTO> platDrugIngredientDTOs = platformDrugIngredientMapper.selectPlatDrugIngredient(unionPreCheckVO.getSkuId(), unionPreCheckVO.getDrugCscCode());
            // 处理成分多值的情况
            if (!CollectionUtils.isEmpty(platDrugIngredientDTOs)) {
                for (PlatDrugIngredientDTO platDrugIngredientDTO : platDrugIngredientDTOs) {
                    if (!StringUtils.isEmpty(platDrugIngredientDTO.getIngredientCode())) {
                        platDrugIngredientDTOS.add(platDrugIngredientDTO);
                        break;
                    }
                }
            }
        }
        // Maps a requested standard code to the DrugRefVO built from the first ingredient row
        // whose standard code contains it.
        Map<String, Object> chemicalComForDrugCscCode = new HashMap<>();
        if (!CollectionUtils.isEmpty(platDrugIngredientDTOS)) {
            List<DrugRefVO> finalDRF = new ArrayList<>();
            for (PlatDrugIngredientDTO platDrugIngredientDTO : platDrugIngredientDTOS) {
                DrugRefVO drugRefVO = new DrugRefVO();
                List<String> codes = new ArrayList<>();
                if (!StringUtils.isEmpty(platDrugIngredientDTO.getIngredientCode())) {
                    codes.addAll(Arrays.asList(platDrugIngredientDTO.getIngredientCode().split(";")));
                    // 根据化学成分编码查询名称
                    List<PlatDrugChemicalCompositionPo> platformDrugChemicalCompositionPos =
                            platformDrugChemicalCompositionMapper.selectList(new QueryWrapper<PlatDrugChemicalCompositionPo>().in("code", codes));
                    drugRefVO.setDrugStandardCode(platDrugIngredientDTO.getDrugStandardCode());
                    // ATC codes, names and codes are each joined with ";" over the same row list,
                    // so the i-th part of each string belongs to the same composition.
                    drugRefVO.setActCodes(platformDrugChemicalCompositionPos.stream().map(PlatDrugChemicalCompositionPo::getAtcCode).collect(Collectors.joining(";")));
                    drugRefVO.setCnNames((platformDrugChemicalCompositionPos.stream().map(PlatDrugChemicalCompositionPo::getCnName).collect(Collectors.joining(";"))));
                    drugRefVO.setCodes((platformDrugChemicalCompositionPos.stream().map(PlatDrugChemicalCompositionPo::getCode).collect(Collectors.joining(";"))));
                    refVOS.add(drugRefVO);
                    for (String drugStandardCode : drugStandardCodes) {
                        // Same first-match-wins substring rule as in listByDrugStandardCode.
                        if (platDrugIngredientDTO.getDrugStandardCode().contains(drugStandardCode) && !currentDrugStandardCodes.contains(drugStandardCode)) {
                            chemicalComForDrugCscCode.put(drugStandardCode, drugRefVO);
                            currentDrugStandardCodes.add(drugStandardCode);
                        }
                    }
                }
            }
            // Builds the result in request order; each request whose code has an entry gets its
            // own copy of the shared DrugRefVO, so its drugCoding and prescriptionNo do not leak
            // into other requests, and two requests with the same code yield two entries.
            for (UnionPreCheckVO unionPreCheckVO : upcs) {
                // Keys are unique and matched exactly, so at most one entry matches each request.
                for (Map.Entry<String, Object> m : chemicalComForDrugCscCode.entrySet()) {
                    if (m.getKey().equals(unionPreCheckVO.getDrugCscCode())) {
                        DrugRefVO d = (DrugRefVO) chemicalComForDrugCscCode.get(unionPreCheckVO.getDrugCscCode());
                        DrugRefVO drf = new DrugRefVO();
                        BeanUtils.copyProperties(d, drf);
                        drf.setDrugCoding(unionPreCheckVO.getDrugCoding());
                        drf.setPrescriptionNo(unionPreCheckVO.getPrescriptionNo());
                        finalDRF.add(drf);
                    }
                }
            }
            return finalDRF;
        } else {
            return refVOS;
        }


    }


    /**
     * 根据所有活性结构 查询所有可用的层级 atc
     *
     * @param actCodes
     * @return
     */

    @Override
    public List<UnionPreCheckVO> getAllParantCodesByActCode(List<UnionPreCheckVO> actCodes) {
        // Each kept ATC code of an input becomes one output object carrying that input's standard
        // code, drug coding and prescription number; inputs with no prefixes or no grade-5 node
        // add nothing.
        List<UnionPreCheckVO> unionPreCheckVOS = new ArrayList<>();
        for (UnionPreCheckVO unionPreCheckVO : actCodes) {
            // 根据层级规则获取所有 atc编码集合
            Set<String> sets = getAtcCodes(unionPreCheckVO.getActOrCompoCode());
            if (sets.isEmpty()) {
                continue;
            }
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.in("atc_code", sets);
            // 去数据库查询集合内的所有 atc 节点
            List<PlatDrugAtcPo> platformDrugAtcPos = platformDrugAtcMapper.selectList(queryWrapper);
            List<PlatDrugAtcPo> filterPlatformDrugAtcPos = new ArrayList<>();

            // 取第5级节点，没有则跳过
            List<PlatDrugAtcPo> lastAtcs = platformDrugAtcPos.stream().filter(c -> 5 == c.getAtcGrade()).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(lastAtcs)) {
                continue;
            }

            // Only the first grade-5 node is checked; whether its parent node is empty decides
            // which branch runs.
            PlatDrugAtcPo lastAtc = lastAtcs.get(0);
            // 最后一级父节点为空 直接返回
            if (StringUtils.isEmpty(lastAtc.getParentNode())) {
                // In this branch only the grade-5 node's own code is emitted; the other matched
                // prefixes are dropped.
                filterPlatformDrugAtcPos.add(lastAtc);
                // 移除为空的节点
                filterPlatformDrugAtcPos.removeAll(Collections.singleton(null));
                List<String> parentActCodes = filterPlatformDrugAtcPos.stream().map(PlatDrugAtcPo::getAtcCode).collect(Collectors.toList());
                for (String parentActCode : parentActCodes) {
                    UnionPreCheckVO upv = new UnionPreCheckVO();
                    upv.setActOrCompoCode(parentActCode);
                    upv.setDrugCscCode(unionPreCheckVO.getDrugCscCode());
                    upv.setDrugCoding(unionPreCheckVO.getDrugCoding());
                    log.info("成分关联处方号为：{},本位码为：{}", unionPreCheckVO.getPrescriptionNo(), unionPreCheckVO.getDrugCscCode());
                    upv.setPrescriptionNo(unionPreCheckVO.getPrescriptionNo());
                    unionPreCheckVOS.add(upv);
                }
            } else {
                // 根据层级进行排序
                platformDrugAtcPos = platformDrugAtcPos.stream().sorted(Comparator.comparing(PlatDrugAtcPo::getAtcGrade)).collect(Collectors.toList());
                // 过滤掉父节点为空的数据
                filterPlatformDrugAtcPos.addAll(platformDrugAtcPos.stream().filter(c -> !StringUtils.isEmpty(c.getParentNode())).collect(Collectors.toList()));

                // 开始处理父节点为空的数据
                List<PlatDrugAtcPo> noneParentAtc = platformDrugAtcPos.stream().filter(c -> StringUtils.isEmpty(c.getParentNode())).collect(Collectors.toList());

                // 获取atc_code最长的一个
                Optional<String> max = noneParentAtc.stream().map(PlatDrugAtcPo::getAtcCode).max(Comparator.comparing(String::length));
                // Among parentless nodes only those whose code has the greatest length survive,
                // e.g. parentless A and A10 keep only A10; when there are no parentless nodes
                // nothing is added.
                noneParentAtc = noneParentAtc.stream().filter(c -> max.orElse("").equals(c.getAtcCode())).collect(Collectors.toList());
                // Output order is the nodes with a parent in ascending grade, followed by the
                // longest parentless node.
                filterPlatformDrugAtcPos.addAll(noneParentAtc);

                filterPlatformDrugAtcPos.removeAll(Collections.singleton(null));
                List<String> parentActCodes = filterPlatformDrugAtcPos.stream().map(PlatDrugAtcPo::getAtcCode).collect(Collectors.toList());
                for (String parentActCode : parentActCodes) {
                    UnionPreCheckVO upv = new UnionPreCheckVO();
                    upv.setActOrCompoCode(parentActCode);
                    upv.setDrugCscCode(unionPreCheckVO.getDrugCscCode());
                    upv.setDrugCoding(unionPreCheckVO.getDrugCoding());
                    log.info("成分关联处方号为：{},本位码为：{}", unionPreCheckVO.getPrescriptionNo(), unionPreCheckVO.getDrugCscCode());
                    upv.setPrescriptionNo(unionPreCheckVO.getPrescriptionNo());
                    unionPreCheckVOS.add(upv);
                }
            }
        }

        return unionPreCheckVOS;
    }

    /**
     * 根据atc编码梳理对应的所有父节点atc
     *
     * @param atcCode
     * @return
     */
    public Set<String> getAtcCodes(String atcCode) {
        // LinkedHashSet keeps prefixes ordered from shortest to full code and drops repeats; empty
        // input gives an empty set.
        Set<String> atcCodeList = new LinkedHashSet<String>();
        if (StringUtils.isEmpty(atcCode)) {
            return atcCodeList;
        }
        char[] charArray = atcCode.toCharArray();
        // A letter at index 0 adds itself; a letter elsewhere adds the prefix before it and the
        // prefix through it; a final digit adds the whole code. Tracing A10BA02: "A"; at B, "A10"
        // and "A10B"; at the next A, "A10B" again (dropped) and "A10BA"; at the final 2,
        // "A10BA02".
        for (int i = 0; i < charArray.length; i++) {
            if (!Character.isDigit(charArray[i])) {
                if (i == 0) {
                    atcCodeList.add(charArray[i] + "");
                } else {
                    atcCodeList.add(atcCode.substring(0, i));
                    atcCodeList.add(atcCode.substring(0, i + 1));
                }
            } else {
                if (i == charArray.length - 1) {
                    atcCodeList.add(atcCode);
                }
            }
        }
        return atcCodeList;
    }



    @Override
    public List<CompInofsForDrugCscCodeDTO> getCompInfosByDrugCscCode(List<String> drugCscCodes) {
        // Flattens the lookups to one DTO per composition row, tagged with the requested code and
        // the ingredient row's SKU id; codes without ingredient data add nothing, and the result
        // is an empty list rather than null.
        List<CompInofsForDrugCscCodeDTO> result = new ArrayList<>();
        for (String drugCscCode : drugCscCodes) {
            PlatDrugIngredientDTO ingredient = firstWithIngredientCode(platformDrugIngredientMapper.selectPlatDrugIngredient(null, drugCscCode));
            if (ingredient == null) {
                continue;
            }
            List<PlatDrugChemicalCompositionPo> compositions = platformDrugChemicalCompositionMapper.selectList(
                    new QueryWrapper<PlatDrugChemicalCompositionPo>().in("code", Arrays.asList(ingredient.getIngredientCode().split(";"))));
            for (PlatDrugChemicalCompositionPo composition : compositions) {
                CompInofsForDrugCscCodeDTO dto = new CompInofsForDrugCscCodeDTO();
                dto.setDrugCscCode(drugCscCode);
                dto.setCompCode(composition.getCode());
                dto.setCompName(composition.getCnName());
                dto.setSkuId(ingredient.getSkuId());
                result.add(dto);
            }
        }
        return result;
    }

    @Override
    public List<PlatformDrugChemicalCompositionDTO> listDrugIngredientsBySkuId(String skuId) {
        // Same lookup as listDrugIngredients, but by SKU id only; returns null when no row has
        // ingredient codes.
        PlatDrugIngredientDTO ingredient = firstWithIngredientCode(platformDrugIngredientMapper.selectPlatDrugIngredient(skuId, null));
        if (ingredient == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>(2);
        map.put("components", new ArrayList<>(Arrays.asList(ingredient.getIngredientCode().split(";"))));
        return platformDrugChemicalCompositionMapper.listAllByMap(map);
    }

    @Override
    public Map<String, String> listBySkuIds(List<String> skuIds) {
        // Unlike listByDrugStandardCode, the keys are SKU ids and the result is an empty map,
        // never null; SKUs without ingredient codes are omitted.
        Map<String, String> map = new HashMap<>(2);
        for (String skuId : skuIds) {
            PlatDrugIngredientDTO ingredient = firstWithIngredientCode(platformDrugIngredientMapper.selectPlatDrugIngredient(skuId, null));
            if (ingredient != null) {
                List<PlatDrugChemicalCompositionPo> compositions = platformDrugChemicalCompositionMapper.selectList(
                        new QueryWrapper<PlatDrugChemicalCompositionPo>().in("code", Arrays.asList(ingredient.getIngredientCode().split(";"))));
                map.put(skuId, compositions.stream().map(PlatDrugChemicalCompositionPo::getCnName).collect(Collectors.joining(";")));
            }
        }
        return map;
    }

    @Override
    public List<PlatformDrugChemicalCompositionDTO> listDrugIngredientsBySpuId(String spuId) {
        // Reads only the SPU's base-info rows that are not deleted and have a standard code.
        List<PlatDrugBaseInfo> infos = platDrugBaseInfoMapper.selectList(new QueryWrapper<PlatDrugBaseInfo>()
                .eq("spu_sid", spuId).eq("is_deleted", "no").isNotNull("drug_standard_code"));
        for (PlatDrugBaseInfo info : infos) {
            // The standard code field can hold several codes separated by "," (ingredient codes
            // use ";"); the first code, in row and split order, that yields a non-empty
            // composition list is returned, otherwise null.
            for (String drugStandardCode : info.getDrugStandardCode().split(",")) {
                List<PlatformDrugChemicalCompositionDTO> compositions = listDrugIngredients(drugStandardCode);
                if (!CollectionUtils.isEmpty(compositions)) {
                    return compositions;
                }
            }
        }
        return null;
    }

    /**
     * 第一条有成分编码的记录，没有时为 null
     */
    private PlatDrugIngredientDTO firstWithIngredientCode(List<PlatDrugIngredientDTO> ingredients) {
        // The list is iterated directly, so it must not be null.
        for (PlatDrugIngredientDTO ingredient : ingredients) {
            if (!StringUtils.isEmpty(ingredient.getIngredientCode())) {
                return ingredient;
            }
        }
        return null;
    }
}

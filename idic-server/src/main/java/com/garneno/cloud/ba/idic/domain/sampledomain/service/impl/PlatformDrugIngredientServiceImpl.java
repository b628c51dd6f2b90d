/*
 * Serves the platform drug ingredient table and translates between its ingredient strings and the
 * chemical composition table. Each ingredient row holds ingredient names and ingredient codes as
 * strings joined by the full-width semicolon. The paging, lookup and reference methods split the
 * code string, query the composition mapper, and join names, codes or ATC codes back with the same
 * separator. initIngredientCode works the other way and fills codes from names, so the code-based
 * lookups only find compositions for rows whose code string is set. getAllParantCodesByActCode
 * expands an ATC code into its prefixes with getAtcCodes and keeps the prefixes that exist in the
 * ATC table.
 */
package com.garneno.cloud.ba.idic.domain.sampledomain.service.impl;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.imedcloud.common.util.JsonUtil;
import com.garneno.cloud.ba.idic.application.assembler.PlatformDrugIngredientAssembler;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugAtcMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugChemicalCompositionMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.dao.PlatformDrugIngredientMapper;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugAtcPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugChemicalCompositionPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.repository.po.PlatformDrugIngredientPo;
import com.garneno.cloud.ba.idic.domain.sampledomain.service.IPlatformDrugIngredientService;
import com.garneno.cloud.ba.idic.model.request.DrugRefVO;
import com.garneno.cloud.ba.idic.model.request.UnionPreCheckVO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugChemicalCompositionDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugInfoPageDTO;
import com.garneno.cloud.ba.idic.model.response.PlatformDrugIngredientDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 平台药品成分表 （平台药品成分属性） 服务实现类
 * </p>
 *
 */
@Service
public class PlatformDrugIngredientServiceImpl extends ServiceImpl<PlatformDrugIngredientMapper, PlatformDrugIngredientPo> implements IPlatformDrugIngredientService {

    private static final Logger log = LoggerFactory.getLogger(PlatformDrugIngredientServiceImpl.class);

    @Autowired
    private PlatformDrugIngredientMapper platformDrugIngredientMapper;

    /**
     * page uses this mapper to turn codes into names and initIngredientCode uses it to turn names
     * into codes; the reference methods also query it through the inherited selectList.
     */
    @Autowired
    private PlatformDrugChemicalCompositionMapper platformDrugChemicalCompositionMapper;

    /**
     * Read only by getAllParantCodesByActCode, to keep the ATC prefixes that exist as rows.
     */
    @Autowired
    private PlatformDrugAtcMapper platformDrugAtcMapper;

    /**
     * Pages the ingredient rows filtered by the assembled Po, then fills each record's ingredient
     * text from its code string. Current and size are copied only when supplied; otherwise Page
     * keeps its own defaults. Each record that has codes costs one extra composition query.
     */
    @Override
    public Page<PlatformDrugInfoPageDTO> page(PlatformDrugIngredientDTO dto) {
        Page<PlatformDrugInfoPageDTO> page = new Page<>();
        if(!ObjectUtils.isEmpty(dto.getCurrent())){
            page.setCurrent(dto.getCurrent().intValue());
        }
        if(!ObjectUtils.isEmpty(dto.getSize())){
            page.setSize(dto.getSize().intValue());
        }
        PlatformDrugIngredientPo platformDrugIngredientPo = PlatformDrugIngredientAssembler.toPo(dto);
        log.info("分页查询平台药品成分表 （平台药品成分属性） ，处理后参数:{}", JsonUtil.toJSON(platformDrugIngredientPo));
        Page<PlatformDrugInfoPageDTO> pages = platformDrugIngredientMapper.page(page, platformDrugIngredientPo);
        pages.getRecords().forEach(v -> {
            String ingredientCode = v.getIngredientCode();
            if(!StringUtils.isEmpty(ingredientCode)){
                // Codes are split on the full-width semicolon, so "C1；C2" yields two codes and a
                // string with no separator yields one. Names come back joined with the same
                // separator, in the mapper's order, and a record whose codes match nothing keeps
                // the ingredient value the page query returned.
                String[] split = ingredientCode.split("；");
                List<PlatformDrugChemicalCompositionDTO> list = platformDrugChemicalCompositionMapper.listNameByCodes(Arrays.asList(split));
                if(!CollectionUtils.isEmpty(list)){
                    v.setIngredient(list.stream().map(PlatformDrugChemicalCompositionDTO :: getCnName).collect(Collectors.joining("；")));
                }
            }
        });
        log.info("分页查询平台药品成分表 （平台药品成分属性） 信息结果:{}", JsonUtil.toJSON(pages));
        return pages;
    }

    /**
     * Returns the mapper's row for the id, or null when nothing is found; the result is logged
     * only on the empty path.
     */
    @Override
    public PlatformDrugInfoPageDTO getById(Long id) {
        log.info("根据ID获取平台药品成分表 （平台药品成分属性） 信息入参:{}", JsonUtil.toJSON(id));
        PlatformDrugInfoPageDTO dto = platformDrugIngredientMapper.getById(id);
        if (ObjectUtils.isEmpty(dto)) {
            log.info("根据ID获取平台药品成分表 （平台药品成分属性） 信息结果:{}", JsonUtil.toJSON(null));
            return null;
        }
        return dto;
    }

    /**
     * 修改信息
     *
     * @param dto
     * @return
     */
    @Override
    public int update(PlatformDrugIngredientDTO dto) {
        // updateById returns the number of rows changed, so 0 means no row has the Po's id.
        PlatformDrugIngredientPo platformDrugIngredientPo = PlatformDrugIngredientAssembler.toPo(dto);
        return platformDrugIngredientMapper.updateById(platformDrugIngredientPo);
    }


    /**
     * 初始化编码
     */
    @Override
    public void initIngredientCode() {
        // Only rows with is_deleted equal to "no" and a non-null ingredient are read. Every one of
        // them is written back, one update per row, whether or not a code string was built for it.
        QueryWrapper<PlatformDrugIngredientPo> wrapper = new QueryWrapper<>();
        wrapper.eq("is_deleted", "no")
                .isNotNull("ingredient");
        List<PlatformDrugIngredientPo> platformDrugIngredientPos = platformDrugIngredientMapper.selectList(wrapper);
        if(!CollectionUtils.isEmpty(platformDrugIngredientPos)){
            platformDrugIngredientPos.forEach(v -> {
                if(!StringUtils.isEmpty(v.getIngredient())){
                    // Names are split on the full-width semicolon and matched by name, and the
                    // codes are joined in the order the mapper returns them. When no name matches,
                    // the row's existing ingredient code is left as it was.
                    String[] split = v.getIngredient().split("；");
                    List<PlatformDrugChemicalCompositionDTO> list = platformDrugChemicalCompositionMapper.listCodeByNames(Arrays.asList(split));
                    if(!CollectionUtils.isEmpty(list)){
                        v.setIngredientCode(list.stream().map(PlatformDrugChemicalCompositionDTO :: getCode).collect(Collectors.joining("；")));
                    }
                }
                platformDrugIngredientMapper.updateById(v);
            });
        }
    }

    /**
     * 根据药品编码批量查询成分信息
     * @param drugStandardCode
     * @return
     */
    @Override
    public Map<String, String> listByDrugStandardCode(List<String> drugStandardCode) {

        // Keys are drug standard codes and values are the cnName of their compositions joined with
        // the full-width semicolon. When no ingredient row matches, the method returns null rather
        // than an empty map.
        Map<String, String> map = new HashMap(2);
        List<PlatformDrugIngredientPo> list = platformDrugIngredientMapper.selectList(
                new QueryWrapper<PlatformDrugIngredientPo>().in("drug_standard_code", drugStandardCode
                )
        );
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        List<String> codes = null;
        for (PlatformDrugIngredientPo po : list) {
            // A fresh code list is built for each row. Rows without ingredient codes get no entry,
            // and when two rows share a drug standard code the later one overwrites the earlier.
            codes = new ArrayList<>();
            if (!StringUtils.isEmpty(po.getIngredientCode())) {
                codes.addAll(Arrays.asList((po.getIngredientCode().split("；"))));
                List<PlatformDrugChemicalCompositionPo> platformDrugChemicalCompositionPos = platformDrugChemicalCompositionMapper.selectList(
                        new QueryWrapper<PlatformDrugChemicalCompositionPo>().in("code", codes
                        )
                );
                //构建返回参数
                map.put(po.getDrugStandardCode(), platformDrugChemicalCompositionPos.stream()
                        .map(PlatformDrugChemicalCompositionPo::getCnName)
                        .collect(Collectors.joining("；")));
            }
        }
        return map;
    }

    /**
     * Collects the ingredient codes of every row for one drug standard code and passes them to
     * listAllByMap under the key "components". Returns null when no row matches or when no row has
     * codes. Codes repeated across rows are passed on as they are.
     */
    @Override
    public List<PlatformDrugChemicalCompositionDTO> listDrugIngredients(String drugStandardCode) {

        List<PlatformDrugIngredientPo> list = platformDrugIngredientMapper.selectList(
                new QueryWrapper<PlatformDrugIngredientPo>().in("drug_standard_code", drugStandardCode
                )
        );
        List<String> codes = new ArrayList<>();
        if(!CollectionUtils.isEmpty(list)) {
            for (PlatformDrugIngredientPo po : list) {
                if(!StringUtils.isEmpty(po.getIngredientCode())){
                    codes.addAll(Arrays.asList((po.getIngredientCode().split("；"))));
                }
            }
            if(!CollectionUtils.isEmpty(codes)) {
                Map<String,Object> map = new HashMap<>(2);
                map.put("components",codes);

                return platformDrugChemicalCompositionMapper.listAllByMap(map);
            }
        }
        return null;
    }

    /**
     * Resolves each drug's ingredient codes to their compositions. It returns one entry per input
     * that has ingredient codes, in input order, tagged with that input's drug coding.
     */
    @Override
    public List drugRefChemicalListByDrugStandardCode(List<UnionPreCheckVO> upcs) {


        List<DrugRefVO> refVOS = new ArrayList<>();
        // Inputs are matched by their drug CSC code against the drug_standard_code column.
        List<String> drugStandardCodes = upcs.stream().map(UnionPreCheckVO::getDrugCscCode).collect(Collectors.toList());
        List<PlatformDrugIngredientPo> list = platformDrugIngredientMapper.selectList(
                new QueryWrapper<PlatformDrugIngredientPo>().in("drug_standard_code", drugStandardCodes
                )
        );
        // Maps each drug standard code to its DrugRefVO so every input can find its result; a
        // later row with the same code replaces the earlier one.
        Map<String,Object> chemicalComForDrugCscCode = new HashMap<>();
        // With no matching rows the empty refVOS list is returned, so callers get an empty list
        // rather than null.
        if (CollectionUtils.isEmpty(list)) {
            return refVOS;
        }
        List<String> codes = null;
        for (PlatformDrugIngredientPo po : list) {
            DrugRefVO drugRefVO = new DrugRefVO();
            codes = new ArrayList<>();
            if (!StringUtils.isEmpty(po.getIngredientCode())) {
                codes.addAll(Arrays.asList((po.getIngredientCode().split("；"))));
                List<PlatformDrugChemicalCompositionPo> platformDrugChemicalCompositionPos = platformDrugChemicalCompositionMapper.selectList(
                        new QueryWrapper<PlatformDrugChemicalCompositionPo>().in("code", codes
                        )
                );
                drugRefVO.setDrugStandardCode(po.getDrugStandardCode());
                // ATC codes, names and codes are each joined from the same query result in the
                // same order, so position n in each string refers to the same composition.
                drugRefVO.setActCodes(platformDrugChemicalCompositionPos.stream()
                        .map(PlatformDrugChemicalCompositionPo::getAtcCode)
                        .collect(Collectors.joining("；")));
                drugRefVO.setCnNames(platformDrugChemicalCompositionPos.stream()
                        .map(PlatformDrugChemicalCompositionPo::getCnName)
                        .collect(Collectors.joining("；")));
                drugRefVO.setCodes(platformDrugChemicalCompositionPos.stream()
                        .map(PlatformDrugChemicalCompositionPo::getCode)
                        .collect(Collectors.joining("；")));
                refVOS.add(drugRefVO);
                chemicalComForDrugCscCode.put(po.getDrugStandardCode(),drugRefVO);
            }
        }
        List<DrugRefVO> finalDRF = new ArrayList<>();
        DrugRefVO d = null;
        for (UnionPreCheckVO unionPreCheckVO : upcs){
            d = (DrugRefVO)chemicalComForDrugCscCode.get(unionPreCheckVO.getDrugCscCode());
            if (d == null) {
                continue;
            }
            // Each input gets its own copy, because several inputs can share a drug standard code
            // but carry different drug codings. Setting drugCoding on the shared mapped object
            // would leave only the last one. Inputs with no mapped entry are skipped.
            DrugRefVO copy = new DrugRefVO();
            BeanUtils.copyProperties(d, copy);
            copy.setDrugCoding(unionPreCheckVO.getDrugCoding());
            finalDRF.add(copy);
        }
        return finalDRF;
    }

    /**
     * For each input, expands its ATC or composition code into prefixes and keeps those present in
     * the ATC table. It emits one new UnionPreCheckVO per kept code, carrying the input's drug CSC
     * code and drug coding. Inputs whose code is null or empty yield no prefixes and are skipped,
     * so the result can be longer or shorter than the input.
     */
    @Override
    public List<UnionPreCheckVO> getAllParantCodesByActCode(List<UnionPreCheckVO> actCodes) {
        List<UnionPreCheckVO> unionPreCheckVOS = new ArrayList<>();
        for(UnionPreCheckVO unionPreCheckVO:actCodes){
            Set<String> sets = getAtcCodes(unionPreCheckVO.getActOrCompoCode());
            if(sets.isEmpty()){
                continue;
            }
            QueryWrapper queryWrapper = new QueryWrapper();
            queryWrapper.in("atc_code",sets);
            // One ATC query runs per input; the order of the emitted codes follows the query
            // result, not the prefix order of the set.
            List<PlatformDrugAtcPo> platformDrugAtcPos = platformDrugAtcMapper.selectList(queryWrapper);
            List<String> parentActCodes = platformDrugAtcPos.stream().map(PlatformDrugAtcPo::getAtcCode).collect(Collectors.toList());
            UnionPreCheckVO upv = null;
            for(String parentActCode:parentActCodes){
                upv = new UnionPreCheckVO();
                upv.setActOrCompoCode(parentActCode);
                upv.setDrugCscCode(unionPreCheckVO.getDrugCscCode());
                upv.setDrugCoding(unionPreCheckVO.getDrugCoding());
                unionPreCheckVOS.add(upv);
            }
        }
        return unionPreCheckVOS;
    }

    /**
     * Builds a code's prefix set by cutting at letters. A letter at index 0 adds itself, a later
     * letter adds the prefix before it and the prefix through it, and a final digit adds the whole
     * code. For "A10BA02", index 0 adds "A", index 3 adds "A10" and "A10B", index 4 adds "A10B"
     * again (dropped by the set) and "A10BA", and index 6 adds "A10BA02", giving A, A10, A10B,
     * A10BA, A10BA02 in that order. Null or empty input gives an empty set.
     */
    public Set<String> getAtcCodes(String atcCode){

        Set<String> atcCodeList = new LinkedHashSet<>();
        if(!StringUtils.isEmpty(atcCode)){
            char[] charArray = atcCode.toCharArray();
            for(int i=0;i<charArray.length;i++){
                if(! Character.isDigit(charArray[i])){
                    if(i==0){
                        atcCodeList.add(charArray[i]+"");
                    }else{
                        atcCodeList.add(atcCode.substring(0, i));
                        atcCodeList.add(atcCode.substring(0, i+1));
                    }
                }else{
                    if(i==charArray.length-1){
                        atcCodeList.add(atcCode);
                    }
                }
            }
        }
        return atcCodeList;
    }

}

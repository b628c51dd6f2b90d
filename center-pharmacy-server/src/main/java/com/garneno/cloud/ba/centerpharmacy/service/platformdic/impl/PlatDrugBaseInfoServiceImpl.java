/*
 * Reads platform drug base rows by spu id and by standard codes, and returns them as entities,
 * pages, code lists or DTOs. Some methods hand their arguments straight to custom mapper queries,
 * while others build QueryWrapper conditions and use the inherited page, getOne and list. The
 * Csc-code lookups all start from the same mapper query. selectDrugInfoByDrugCscCodes maps each
 * row through toDTO, and the WithExtInfo variant reuses that list, then replaces product names
 * from the extension table one spu at a time. selectSkuIdByDrugCscCodes keeps only the sku and
 * code fields.
 */
package com.garneno.cloud.ba.centerpharmacy.service.platformdic.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.beust.jcommander.internal.Lists;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseExt;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatDrugBaseInfo;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugBaseExtMapper;
import com.garneno.cloud.ba.centerpharmacy.mapper.platformdic.PlatDrugBaseInfoMapper;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.IPlatDrugBaseInfoService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.QuerySpuGroupRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatDrugBaseInfoDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PlatDrugBaseInfoServiceImpl extends ServiceImpl<PlatDrugBaseInfoMapper, PlatDrugBaseInfo> implements IPlatDrugBaseInfoService {


    @Autowired
    private PlatDrugBaseInfoMapper platDrugBaseInfoMapper;

    @Autowired
    private PlatDrugBaseExtMapper platDrugBaseExtMapper;


    @Override
    public List<PlatDrugBaseInfoDTO> getCommonJntdrugs(List<String> drugStandardCodes) {
        return platDrugBaseInfoMapper.getCommonJntdrugs(drugStandardCodes);
    }

    @Override
    public List<PlatDrugBaseInfo> listByDrugScsCode(Map<String, Object> params) {
        return platDrugBaseInfoMapper.listByDrugScsCode(params);
    }

    @Override
    public Page<PlatDrugBaseInfo> pageByParam(Page page, Map<String, Object> params) {
        return platDrugBaseInfoMapper.pageByParam(page, params);
    }

    @Override
    public Page<PlatDrugBaseInfo> getPlatDrugBaseInfoPage(Page<PlatDrugBaseInfo> page) {
        // This gives one row per spu_sid, with its distinct standard codes joined by GROUP_CONCAT
        // into drugStandardCode, comma-separated. The other selected columns are not aggregated,
        // so each takes one row's values within the group.
        QueryWrapper<PlatDrugBaseInfo> wrapper = new QueryWrapper<PlatDrugBaseInfo>()
                .select("base_dose", "spu_sid", "dose_unit", "drug_name", "package_unit", "package_num",
                        "GROUP_CONCAT(DISTINCT drug_standard_code) as drugStandardCode ")
                .eq("is_deleted", "no")
                .isNotNull("drug_standard_code")
                .ne("drug_standard_code", "")
                .isNotNull("spu_sid")
                .ne("spu_sid", "")
                .groupBy("spu_sid");
        // page fills the passed Page in place, which is why the same object is returned.
        this.page(page, wrapper);
        return page;
    }

    @Override
    public List<PlatDrugBaseInfo> getGroupSpuInfoByDrugCscCode(QuerySpuGroupRequest request) {
        // Only the drugCdsCode field of the request reaches the query.
        return platDrugBaseInfoMapper.selectGroupSpuInfoByDrugCscCode(request.getDrugCdsCode());
    }

    @Override
    public PlatDrugBaseInfo findDrugBaseInfoBySpuId(String spuId) {
        // The last call appends " limit 0,1 " verbatim to the SQL, so getOne sees at most one row
        // even when several rows share the spu. With no match the result is null.
        QueryWrapper<PlatDrugBaseInfo> wrapper = new QueryWrapper<PlatDrugBaseInfo>()
                .select("base_dose", "spu_sid", "dose_unit", "drug_name", "package_unit", "package_num")
                .eq("spu_sid", spuId).last(" limit 0,1 ");
        return this.getOne(wrapper);
    }

    @Override
    public List<String> getAllDrugStandardCodeBySpuId(List<String> spuIds) {
        // This returns early so the IN clause never receives an empty list.
        if(CollectionUtils.isEmpty(spuIds)){
            // Callers get an empty list rather than null, both here and when the query finds
            // nothing.
            return Lists.newArrayList();
        }
        QueryWrapper<PlatDrugBaseInfo> queryWrapper = new QueryWrapper<PlatDrugBaseInfo>()
                .select("distinct drug_standard_code")
                .in("spu_sid", spuIds)
                .isNotNull("drug_standard_code")
                .ne("drug_standard_code", "");
        List<PlatDrugBaseInfo> platDrugBaseInfoList = this.list(queryWrapper);
        if(!CollectionUtils.isEmpty(platDrugBaseInfoList)){
            // The capacity is only the row count; split codes can push the list past it.
            List<String> drugsStandCode = new ArrayList<>(platDrugBaseInfoList.size());
            platDrugBaseInfoList.forEach(platDrugBaseInfo -> {
                // The filters guarantee a non-null code here. A stored value like "X,Y" becomes
                // two entries. The DISTINCT applies before splitting, so the result may still hold
                // duplicates.
                if(platDrugBaseInfo.getDrugStandardCode().contains(",")){
                    // String.split keeps surrounding spaces and drops trailing empty pieces:
                    // "A,B,C" gives three entries, "A, B" gives "A" and " B", and "A," gives just
                    // "A".
                    drugsStandCode.addAll(Arrays.asList(platDrugBaseInfo.getDrugStandardCode().split(",")));
                }else{
                    drugsStandCode.add(platDrugBaseInfo.getDrugStandardCode());
                }
            });
            return drugsStandCode;
        }
        return Lists.newArrayList();
    }

    @Override
    public List<PlatDrugBaseInfoDTO> selectDrugInfoByDrugCscCodes(List<String> drugCscCodes) {
        // Each mapper row becomes one full DTO through toDTO, so the output keeps the query's
        // order and size.
        return platDrugBaseInfoMapper.selectByDrugCscCodes(drugCscCodes).stream().map(this::toDTO).collect(Collectors.toList());
    }

    @Override
    public List<PlatDrugBaseInfoDTO> selectDrugInfoByDrugCscCodesWithExtInfo(List<String> drugCscCodes) {
        List<PlatDrugBaseInfoDTO> list = selectDrugInfoByDrugCscCodes(drugCscCodes);
        // spu 扩展信息：有扩展行时产品名取 spu 通用名
        for (PlatDrugBaseInfoDTO dto : list) {
            // DTOs without a spu id keep the product name that toDTO set from drugName.
            if (dto.getSpuSid() != null) {
                // This runs one primary-key query per DTO, so a list of n entries costs n extra
                // lookups.
                PlatDrugBaseExt ext = platDrugBaseExtMapper.selectById(dto.getSpuSid());
                // A missing extension row or a null generic name leaves the product name
                // unchanged.
                if (ext != null && ext.getGenericName() != null) {
                    dto.setProductName(ext.getGenericName());
                }
            }
        }
        return list;
    }

    @Override
    public List<PlatDrugBaseInfoDTO> selectSkuIdByDrugCscCodes(List<String> drugCscCodes) {
        // This builds a minimal DTO: the standard code fills both drugScsCode and
        // drugStandardCode, and every other field stays unset.
        return platDrugBaseInfoMapper.selectByDrugCscCodes(drugCscCodes).stream().map(info -> {
            PlatDrugBaseInfoDTO dto = new PlatDrugBaseInfoDTO();
            dto.setSkuId(info.getSkuId());
            dto.setDrugScsCode(info.getDrugStandardCode());
            dto.setDrugStandardCode(info.getDrugStandardCode());
            return dto;
        }).collect(Collectors.toList());
    }

    /**
     * Copies entity fields one by one into the DTO. A few target names differ: drugName fills both
     * productName and drugName, drugStandardCode also fills drugScsCode, and enterpriseCnName goes
     * to enterpriseChineseName.
     */
    private PlatDrugBaseInfoDTO toDTO(PlatDrugBaseInfo info) {
        PlatDrugBaseInfoDTO dto = new PlatDrugBaseInfoDTO();
        // The null check leaves the DTO id unset instead of failing on intValue. intValue narrows
        // the id to an int.
        if (info.getId() != null) {
            dto.setId(info.getId().intValue());
        }
        dto.setDrugStandardCode(info.getDrugStandardCode());
        dto.setDrugScsCode(info.getDrugStandardCode());
        dto.setSkuId(info.getSkuId());
        dto.setSpuSid(info.getSpuSid());
        dto.setApprovalNo(info.getApprovalNo());
        dto.setProductName(info.getDrugName());
        dto.setDrugName(info.getDrugName());
        dto.setDrugSpecifications(info.getDrugSpecifications());
        dto.setDrugDosageForm(info.getDrugDosageForm());
        dto.setEnterpriseChineseName(info.getEnterpriseCnName());
        dto.setEnterpriseEnName(info.getEnterpriseEnName());
        dto.setDrugEnglishName(info.getDrugEnglishName());
        dto.setBaseDose(info.getBaseDose());
        dto.setDoseUnit(info.getDoseUnit());
        dto.setMinUnit(info.getMinUnit());
        dto.setPackageNum(info.getPackageNum());
        dto.setPackageUnit(info.getPackageUnit());
        dto.setTotalPackagingDose(info.getTotalPackagingDose());
        dto.setDrugComposition(info.getDrugComposition());
        dto.setManufacturer(info.getManufacturer());
        dto.setSpecification(info.getSpecification());
        return dto;
    }
}

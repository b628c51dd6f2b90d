/*
 * Keeps dictionary settings keyed by institution code, application code and dictionary type.
 * syncConfDict looks up that triple and then inserts or updates one row, while queryConfDict and
 * pageConfDict read rows and pass each one through toResp. toResp adds display names from the
 * static DIC_TYPE_NAMES table, the channelSource JSON and one institution query per row, so a page
 * of n rows costs n extra queries.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.common.Result;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.AuditerType;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionConfDictMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionConfDict;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionInfo;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionConfDictService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictCreateReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictQueryReq;
import com.garneno.cloud.ba.institutionCenter.entity.request.quotePlatform.InstitutionConfDictSearchReq;
import com.garneno.cloud.ba.institutionCenter.entity.response.quotePlatform.InstitutionConfDictListResp;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 配置管理-机构字典：每个机构、来源、字典类型一行，isUsePlatDict 1 引用平台字典，0 用机构字典
 */
@Service
public class InstitutionConfDictServiceImpl extends ServiceImpl<InstitutionConfDictMapper, InstitutionConfDict> implements IInstitutionConfDictService {

    /**
     * 字典类型名称（同 InstitutionConfDictCreateReq.dicType 的说明）
     */
    private static final Map<String, String> DIC_TYPE_NAMES = new HashMap<>();

    static {
        // Dictionary type codes outside these ten keys leave dicTypeStr null in toResp. The map is
        // filled once when the class loads and is only read after that.
        DIC_TYPE_NAMES.put("allergy", "过敏信息");
        DIC_TYPE_NAMES.put("department", "部门字典");
        DIC_TYPE_NAMES.put("disease", "疾病");
        DIC_TYPE_NAMES.put("frequency", "给药频次");
        DIC_TYPE_NAMES.put("drug", "药品SKU");
        DIC_TYPE_NAMES.put("icd", "icd版本");
        DIC_TYPE_NAMES.put("icdDisease", "icd疾病表");
        DIC_TYPE_NAMES.put("peopleClassification", "人群分类");
        DIC_TYPE_NAMES.put("route", "给药途径");
        DIC_TYPE_NAMES.put("drugSpu", "药品SPU");
    }

    /**
     * toResp parses this as a JSON object from application code to display name each time it runs.
     * A blank value skips the lookup.
     */
    @Value("${channelSource}")
    private String channelSource;

    @Autowired
    private IInstitutionInfoService institutionInfoService;

    @Override
    public Result syncConfDict(InstitutionConfDictCreateReq createReq) {
        // The triple lookup runs before either branch. Passing false makes getOne return the first
        // match instead of throwing when duplicates exist.
        InstitutionConfDict existing = getOne(new LambdaQueryWrapper<InstitutionConfDict>()
                .eq(InstitutionConfDict::getInstitutionCode, createReq.getInstitutionCode())
                .eq(InstitutionConfDict::getApplicationCode, createReq.getApplicationCode())
                .eq(InstitutionConfDict::getDicType, createReq.getDicType()), false);
        if (AuditerType.SAVE.getType().equals(createReq.getAuditerType())) {
            if (existing != null) {
                return Result.failure("该机构字典配置已存在");
            }
            InstitutionConfDict confDict = new InstitutionConfDict();
            // id is left out of the copy so the database assigns it. save writes the new id back
            // to confDict, and that id is what the success result returns.
            BeanUtils.copyProperties(createReq, confDict, "id");
            save(confDict);
            return Result.success(confDict.getId());
        }
        if (AuditerType.UPDATE.getType().equals(createReq.getAuditerType())) {
            if (existing == null) {
                return Result.failure("该机构字典配置不存在");
            }
            // Only isUsePlatDict and updateBy change. Every other field in the request is ignored
            // on update, so the key triple cannot be moved.
            existing.setIsUsePlatDict(createReq.getIsUsePlatDict());
            existing.setUpdateBy(createReq.getUpdateBy());
            // Clearing the value loaded from the row keeps updateById from writing that stale time
            // back.
            existing.setUpdateTime(null);
            updateById(existing);
            return Result.success(existing.getId());
        }
        // Any auditerType other than the two types, null included, ends here with nothing written.
        return Result.failure("操作方式只能是 save 或 update");
    }

    @Override
    public List<InstitutionConfDictListResp> queryConfDict(InstitutionConfDictQueryReq queryReq) {
        List<InstitutionConfDict> list = list(new LambdaQueryWrapper<InstitutionConfDict>()
                .eq(InstitutionConfDict::getInstitutionCode, queryReq.getInstitutionCode())
                .eq(InstitutionConfDict::getApplicationCode, queryReq.getApplicationCode()));
        // Every row matching both codes is returned unpaged, in the database's order.
        return list.stream().map(this::toResp).collect(Collectors.toList());
    }

    @Override
    public IPage<InstitutionConfDictListResp> pageConfDict(InstitutionConfDictSearchReq searchReq) {
        LambdaQueryWrapper<InstitutionConfDict> wrapper = new LambdaQueryWrapper<InstitutionConfDict>()
                .orderByDesc(InstitutionConfDict::getUpdateTime);
        // The name filter is a substring match on the institution table, and its result becomes
        // the set of matching institution codes.
        if (StringUtils.isNotBlank(searchReq.getInstitutionName())) {
            List<String> institutionCodes = institutionInfoService.list(new LambdaQueryWrapper<InstitutionInfo>()
                    .like(InstitutionInfo::getInstitutionName, searchReq.getInstitutionName()))
                    .stream().map(InstitutionInfo::getInstitutionCode).collect(Collectors.toList());
            // This keeps the IN list from being empty when no institution name matches.
            if (institutionCodes.isEmpty()) {
                institutionCodes.add("");
            }
            wrapper.in(InstitutionConfDict::getInstitutionCode, institutionCodes);
        }
        // p and size go straight into Page. convert maps each record through toResp and keeps the
        // total and page counts.
        return page(new Page<>(searchReq.getP(), searchReq.getSize()), wrapper).convert(this::toResp);
    }

    /**
     * Example: a row with dicType icd and an applicationCode that is a key in channelSource gets
     * dicTypeStr icd版本 and that key's value as applicationName.
     */
    private InstitutionConfDictListResp toResp(InstitutionConfDict confDict) {
        InstitutionConfDictListResp resp = new InstitutionConfDictListResp();
        BeanUtils.copyProperties(confDict, resp);
        resp.setDicTypeStr(DIC_TYPE_NAMES.get(confDict.getDicType()));
        if (StringUtils.isNotBlank(channelSource)) {
            resp.setApplicationName(JSONObject.parseObject(channelSource).getString(confDict.getApplicationCode()));
        }
        // An institution code with no match leaves institutionName null rather than failing the
        // conversion.
        InstitutionInfo info = institutionInfoService.getOne(new LambdaQueryWrapper<InstitutionInfo>()
                .eq(InstitutionInfo::getInstitutionCode, confDict.getInstitutionCode()), false);
        if (info != null) {
            resp.setInstitutionName(info.getInstitutionName());
        }
        return resp;
    }
}

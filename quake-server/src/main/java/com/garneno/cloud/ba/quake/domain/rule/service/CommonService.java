/*
 * Resolves a prescription's institution drug codes to platform drug codes. It collects each drug's
 * code from the prescription and queries the common custom-drug table for rows at the
 * prescription's hospital whose institution drug code is in that list. It returns a map from
 * institution code to platform code.
 */
package com.garneno.cloud.ba.quake.domain.rule.service;

import com.alibaba.excel.util.CollectionUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonCustdrugs;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonCustdrugsService;
import com.torrorex.platform.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Description: 通用处理
 */
@Component
public class CommonService {

    /**
     * Source of the custom-drug rows; a list query with a wrapper is its only use here.
     */
    @Autowired
    private ICommonCustdrugsService iCommonCustdrugsService;

    /**
     * 根据医院code及机构内码查询平台内码
     */
    public Map<String, String> getPlatDrugCode(Prescription px) {
        List<String> organDrugList = px.getDrugs().stream().map(Drug::getDrugCode).collect(Collectors.toList());

        //查询平台内码
        if (CollectionUtils.isEmpty(organDrugList) || StringUtils.isBlank(px.getHospitalCode())) {
            // An empty drug list or a blank hospital code skips the database entirely. Callers
            // then get an empty, mutable map rather than null, so a code with no row simply has no
            // entry.
            return new HashMap<>();
        }

        QueryWrapper<CommonCustdrugs> qw = new QueryWrapper<>();
        // Only the columns used for the map and the organization filter are fetched.
        qw.lambda().select(CommonCustdrugs::getPlatformDrugCode, CommonCustdrugs::getOrgDrugCode, CommonCustdrugs::getOrgCode);
        qw.in("org_drug_code", organDrugList);
        qw.eq("org_code", px.getHospitalCode());
        List<CommonCustdrugs> commonCustdrugs = iCommonCustdrugsService.list(qw);
        // Keyed by institution drug code; if two rows share a code, the later row's platform code
        // wins. A null platform code is kept as a null value.
        return commonCustdrugs.stream().collect(HashMap::new, (m, c) -> m.put(c.getOrgDrugCode(), c.getPlatformDrugCode()), Map::putAll);
    }
}

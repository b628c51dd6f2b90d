/*
 * Serves paged queries over the hospital-wide common drug table. The page settings and a free-form
 * parameter map go straight to the mapper, which does the filtering and returns each row as a
 * column-to-value map.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.rulemanage.dao.CommonCustdrugsMapper;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.CommonCustdrugs;
import com.garneno.cloud.ba.quake.domain.rulemanage.service.ICommonCustdrugsService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 助手中心-全院常用管理-全院常用药品表 服务实现类
 * </p>
 */
@Service
public class CommonCustdrugsServiceImpl extends ServiceImpl<CommonCustdrugsMapper, CommonCustdrugs> implements ICommonCustdrugsService {

    @Override
    public IPage<HashMap<String, Object>> CommonCustDrugsPageByParam(Page pageConf, Map<String, Object> paramMap) {
        // The page object carries the requested page number and size in, and the mapper's page
        // result carries the rows and total back out.
        return baseMapper.CommonCustDrugsPageByParam(pageConf,paramMap);
    }
}

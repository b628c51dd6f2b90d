/*
 * Stores institution service rows and pages through them within the current user's permitted
 * sources. save inserts only rows that are not already stored. insPageQuery gets the caller's
 * source codes from IUserInfoService and checks any requested source against them. It then passes
 * either that one code or all permitted codes to the mapper's page query.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.imedcloud.common.exception.BusinessException;
import com.garneno.cloud.ba.institutionCenter.domain.common.enums.IsDelete;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionServiceInsMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionServiceIns;
import com.garneno.cloud.ba.institutionCenter.domain.scope.InstitutionServiceInsScope;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionServiceInsService;
import com.garneno.cloud.ba.institutionCenter.domain.service.IUserInfoService;
import com.garneno.cloud.ba.institutionCenter.entity.request.service.InstitutionServiceInsPageQueryVO;
import com.garneno.cloud.ba.institutionCenter.entity.response.service.InstitutionServiceInsPageQueryDTO;
import com.garneno.cloud.ba.institutionCenter.util.PageResponseUtil;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 机构服务信息表 服务实现类
 * </p>
 *
 */
@Service
public class InstitutionServiceInsServiceImpl extends ServiceImpl<InstitutionServiceInsMapper, InstitutionServiceIns> implements IInstitutionServiceInsService {

    private static final Logger log = LoggerFactory.getLogger(InstitutionServiceInsServiceImpl.class);


    @Resource
    private IUserInfoService UserInfoService;


    @Override
    public int save(Collection<InstitutionServiceIns> serviceIns) {

        // A null or empty input returns 0 without touching the database.
        if (CollectionUtils.isEmpty(serviceIns)) {
            return 0;
        }
        //过滤已存在的机构服务数据，只保存新数据
        List<InstitutionServiceIns> serviceInsList = serviceIns.stream().filter(e -> lambdaQuery().eq(InstitutionServiceIns::getInstitutionCode, e.getInstitutionCode())
                .eq(InstitutionServiceIns::getSourceCode, e.getSourceCode())
                .eq(InstitutionServiceIns::getIsDelete, IsDelete.NO.getType()).count() == 0).collect(Collectors.toList());
        // The filter above runs one count query per element against stored, undeleted rows with
        // the same institution and source code. Elements are not compared with each other, so two
        // identical new items are both saved and 2 is returned.
        saveBatch(serviceInsList);
        // Returns how many rows were passed to saveBatch, not a count read back from the database.
        return serviceInsList.size();
    }


    @Override
    public IPage<InstitutionServiceInsPageQueryDTO> insPageQuery(InstitutionServiceInsPageQueryVO queryVO) {

        // 从用户信息中获取扩展信息
        List<String> sourceCodes = UserInfoService.getSourceCodes();
        if (StringUtils.isNotEmpty(queryVO.getSourceCode()) && !sourceCodes.contains(queryVO.getSourceCode())) {
            throw new BusinessException("没有该来源权限");
        }

        Page<InstitutionServiceInsPageQueryDTO> pageConf = PageResponseUtil.pagePaging(queryVO.getP(), queryVO.getSize());

        InstitutionServiceInsScope scope = InstitutionServiceInsScope.builder()
                .institutionName(queryVO.getInstitutionName())
                .sourceCodes(StringUtils.isNotEmpty(queryVO.getSourceCode()) ? Lists.newArrayList(queryVO.getSourceCode()) : sourceCodes)
                .build();

        List<InstitutionServiceInsPageQueryDTO> queryDTOS = getBaseMapper().pageQueryIns(pageConf, scope);

        pageConf.setRecords(queryDTOS);
        return pageConf;
    }


}

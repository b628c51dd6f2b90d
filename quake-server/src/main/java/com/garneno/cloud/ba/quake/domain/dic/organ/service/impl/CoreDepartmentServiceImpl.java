package com.garneno.cloud.ba.quake.domain.dic.organ.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.quake.domain.dic.organ.dao.CoreDepartmentMapper;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.CoreDepartment;
import com.garneno.cloud.ba.quake.domain.dic.organ.service.ICoreDepartmentService;
import com.torrorex.dynamic.datasource.annotation.DataSource;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 组织机构表 服务实现类
 * </p>
 */
@Service
@DataSource("slave_psd")
public class CoreDepartmentServiceImpl extends ServiceImpl<CoreDepartmentMapper, CoreDepartment> implements ICoreDepartmentService {

}

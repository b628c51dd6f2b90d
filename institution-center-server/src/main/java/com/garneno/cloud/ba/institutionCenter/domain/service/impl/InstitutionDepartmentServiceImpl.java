/*
 * Department service with no code of its own; every operation is the generic MyBatis-Plus CRUD
 * inherited from ServiceImpl for InstitutionDepartment.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.garneno.cloud.ba.institutionCenter.domain.dao.InstitutionDepartmentMapper;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionDepartment;
import com.garneno.cloud.ba.institutionCenter.domain.service.IInstitutionDepartmentService;

import org.springframework.stereotype.Service;

@Service
public class InstitutionDepartmentServiceImpl extends ServiceImpl<InstitutionDepartmentMapper, InstitutionDepartment> implements IInstitutionDepartmentService {
}

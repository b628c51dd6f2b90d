package com.garneno.cloud.ba.quake.domain.dic.organ.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.dic.organ.entity.CoreDepartment;

/**
 * <p>
 * 组织机构表 服务类
 * </p>
 */
public interface ICoreDepartmentService extends IService<CoreDepartment> {

}

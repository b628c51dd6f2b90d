package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.PlaDepartment;
import com.garneno.cloud.ba.institutionCenter.entity.request.SyncPlaDepartmentVo;
import com.garneno.cloud.ba.institutionCenter.util.ValidList;

import java.util.Map;

/**
 * <p>
 * 平台标准科室 服务类
 * </p>
 *
 */
public interface IPlaDepartmentService extends IService<PlaDepartment> {
    /**
     *平台科室字典上传
     */
    Map<String, Object> SyncPlaDepartment(ValidList<SyncPlaDepartmentVo> syncPlaDepartmentVos);
}

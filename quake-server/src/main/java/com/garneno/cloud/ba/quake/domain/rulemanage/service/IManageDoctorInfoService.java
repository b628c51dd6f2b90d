/*
 * Declares the service for ManageDoctorInfo rows: the generic MyBatis-Plus CRUD plus one bulk
 * change scoped to a single rule.
 */
package com.garneno.cloud.ba.quake.domain.rulemanage.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.quake.domain.rulemanage.entity.ManageDoctorInfo;
import com.garneno.cloud.ba.quake.model.request.rule.ManageDoctorInfoVO;

import java.util.List;

/**
 * @Description doctorInfo
 */
public interface IManageDoctorInfoService extends IService<ManageDoctorInfo> {

    /**
     * Takes the doctor entries for one rule id as view objects, along with the acting user's id.
     * The return type is void, so callers get no status back.
     */
    void modifyDoctorInfo(Long ruleId, List<ManageDoctorInfoVO> doctorInfoList, String userId);

}

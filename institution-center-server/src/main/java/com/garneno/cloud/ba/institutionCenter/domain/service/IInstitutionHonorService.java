/*
 * MyBatis-Plus service contract for InstitutionHonor entities that adds nothing beyond the
 * inherited IService operations.
 */
package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionHonor;

public interface IInstitutionHonorService extends IService<InstitutionHonor> {
}

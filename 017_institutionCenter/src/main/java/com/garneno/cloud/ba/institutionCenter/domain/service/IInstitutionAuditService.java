package com.garneno.cloud.ba.institutionCenter.domain.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.institutionCenter.domain.entity.InstitutionAudit;
import com.garneno.cloud.ba.institutionCenter.entity.request.InstitutionAuditVO;

/**
 * 机构信息审核表 服务类
 *
 */
public interface IInstitutionAuditService extends IService<InstitutionAudit> {

    /**
     *添加提交机构信息审核内容
     * @param vo
     * @return
     */
    Long addAuditInstitution(InstitutionAuditVO vo) throws BusinessException;

    /**
     *机构信息审批,以及如果通过则进行启停操作(通过需要将数据保存到机构主机构表)
     * @param vo
     * @return
     * @throws Exception
     */
    Result examineInstitution(InstitutionAuditVO vo) throws Exception;


}

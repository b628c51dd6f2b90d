/*
 * Serves the /outerapi prescription endpoints by forwarding listing, locking and status changes to
 * a Feign client and returning its Result. Only the listing call is checked here: it validates the
 * request against one of two validation groups, chosen by the request's status, and stops with a
 * BusinessException at the first violation before any remote call is made. The lock and status
 * requests go through unchanged.
 */
package com.garneno.cloud.ba.quake.application.prescription;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.calnevel.cloud.annotation.RestApi;
import com.imedcloud.common.exception.BusinessException;
import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.quake.api.outerapi.PhramsManageClient;
import com.garneno.cloud.ba.quake.api.prescription.PhramsManageFeign;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugTaskListVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionLockReq;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionStatusVO;
import com.garneno.cloud.ba.quake.model.request.prescription.valid.TaskListForAudit;
import com.garneno.cloud.ba.quake.model.request.prescription.valid.TaskListForNotAudit;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionDTO;

import io.swagger.annotations.Api;

import java.util.Iterator;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Valid;
import javax.validation.Validation;
import javax.validation.Validator;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestMapping;

@RestApi
@RequestMapping("/outerapi")
@Api(tags = "")
public class PhramsManageController implements PhramsManageClient {

    private static final Logger log = LogManager.getLogger(PhramsManageController.class);

    @Autowired
    private PhramsManageFeign phramsManageFeign;

    @Override
    public Result<Page<PrescriptionDTO>> listPresciption(DrugTaskListVO drugTaskListVO) {

        // A new validator factory is built on every listing call; no validator is kept in a field.
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        Set<ConstraintViolation<DrugTaskListVO>> set;
        // Status is compared through toString, so a numeric 1 or the text "1" both select the
        // not-audited group, and status 2 selects the audited group. A null status throws
        // NullPointerException before any validation.
        if ("1".equals(drugTaskListVO.getStatus().toString())) {
            // 校验未审核数据
            set = validator.validate(drugTaskListVO,TaskListForNotAudit.class);
        } else {
            // 校验已审核数据
            set = validator.validate(drugTaskListVO,TaskListForAudit.class);
        }
        // 有校验错误时抛出第一条
        if(!CollectionUtils.isEmpty(set)){
            Iterator<ConstraintViolation<DrugTaskListVO>> iterator = set.iterator();
            // Only the message of the violation the iterator returns first is reported, so the
            // caller never sees any further violations.
            if(iterator.hasNext()){
                ConstraintViolation<DrugTaskListVO> cv = iterator.next();
                throw new BusinessException(cv.getMessage());
            }
        }

        // Reached only when the chosen group produced no violations.
        return phramsManageFeign.listPresciption(drugTaskListVO);
    }

    @Override
    public Result lockOrUnlockPrescription(@Valid PrescriptionLockReq prescriptionLockReq) {
        return phramsManageFeign.lockOrUnlockPrescription(prescriptionLockReq);
    }

    @Override
    public Result modifyPrescriptionStatus(PrescriptionStatusVO prescriptionStatusVO) {
        return phramsManageFeign.modifyPrescriptionStatus(prescriptionStatusVO);
    }

}

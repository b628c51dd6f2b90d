package com.garneno.cloud.ba.quake.application.tcm.assembler;

import com.garneno.cloud.ba.quake.domain.tcm.core.TcmRuleCheckResult;
import com.garneno.cloud.ba.quake.domain.tcm.core.model.TcmCheckPrescriptionInfo;
import com.garneno.cloud.ba.quake.model.request.tcm.check.TcmCheckPrescriptionRequest;
import com.garneno.cloud.ba.quake.model.response.tcm.check.TcmCheckPrescriptionResponse;

import org.mapstruct.Mapper;
import org.mapstruct.NullValueCheckStrategy;
import org.mapstruct.NullValueMappingStrategy;
import org.springframework.stereotype.Component;

/**
 * With these strategies a null request or result yields a new empty target object, and null
 * properties leave the target's defaults untouched.
 */
@Mapper(componentModel = "spring", nullValueCheckStrategy = NullValueCheckStrategy.ALWAYS, nullValueMappingStrategy = NullValueMappingStrategy.RETURN_DEFAULT)
@Component
public interface CheckConvertor {

    /**
     * Never returns null, even for a null request.
     */
    TcmCheckPrescriptionInfo prescriptionReqToCheckInfo(TcmCheckPrescriptionRequest req);

    /**
     * Copies only same-named properties, and only those that are non-null.
     */
    TcmCheckPrescriptionResponse.WarnInfo warnInfoToResponse(TcmRuleCheckResult result);




}

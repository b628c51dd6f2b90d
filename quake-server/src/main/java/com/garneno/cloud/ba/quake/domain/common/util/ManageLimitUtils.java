package com.garneno.cloud.ba.quake.domain.common.util;

import com.garneno.cloud.ba.quake.api.outerapi.PrescriptionClient;
import com.garneno.cloud.ba.quake.domain.common.enums.DrugAttrEnum;
import com.garneno.cloud.ba.quake.domain.dic.drug.entity.Drug;
import com.garneno.cloud.ba.quake.domain.dic.prescription.entity.Prescription;
import com.garneno.cloud.ba.quake.model.request.outer.CalDrugDataReq;
import com.garneno.cloud.ba.quake.model.request.rule.CalDrugDataVO;
import com.prirovio.api.common.ResponseData;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Helpers of the management-limit executors: the recorded total of a doctor/drug scope over a time
 * period (from the prescription service), whether the current prescription and drug fall in the
 * scope, and the limit comparison.
 */
@Component
public class ManageLimitUtils {

    @Autowired
    private PrescriptionClient prescriptionClient;

    /**
     * Amount or quantity already prescribed in the scope and period of the request; 0 when the
     * prescription service has none.
     */
    public double calDrugData(CalDrugDataVO calDrugDataVO) {
        CalDrugDataReq req = new CalDrugDataReq();
        BeanUtils.copyProperties(calDrugDataVO, req);
        ResponseData response = prescriptionClient.calDrugData(req);
        if (response == null || !response.isSuccess() || response.getData() == null) {
            return 0;
        }
        return Double.parseDouble(String.valueOf(response.getData()));
    }

    /**
     * Whether the prescription meets the doctor criterion set on the request (doctor code, doctor
     * title, department or source); true when none is set.
     */
    public static boolean isAccordWithConditionOfDoctor(CalDrugDataVO vo, Prescription px) {
        if (StringUtils.isNotEmpty(vo.getDoctorCode())) {
            return vo.getDoctorCode().equals(px.getDoctorCode());
        }
        if (StringUtils.isNotEmpty(vo.getDoctorTitle())) {
            return vo.getDoctorTitle().equals(px.getDoctorTitle());
        }
        if (StringUtils.isNotEmpty(vo.getDeptCode())) {
            return vo.getDeptCode().equals(px.getDepartmentCode());
        }
        if (StringUtils.isNotEmpty(vo.getPrescriptionSource())) {
            return px.getPrescriptionSource() != null
                    && vo.getPrescriptionSource().equals(px.getPrescriptionSource().getSource());
        }
        return true;
    }

    /**
     * Whether the drug meets the drug criterion set on the request (standard code or drug
     * attribute); true when none is set.
     */
    public static boolean isAccordWithConditionOfDrug(CalDrugDataVO vo, Drug drug) {
        if (StringUtils.isNotEmpty(vo.getStandardCode())) {
            return vo.getStandardCode().equals(drug.getDrugCscCode()) || vo.getStandardCode().equals(drug.getDrugCode());
        }
        if (StringUtils.isNotEmpty(vo.getDrugAttr())) {
            return hasAttr(vo.getDrugAttr(), drug);
        }
        return true;
    }

    private static boolean hasAttr(String attr, Drug drug) {
        if (DrugAttrEnum.ESSENTIALDRUGS.getType().equals(attr)) {
            return drug.isBasic();
        } else if (DrugAttrEnum.ANTIBACTERIALS.getType().equals(attr)) {
            return drug.isAntiBacter();
        } else if (DrugAttrEnum.INJECTABLEDRUGS.getType().equals(attr)) {
            return drug.isInjection();
        } else if (DrugAttrEnum.ANAESTHETICS.getType().equals(attr)) {
            return drug.isAnesthetic();
        } else if (DrugAttrEnum.FIRSTCLASSPSYCHOTROPICSUBSTANCES.getType().equals(attr)) {
            return drug.getIsPsychotropic() == 1;
        } else if (DrugAttrEnum.SECDCLASSPSYCHOTROPICSUBSTANCES.getType().equals(attr)) {
            return drug.getIsPsychotropic() == 2;
        } else if (DrugAttrEnum.EXPENSIVEDRUGS.getType().equals(attr)) {
            return drug.isCostly();
        } else if (DrugAttrEnum.TOXICDRUGS.getType().equals(attr)) {
            return drug.isToxic();
        } else if (DrugAttrEnum.BIOLOGICALAGENT.getType().equals(attr)) {
            return drug.isBiological();
        } else if (DrugAttrEnum.POISONABLECHEMICALS.getType().equals(attr)) {
            return drug.isPrecursor();
        } else if (DrugAttrEnum.MEDICALINSURANCEDRUGS.getType().equals(attr)) {
            return drug.isMedicareSpecial();
        } else if (DrugAttrEnum.MONITORINGDRUGS.getType().equals(attr)) {
            return drug.isMonitor();
        }
        return false;
    }

    /**
     * Reads as "total operator limit", e.g. 105 ">" 100 is true.
     */
    public static boolean compare(double total, String operator, double limit) {
        if (operator == null) {
            return false;
        }
        switch (operator) {
            case ">":
                return total > limit;
            case ">=":
                return total >= limit;
            case "=":
                return total == limit;
            case "<":
                return total < limit;
            case "<=":
                return total <= limit;
            default:
                return false;
        }
    }
}

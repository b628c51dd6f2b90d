package com.garneno.cloud.ba.quake.domain.dic.prescription.entity;

import com.garneno.cloud.ba.quake.model.response.dic.PrescriptionDTO;
import lombok.Data;

import java.util.List;

/**
 * @Description 扩展疾病的医嘱，检验检查和his处方
 */
@Data
public class EPAndInspectionDTOAndHisEP {
    /**
     * 电子医嘱和检查检验
     */
    private PrescriptionDTO eprescriptionDTO;
    /**
     * his处方
     */
    private List<Prescription> hisEP;
}

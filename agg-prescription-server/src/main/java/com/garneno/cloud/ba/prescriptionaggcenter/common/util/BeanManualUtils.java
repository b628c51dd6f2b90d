/*
 * Lets code outside Spring's injection reach shared Spring beans through static getters. Spring
 * creates this singleton and injects each field, then the post-construct hook stores the instance
 * in a static field, and every getter reads its field through that instance. Callers therefore
 * depend on the order: a getter called before the context has run init finds the static field null
 * and throws a NullPointerException. The beans returned are shared, so any state a caller changes
 * on them, such as the executor, is seen by every other caller.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.common.util;

import com.garneno.cloud.ba.prescriptionCenter.api.prescription.TPrescriptionClient;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.openapi.PrescriptionPictureInvokeApi;
import com.garneno.cloud.ba.prescriptionCenter.api.prescription.openapi.PrescriptionSearchApi;
import com.garneno.cloud.ba.prescriptionaggcenter.common.assembler.BeanCopyConvert;
import com.garneno.cloud.ba.prescriptionaggcenter.common.assembler.PresciptionInfoAssembler;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.InstitutionCenterOrgDictClient;
import com.garneno.cloud.ba.prescriptionaggcenter.feign.PrescriptionCenterClient;
import com.garneno.cloud.ba.prescriptionaggcenter.infrastructure.common.mq.MQSenderHelper;
import com.garneno.cloud.ba.prescriptionaggcenter.service.IDrugAggInfoService;
import com.garneno.jk.center.employee.api.DocAndPharmacistSignApi;
import com.garneno.jk.center.employee.api.EmployeeCloudApi;
import com.garneno.jk.center.patient.api.emr.basic.OptEmrOrderApi;
import com.garneno.jk.center.patient.api.patient.basic.PatientBasicApi;
import com.garneno.jk.center.patient.api.patient.recipe.PatientRecipeApi;

import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class BeanManualUtils {
    /**
     * Set only by init; null until then and shared by all static getters.
     */
    private static BeanManualUtils beanManualUtils;
    @Autowired
    private IDrugAggInfoService iDrugAggInfoService;
    @Autowired
    private InstitutionCenterOrgDictClient institutionCenterOrgDictClient;
    @Autowired
    private TPrescriptionClient tPrescriptionClient;
    @Autowired
    private OptEmrOrderApi optEmrOrderApi;
    @Autowired
    private PrescriptionCenterClient prescriptionCenterClient;
    @Autowired
    private PrescriptionPictureInvokeApi prescriptionPictureInvokeApi;
    @Autowired
    private PatientRecipeApi patientRecipeApi;
    @Autowired
    private PatientBasicApi patientBasicApi;
    @Autowired
    private DocAndPharmacistSignApi docAndPharmacistSignApi;
    /**
     * The qualifier picks the executor bean declared under this name in ThreadPoolConfig, instead
     * of the one named taskExecutor.
     */
    @Autowired
    @Qualifier("dealPresInfoAndMedOrderExecutor")
    private ThreadPoolExecutor threadPoolExecutor;
    @Autowired
    private PresciptionInfoAssembler presciptionInfoAssembler;
    @Autowired
    private BeanCopyConvert beanCopyConvert;
    @Autowired
    private PrescriptionSearchApi prescriptionSearchApi;
    @Autowired
    private MQSenderHelper mqSenderHelper;
    @Autowired
    private EmployeeCloudApi employeeCloudApi;


    /**
     * Runs after field injection, so the stored instance already has every bean set.
     */
    @PostConstruct
    public void init() {
        // Publishing this here makes the injected fields reachable from static code; if it is
        // removed, every getter below fails.
        beanManualUtils = this;
    }

    /**
     * Like every getter here, it reads through the static instance and fails if init has not yet
     * run.
     */
    public static EmployeeCloudApi getEmployeeCloudApi() {
        return beanManualUtils.employeeCloudApi;
    }

    public static MQSenderHelper getMQSenderHelper() {
        return beanManualUtils.mqSenderHelper;
    }

    public static PrescriptionSearchApi getPrescriptionSearchApi() {
        return beanManualUtils.prescriptionSearchApi;
    }

    public static BeanCopyConvert getBeanCopyConvert() {
        return beanManualUtils.beanCopyConvert;
    }

    public static IDrugAggInfoService getIDrugAggInfoService() {
        return beanManualUtils.iDrugAggInfoService;
    }

    public static InstitutionCenterOrgDictClient getInstitutionCenterOrgDictClient() {
        return beanManualUtils.institutionCenterOrgDictClient;
    }

    public static TPrescriptionClient getTPrescriptionClient() {
        return beanManualUtils.tPrescriptionClient;
    }

    public static OptEmrOrderApi getInstitutionOptEmrOrderApi() {
        return beanManualUtils.optEmrOrderApi;
    }

    public static PrescriptionCenterClient getPrescriptionCenterClient() {
        return beanManualUtils.prescriptionCenterClient;
    }

    public static PresciptionInfoAssembler getPresciptionInfoAssembler() {
        return beanManualUtils.presciptionInfoAssembler;
    }

    public static PatientRecipeApi getPatientRecipeApi() {
        return beanManualUtils.patientRecipeApi;
    }

    public static PatientBasicApi getPatientBasicApi() {
        return beanManualUtils.patientBasicApi;
    }

    /**
     * Returns the one shared pool; shutting it down or resizing it affects every other task
     * submitted through it.
     */
    public static ThreadPoolExecutor getThreadPoolExecutor() {
        return beanManualUtils.threadPoolExecutor;
    }

    public static DocAndPharmacistSignApi getDocAndPharmSignApi() {
        return beanManualUtils.docAndPharmacistSignApi;
    }

    /**
     * Unlike the other accessors, this one has no get prefix, so callers must use this exact name.
     */
    public static PrescriptionPictureInvokeApi prescriptionPictureInvokeApi() {
        return beanManualUtils.prescriptionPictureInvokeApi;
    }
}

// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garneno.jk.center.common.api.BaseResponse;
import com.garneno.jk.center.employee.api.DocAndPharmacistSignApi;
import com.garneno.jk.center.employee.api.EmployeeCloudApi;
import com.garneno.jk.center.employee.model.EmployeeDetailReq;
import com.garneno.jk.center.employee.model.EmployeeDetailResp;
import com.garneno.jk.center.employee.model.PharmacistSignResp;
import com.garneno.jk.center.employee.model.PharmacistStatusDTO;
import com.garneno.jk.center.employee.model.PharmacistStatusReq;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightReq;
import com.garneno.jk.center.employee.model.QueryPrescriptionRightResp;
import com.garneno.jk.center.employee.model.SyncSignInfoVO;
import com.garneno.jk.center.inquiry.api.InquiryOrderApi;
import com.garneno.jk.center.inquiry.model.inquiry.req.InquiryOrderQueryReq;
import com.garneno.jk.center.inquiry.model.inquiry.res.InquiryOrderQueryResp;
import com.garneno.jk.center.patient.api.emr.basic.OptEmrOrderApi;
import com.garneno.jk.center.patient.api.patient.basic.PatientBasicApi;
import com.garneno.jk.center.patient.api.patient.recipe.PatientRecipeApi;
import com.garneno.jk.center.patient.model.emr.basic.request.EmrOutpatientOrderCreateReq;
import com.garneno.jk.center.patient.model.emr.order.request.OrderCreateReq;
import com.garneno.jk.center.patient.model.emr.order.response.OrderCreateResp;
import com.garneno.jk.center.patient.model.patient.basic.request.PatientNoQueryByRequest;
import com.garneno.jk.center.patient.model.patient.basic.response.PatientBasicResp;
import com.garneno.jk.center.patient.model.patient.recipe.request.PatientRecipeCreateReq;
import com.garneno.jk.center.patient.model.patient.recipe.response.PatientRecipeCreateResp;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Stand-in for the jk employee, inquiry and patient/EMR centres. Employees (kind "employees", key employeeNo:
 * useId, phoneNo, idNo, electronicSignatureUrl, userStatus, onlineHospitalCodes), inquiry orders ("inquiry-orders",
 * key inquiryNo) and patients ("patients", key patientNo: sourceCode) are loaded; recipes and EMR orders the services
 * add are recorded ("patient-recipes", "emr-orders").
 */
@RestController
public class JkCenterController implements EmployeeCloudApi, DocAndPharmacistSignApi, InquiryOrderApi,
        PatientBasicApi, PatientRecipeApi, OptEmrOrderApi {

    private static final String NOT_FOUND = "404";
    private final Store store;

    public JkCenterController(Store store) {
        this.store = store;
    }

    private Optional<ObjectNode> employee(String employeeNo) {
        return store.get("employees", employeeNo);
    }

    @Override
    public EmployeeDetailResp getEmployeeDetailByEmployeeNo(EmployeeDetailReq req) {
        return employee(req.getEmployeeNo()).map(e -> store.as(e, EmployeeDetailResp.class)).orElse(null);
    }

    /** the employee's identity and signature where he may prescribe for the online hospital (all, if none listed) */
    @Override
    public QueryPrescriptionRightResp queryPrescriptionRight(QueryPrescriptionRightReq req) {
        return employee(req.getEmployeeNo())
                .filter(e -> {
                    JsonNode hospitals = e.get("onlineHospitalCodes");
                    if (hospitals == null || !hospitals.isArray() || hospitals.size() == 0) {
                        return true;
                    }
                    for (JsonNode code : hospitals) {
                        if (code.asText().equals(req.getOnlineHospitalCode())) {
                            return true;
                        }
                    }
                    return false;
                })
                .map(e -> store.as(e, QueryPrescriptionRightResp.class)).orElse(null);
    }

    @Override
    public QueryPrescriptionRightResp queryElectronicSignatureUrl(QueryPrescriptionRightReq req) {
        return queryPrescriptionRight(req);
    }

    @Override
    public BaseResponse<SyncSignInfoVO> getSignSyncInfo(String doctorCode) {
        BaseResponse<SyncSignInfoVO> response = new BaseResponse<>();
        Optional<ObjectNode> employee = employee(doctorCode);
        response.setCode(employee.isPresent() ? "200" : NOT_FOUND);
        response.setErrorMsg(employee.isPresent() ? null : "no employee " + doctorCode);
        response.setData(employee.map(e -> store.as(e, SyncSignInfoVO.class)).orElse(null));
        return response;
    }

    @Override
    public PharmacistSignResp<PharmacistStatusDTO> queryPharmacistStatus(PharmacistStatusReq req) {
        PharmacistSignResp<PharmacistStatusDTO> response = new PharmacistSignResp<>();
        Optional<ObjectNode> employee = employee(req.getDoctorId());
        response.setCode(employee.isPresent() ? "200" : NOT_FOUND);
        response.setMsg(employee.isPresent() ? "success" : "no pharmacist " + req.getDoctorId());
        response.setData(employee.map(e -> {
            PharmacistStatusDTO status = new PharmacistStatusDTO();
            status.setDoctorId(req.getDoctorId());
            return status;
        }).orElse(null));
        return response;
    }

    @Override
    public InquiryOrderQueryResp queryOrder(InquiryOrderQueryReq req) {
        return store.get("inquiry-orders", req.getInquiryNo(), InquiryOrderQueryResp.class).orElse(null);
    }

    @Override
    public PatientBasicResp queryPatientBasicByPatientNo(PatientNoQueryByRequest req) {
        return store.get("patients", req.getPatientNo())
                .filter(p -> Store.matches(p, "sourceCode", Store.text(p, "sourceCode").isEmpty() ? null : req.getSourceCode()))
                .map(p -> {
                    PatientBasicResp patient = store.as(p, PatientBasicResp.class);
                    patient.setPatientNo(req.getPatientNo());
                    return patient;
                }).orElse(null);
    }

    @Override
    public PatientRecipeCreateResp addPatientRecipe(PatientRecipeCreateReq req) {
        if (req.getPatientNo() == null || req.getPatientNo().isEmpty()) {
            throw new IllegalArgumentException("patientNo is required");
        }
        String recipeNo = req.getRecipeNo() == null || req.getRecipeNo().isEmpty() ? store.nextId() : req.getRecipeNo();
        store.put("patient-recipes", recipeNo, req);
        PatientRecipeCreateResp response = new PatientRecipeCreateResp();
        response.setRecipeNo(recipeNo);
        return response;
    }

    @Override
    public OrderCreateResp addOrders(OrderCreateReq req) {
        List<String> orderNos = new ArrayList<>();
        if (req.getEmrOutpatientOrderCreateReqs() != null) {
            for (EmrOutpatientOrderCreateReq order : req.getEmrOutpatientOrderCreateReqs()) {
                String orderNo = order.getOrderNo() == null || order.getOrderNo().isEmpty() ? store.nextId() : order.getOrderNo();
                ObjectNode record = store.mapper().valueToTree(order);
                record.put("orderNo", orderNo);
                record.put("emrNo", req.getEmrNo());
                record.put("invokeBizId", req.getInvokeBizId());
                record.put("invokeChannelCode", req.getInvokeChannelCode());
                store.put("emr-orders", orderNo, record);
                orderNos.add(orderNo);
            }
        }
        OrderCreateResp response = new OrderCreateResp();
        response.setOrderNos(orderNos);
        return response;
    }
}

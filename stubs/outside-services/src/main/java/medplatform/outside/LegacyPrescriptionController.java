// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garneno.cloud.ba.quake.api.outerapi.PrescriptionClient;
import com.garneno.cloud.ba.quake.api.prescription.PhramsManageFeign;
import com.garneno.cloud.ba.quake.api.prescription.PrescriptionFeign;
import com.garneno.cloud.ba.quake.model.request.outer.CalDrugDataReq;
import com.garneno.cloud.ba.quake.model.request.prescription.DrugTaskListVO;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionLockReq;
import com.garneno.cloud.ba.quake.model.request.prescription.PrescriptionStatusVO;
import com.garneno.cloud.ba.quake.model.request.rule.PrescriptionExtendInfo;
import com.garneno.cloud.ba.quake.model.response.prescription.PrescriptionDTO;
import com.imedcloud.common.protocol.Result;
import com.prirovio.api.common.ResponseData;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Stand-in for the legacy "prescription" service quake calls. Its prescriptions are records of kind "prescriptions"
 * (PrescriptionDTO fields, key jztClaimNo, plus prescriptionAuditTeam; diagnosisInfoCode and diagnosisInfo hold the
 * codes and names comma separated); the drugs already prescribed, for the prescribing limits and the patient's
 * history, records of kind "prescribed-drugs" (doctorCode, doctorTitle, deptCode, prescriptionSource, standardCode,
 * drugAttr, drugQtyUnit, quantity, time in epoch milliseconds; jztClaimNo of the prescription, drugCode, drugName,
 * drugRouteCode, medicalDays, skuId, spuId).
 */
@RestController
public class LegacyPrescriptionController implements PrescriptionClient, PhramsManageFeign, PrescriptionFeign {

    /** prescription states still waiting for the pharmacist: pre-audited, to audit, in doubt */
    private static final Set<Integer> PENDING = Set.of(0, 1, 2);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final Store store;

    public LegacyPrescriptionController(Store store) {
        this.store = store;
    }

    /** the quantity of the matching drugs prescribed within the last timeUnit (week, day, hour, minute, second) */
    @Override
    public ResponseData calDrugData(CalDrugDataReq req) {
        ResponseData response = new ResponseData();
        Duration period;
        try {
            period = ChronoUnit.valueOf((req.getTimeUnit() == null ? "day" : req.getTimeUnit()).toUpperCase() + "S").getDuration();
        } catch (IllegalArgumentException e) {
            response.setResponseData(false, "unknown timeUnit " + req.getTimeUnit(), null, 400);
            return response;
        }
        long since = Instant.now().minus(period).toEpochMilli();
        double total = store.find("prescribed-drugs", d -> Store.matches(d, "doctorCode", req.getDoctorCode())
                        && Store.matches(d, "doctorTitle", req.getDoctorTitle()) && Store.matches(d, "deptCode", req.getDeptCode())
                        && Store.matches(d, "prescriptionSource", req.getPrescriptionSource())
                        && Store.matches(d, "standardCode", req.getStandardCode()) && Store.matches(d, "drugAttr", req.getDrugAttr())
                        && Store.matches(d, "drugQtyUnit", req.getDrugQtyUnit()) && d.path("time").asLong() >= since)
                .stream().mapToDouble(d -> d.path("quantity").asDouble()).sum();
        response.setResponseData(true, "success", total, 200);
        return response;
    }

    @Override
    public Result<Page<PrescriptionDTO>> listPresciption(DrugTaskListVO req) {
        List<ObjectNode> found = store.find("prescriptions", p -> Store.matches(p, "pharmacistCode", req.getPharmacistCode())
                && (req.getStatus() == null || PENDING.contains(p.path("prescription").asInt()) == (req.getStatus() == 0))
                && (req.getPatientName() == null || Store.text(p, "patientName").contains(req.getPatientName()))
                && Store.matches(p, "hosCode", req.getHosCode()) && Store.matches(p, "deptCode", req.getDeptCode())
                && Store.matches(p, "prescriptionNo", req.getPrescriptionNo()) && Store.matches(p, "prescription", req.getPrescription())
                && (Store.text(p, "prescriptionAuditTeam").isEmpty() || Store.in(p, "prescriptionAuditTeam", req.getAuditTeam()))
                && (req.getPrescriptionTimeStart() == null || Store.text(p, "prescriptionTime").compareTo(req.getPrescriptionTimeStart()) >= 0)
                && (req.getPrescriptionTimeEnd() == null || Store.text(p, "prescriptionTime").compareTo(req.getPrescriptionTimeEnd()) <= 0));
        Comparator<ObjectNode> byTime = Comparator.comparing(p -> Store.text(p, "prescriptionTime"));
        found.sort(Boolean.TRUE.equals(req.getSortType()) ? byTime.reversed() : byTime);
        long current = req.getCurrentPage() == null ? 1 : req.getCurrentPage();
        long size = req.getPageSize() == null ? 10 : req.getPageSize();
        Page<PrescriptionDTO> page = new Page<>(current, size, found.size());
        page.setRecords(Store.page(found, current, size).stream().map(p -> store.as(p, PrescriptionDTO.class)).collect(Collectors.toList()));
        return Result.success(page);
    }

    /** locks (statusOfLock "1") or unlocks the prescription for the pharmacist; another's lock is refused */
    @Override
    public Result lockOrUnlockPrescription(@RequestBody PrescriptionLockReq req) {
        Optional<ObjectNode> prescription = store.get("prescriptions", req.getJztClaimNo());
        if (prescription.isEmpty()) {
            return Result.failure("no prescription " + req.getJztClaimNo());
        }
        ObjectNode held = prescription.get();
        String lockedBy = Store.text(held, "lockedBy");
        if (!lockedBy.isEmpty() && !lockedBy.equals(req.getPharmaceutistId())) {
            return Result.failure("prescription " + req.getJztClaimNo() + " is locked by " + lockedBy);
        }
        if ("1".equals(req.getStatusOfLock())) {
            held.put("lockedBy", req.getPharmaceutistId());
        } else {
            held.remove("lockedBy");
        }
        store.put("prescriptions", req.getJztClaimNo(), held);
        return Result.success();
    }

    @Override
    public Result modifyPrescriptionStatus(PrescriptionStatusVO req) {
        Optional<ObjectNode> prescription = store.get("prescriptions", req.getJztClaimNo());
        if (prescription.isEmpty()) {
            return Result.failure("no prescription " + req.getJztClaimNo());
        }
        ObjectNode held = prescription.get();
        held.put("prescription", req.getPrescriptionStatus());
        if (req.getPharmacistExamMemo() != null) {
            held.put("pharmacistExamMemo", req.getPharmacistExamMemo());
        }
        if (req.getAuditNo() != null) {
            held.put("auditNo", req.getAuditNo());
        }
        store.put("prescriptions", req.getJztClaimNo(), held);
        return Result.success();
    }

    /**
     * The patient's (idCard) drugs of earlier prescriptions, of the drug asked for if any: type UNION24RANGE those
     * prescribed within the 24 hours before prescriptioTime, otherwise (UNIONUNFINISHRANGE) those whose
     * prescription ends after it. Rows under the HIS names the rule executors read.
     */
    @Override
    public List<Map> prescriptionUseInfo(PrescriptionExtendInfo req) {
        LocalDateTime at = req.getPrescriptioTime() == null ? LocalDateTime.now() : LocalDateTime.parse(req.getPrescriptioTime(), TIME);
        String now = at.format(TIME);
        String dayBefore = at.minusHours(24).format(TIME);
        List<Map> rows = new ArrayList<>();
        for (ObjectNode d : store.find("prescribed-drugs", d -> Store.matches(d, "standardCode", req.getDrugCscCode()))) {
            ObjectNode p = store.get("prescriptions", Store.text(d, "jztClaimNo")).orElse(null);
            String time = Store.text(p, "prescriptionTime");
            if (p == null || Store.text(p, "patientIDNumber").isEmpty() || !Store.text(p, "patientIDNumber").equals(req.getIdCard())
                    || !Store.matches(p, "hosCode", req.getHosCode()) || time.compareTo(now) >= 0
                    || ("UNION24RANGE".equals(req.getType()) ? time.compareTo(dayBefore) < 0 : Store.text(p, "endDate").compareTo(now) <= 0)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            String[][] names = {{"JZTClaimNo", "jztClaimNo"}, {"PrescriptionNo", "prescriptionNo"}, {"prescriptionType", "prescriptionType"},
                    {"endDate", "endDate"}, {"DrugCode", "drugCode"}, {"DrugCode_HDY", "standardCode"}, {"DrugName_HDY", "drugName"},
                    {"DrugRouteCode_HDY", "drugRouteCode"}, {"medicaDays", "medicalDays"}, {"sku_id", "skuId"}, {"spu_id", "spuId"}};
            for (String[] name : names) {
                String value = Store.text(d.has(name[1]) ? d : p, name[1]);
                if (!value.isEmpty()) {
                    row.put(name[0], value);
                }
            }
            rows.add(row);
        }
        return rows;
    }

    /** the diagnoses of the prescriptions (jztClaimNo) asked for, of the one code if given */
    @Override
    public List<Map> prescriptionDiagnsInfo(List<String> prescriptioNoList, String diagnosisCode) {
        List<Map> rows = new ArrayList<>();
        for (String claimNo : prescriptioNoList) {
            ObjectNode p = store.get("prescriptions", claimNo).orElse(null);
            String[] codes = Store.text(p, "diagnosisInfoCode").split(",");
            String[] names = Store.text(p, "diagnosisInfo").split(",");
            for (int i = 0; i < codes.length; i++) {
                String code = codes[i].trim();
                if (!code.isEmpty() && (diagnosisCode == null || diagnosisCode.isEmpty() || diagnosisCode.equals(code))) {
                    rows.add(Map.of("JZTClaimNo", claimNo, "DiagnosisCode", code, "DiagnosisName", i < names.length ? names[i].trim() : ""));
                }
            }
        }
        return rows;
    }
}

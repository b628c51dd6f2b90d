// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Stand-in for the POP gateway (e-sign and prescription status). synPharmacistSign takes a prescription PDF to be
 * signed by a doctor's or pharmacist's stored seal and records it (kind "pop-sign-syncs", by prescriptionId); the
 * status query answers from the prescriptions it holds (kind "pop-prescriptions", key prescriptionNo: validState).
 * No signature is applied: it is a plain stand-in of the signing host.
 */
@RestController
public class PopController {

    private static final String SUCCESS = "0";
    private static final String FAILURE = "1";
    private final Store store;

    public PopController(Store store) {
        this.store = store;
    }

    private static Map<String, Object> answer(String status, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    @PostMapping("/pop/synPharmacistSign")
    public Map<String, Object> synPharmacistSign(@RequestBody ObjectNode sign) {
        for (String field : new String[]{"prescriptionId", "doctorId", "pdfBase64"}) {
            if (Store.text(sign, field).isEmpty()) {
                return answer(FAILURE, field + " is required", null);
            }
        }
        byte[] pdf;
        try {
            pdf = Base64.getMimeDecoder().decode(Store.text(sign, "pdfBase64"));
        } catch (IllegalArgumentException e) {
            return answer(FAILURE, "pdfBase64 is not base64", null);
        }
        if (!new String(pdf, 0, Math.min(pdf.length, 5), StandardCharsets.ISO_8859_1).equals("%PDF-")) {
            return answer(FAILURE, "pdfBase64 is not a PDF", null);
        }
        String stamp = String.valueOf(System.currentTimeMillis());
        ObjectNode record = sign.deepCopy();
        record.remove("pdfBase64");
        record.put("pdfBytes", pdf.length);
        record.put("timeStampSignData", stamp);
        store.put("pop-sign-syncs", Store.text(sign, "prescriptionId"), record);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uniqueId", Store.text(sign, "doctorId"));
        data.put("selfSign", store.get("employees", Store.text(sign, "doctorId")).isPresent() ? "1" : "0");
        data.put("timeStampSignData", stamp);
        return answer(SUCCESS, "success", data);
    }

    @PostMapping("/pop/apis/prescription/query-status")
    public Map<String, Object> queryStatus(@RequestParam(required = false) String cmd, @RequestParam(required = false) String body)
            throws Exception {
        JsonNode request = body == null ? null : store.mapper().readTree(body);
        String prescriptionNo = Store.text(request, "prescriptionNo");
        Optional<ObjectNode> prescription = store.get("pop-prescriptions", prescriptionNo);
        if (prescription.isEmpty()) {
            return answer(FAILURE, "no prescription " + prescriptionNo, null);
        }
        ObjectNode data = prescription.get().deepCopy();
        data.put("prescriptionNo", prescriptionNo);
        if (Store.text(data, "validState").isEmpty()) {
            data.put("validState", "1");
        }
        return answer(SUCCESS, cmd, data);
    }
}

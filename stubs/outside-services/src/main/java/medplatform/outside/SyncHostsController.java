// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the PHP dictionary host and the flow ("lz") service that idic pushes to, and the PSD middleware quake
 * asks for packet sizes. The PHP host keeps the
 * organisation allergies and ICD-10 diagnoses it is sent (kinds "php-allergy", "php-icd10", by idicCode): add takes a
 * JSON array, update one object of a row it holds. The flow service keeps the standard products it is sent (kind
 * "lz-drugs", by DrugStandardCode). The PSD middleware answers from kind "psd-packets" (key custCode:drugStandardCode,
 * field qualityPerPacket).
 */
@RestController
public class SyncHostsController {

    private final Store store;

    public SyncHostsController(Store store) {
        this.store = store;
    }

    private static Map<String, Object> php(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    /** kind is allergy or icd10 */
    @PostMapping("/idic/{kind:allergy|icd10}/add")
    public Map<String, Object> phpAdd(@PathVariable String kind, @RequestBody JsonNode rows) {
        List<JsonNode> list = new ArrayList<>();
        rows.forEach(list::add);
        if (!rows.isArray() || list.stream().anyMatch(r -> Store.text(r, "idicCode").isEmpty())) {
            return php(400, "a JSON array of rows, each with idicCode, is required", null);
        }
        list.forEach(r -> store.put("php-" + kind, Store.text(r, "idicCode"), r));
        return php(200, "success", Map.of("count", list.size()));
    }

    @PostMapping("/idic/{kind:allergy|icd10}/update")
    public Map<String, Object> phpUpdate(@PathVariable String kind, @RequestBody ObjectNode row) {
        String idicCode = Store.text(row, "idicCode");
        return store.get("php-" + kind, idicCode).map(held -> {
            held.setAll(row);
            store.put("php-" + kind, idicCode, held);
            return php(200, "success", Map.of("idicCode", idicCode));
        }).orElseGet(() -> php(404, "no " + kind + " row " + idicCode, null));
    }

    @PostMapping("/JntDrug/SynJntDrugInfo")
    public Map<String, Object> lzDrugs(@RequestBody JsonNode drugs) {
        Map<String, Object> answer = new LinkedHashMap<>();
        List<JsonNode> list = new ArrayList<>();
        drugs.forEach(list::add);
        if (!drugs.isArray() || list.stream().anyMatch(d -> Store.text(d, "DrugStandardCode").isEmpty())) {
            answer.put("Code", 400);
            answer.put("Msg", "a JSON array of drugs, each with DrugStandardCode, is required");
            return answer;
        }
        list.forEach(d -> store.put("lz-drugs", Store.text(d, "DrugStandardCode"), d));
        answer.put("Code", 200);
        answer.put("Msg", list.size() + " drugs received");
        return answer;
    }

    /** the middle-packet size of a drug at a hospital; Data is null when none is held */
    @GetMapping("/CustDrug/GetQualityPerPacket")
    public Map<String, Object> qualityPerPacket(@RequestParam String custCode, @RequestParam String drugStandardCode) {
        Map<String, Object> answer = new LinkedHashMap<>();
        JsonNode packet = store.get("psd-packets", custCode + ":" + drugStandardCode).map(p -> p.get("qualityPerPacket")).orElse(null);
        answer.put("Code", packet == null ? 404 : 200);
        answer.put("Data", packet);
        return answer;
    }
}

// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.intelligence.algorithm.ner.NerApi;
import com.garneno.jk.intelligence.algorithm.search.request.DeductionQuery;
import com.garneno.jk.intelligence.algorithm.search.response.EntityResp;
import com.garneno.jk.intelligence.algorithm.search.response.InstanceResp;
import com.garneno.jk.intelligence.apiLog.api.ApiLogIntelligenceApi;
import com.garneno.jk.intelligence.apiLog.request.ApiLogQueryIntelligenceReq;
import com.garneno.jk.intelligence.prescription.api.OcrRequest;
import com.garneno.jk.intelligence.prescription.api.OcrResponse;
import com.garneno.jk.intelligence.prescription.api.PrescriptionApi;
import org.springframework.web.bind.annotation.RestController;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the intelligence APIs: prescription OCR, the api log of OCR calls, and NER. No package can read
 * images or recognise medical entities here, so both are plain stand-ins that answer from the input:
 * OCR reads the file (http(s) URL, data: URL, or the text itself) as text - a JSON object or "field: value" lines
 * naming OcrResponse fields - and logs the answer under the file for the api-log query; NER splits the input at
 * punctuation and gives each phrase as an entity, with the code of a code-table entry of that name when one is held.
 */
@RestController
public class IntelligenceController implements PrescriptionApi, ApiLogIntelligenceApi, NerApi {

    private static final HttpClient HTTP = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5))
            .followRedirects(HttpClient.Redirect.NORMAL).build();
    private final Store store;

    public IntelligenceController(Store store) {
        this.store = store;
    }

    @Override
    public BaseResponse<OcrResponse> ocr(OcrRequest req) {
        OcrResponse result = recognise(req.getFile());
        store.put("ocr-log", String.valueOf(req.getFile()), result);
        return BaseResponse.success(result);
    }

    @Override
    public BaseResponse<OcrResponse> getOne(ApiLogQueryIntelligenceReq req) {
        return store.get("ocr-log", req.getParam(), OcrResponse.class).map(BaseResponse::success).orElseGet(() -> {
            BaseResponse<OcrResponse> response = new BaseResponse<>();
            response.setCode("404");
            response.setErrorMsg("no OCR call logged for " + req.getParam());
            response.setMessage(response.getErrorMsg());
            return response;
        });
    }

    private OcrResponse recognise(String file) {
        OcrResponse result = new OcrResponse();
        result.setVersion("stand-in");
        String text;
        try {
            text = read(file);
        } catch (Exception e) {
            result.setCode(1);
            result.setMsg("file could not be read: " + e.getMessage());
            return result;
        }
        ObjectNode fields = store.mapper().createObjectNode();
        String trimmed = text.trim();
        if (trimmed.startsWith("{")) {
            try {
                fields = (ObjectNode) store.mapper().readTree(trimmed);
            } catch (Exception e) {
                fields = store.mapper().createObjectNode();
            }
        } else {
            for (String line : trimmed.split("\\r?\\n")) {
                int at = indexOfSeparator(line);
                if (at > 0) {
                    fields.put(line.substring(0, at).trim(), line.substring(at + 1).trim());
                }
            }
        }
        OcrResponse read = store.as(fields, OcrResponse.class);
        if (store.mapper().valueToTree(read).size() == 0 || allNull(store.mapper().valueToTree(read))) {
            result.setCode(1);
            result.setMsg("no prescription text recognised in " + text.length() + " characters");
            return result;
        }
        read.setVersion(result.getVersion());
        read.setCode(0);
        read.setMsg("success");
        return read;
    }

    private static boolean allNull(JsonNode node) {
        for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext(); ) {
            if (!it.next().getValue().isNull()) {
                return false;
            }
        }
        return true;
    }

    private static int indexOfSeparator(String line) {
        int colon = line.indexOf(':');
        int full = line.indexOf('：');
        int equals = line.indexOf('=');
        int at = -1;
        for (int i : new int[]{colon, full, equals}) {
            if (i > 0 && (at < 0 || i < at)) {
                at = i;
            }
        }
        return at;
    }

    private static String read(String file) throws Exception {
        if (file == null) {
            throw new IllegalArgumentException("no file");
        }
        if (file.startsWith("data:")) {
            String data = file.substring(file.indexOf(',') + 1);
            return new String(file.contains(";base64,") ? Base64.getMimeDecoder().decode(data) : data.getBytes(StandardCharsets.UTF_8),
                    StandardCharsets.UTF_8);
        }
        if (file.startsWith("http://") || file.startsWith("https://")) {
            HttpResponse<byte[]> response = HTTP.send(HttpRequest.newBuilder(URI.create(file)).timeout(Duration.ofSeconds(10)).build(),
                    HttpResponse.BodyHandlers.ofByteArray());
            if (response.statusCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + response.statusCode());
            }
            return new String(response.body(), StandardCharsets.UTF_8);
        }
        return file;
    }

    @Override
    public BaseResponse<List<EntityResp>> cdssnerV2(DeductionQuery query) {
        List<InstanceResp> instances = new ArrayList<>();
        if (query.getInput() != null) {
            for (String phrase : query.getInput().split("[，,、;；。.!！?？\\s]+")) {
                if (phrase.isEmpty()) {
                    continue;
                }
                InstanceResp instance = new InstanceResp();
                instance.setName(phrase);
                instance.setCode(store.find("code-tables", e -> phrase.equals(Store.text(e, "name"))).stream()
                        .map(e -> Store.text(e, "code")).findFirst()
                        .orElse("NER-" + Integer.toHexString(phrase.hashCode())));
                instances.add(instance);
            }
        }
        List<EntityResp> entities = new ArrayList<>();
        if (!instances.isEmpty()) {
            EntityResp entity = new EntityResp();
            entity.setEntity(instances);
            entities.add(entity);
        }
        return BaseResponse.success(entities);
    }
}

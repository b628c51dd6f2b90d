// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.util.Map;

/**
 * Loads and shows the stand-in's data: PUT /stand-in/{kind}/{key} with a JSON object puts a record the outside
 * servers would own (for the kinds and their fields see the README); GET /stand-in/{kind} lists what it holds,
 * including what the services sent (recipes, orders, messages, sync rows); DELETE /stand-in forgets everything.
 */
@RestController
public class StandInDataController {

    private final Store store;

    public StandInDataController(Store store) {
        this.store = store;
    }

    @PutMapping("/stand-in/{kind}/{key}")
    public ObjectNode put(@PathVariable String kind, @PathVariable String key, @RequestBody ObjectNode record) {
        return store.put(kind, key, record);
    }

    @GetMapping("/stand-in/{kind}")
    public Map<String, ObjectNode> list(@PathVariable String kind) {
        return store.entries(kind);
    }

    @GetMapping("/stand-in/{kind}/{key}")
    public ResponseEntity<JsonNode> get(@PathVariable String kind, @PathVariable String key) {
        return store.get(kind, key).<ResponseEntity<JsonNode>>map(ResponseEntity::ok)
                .orElseGet(() -> ResponseEntity.notFound().build());
    }

    @DeleteMapping("/stand-in")
    public void clear() {
        store.clear();
    }
}

// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.springframework.stereotype.Component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in store of the outside servers: records of each kind (employees, inquiry-orders, code-tables...) by key, as
 * JSON, in memory, in the order they were put. Records may carry more fields than the answer types read.
 */
@Component
public class Store {

    private final ObjectMapper mapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    private final Map<String, Map<String, ObjectNode>> kinds = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis() % 1_000_000 * 1000);

    public ObjectMapper mapper() {
        return mapper;
    }

    private Map<String, ObjectNode> kind(String kind) {
        return kinds.computeIfAbsent(kind, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    public ObjectNode put(String kind, String key, Object record) {
        ObjectNode node = mapper.valueToTree(record);
        kind(kind).put(key, node);
        return node;
    }

    public Optional<ObjectNode> get(String kind, String key) {
        return key == null ? Optional.empty() : Optional.ofNullable(kind(kind).get(key));
    }

    public <T> Optional<T> get(String kind, String key, Class<T> type) {
        return get(kind, key).map(node -> as(node, type));
    }

    public List<ObjectNode> all(String kind) {
        Map<String, ObjectNode> records = kind(kind);
        synchronized (records) {
            return new ArrayList<>(records.values());
        }
    }

    public List<ObjectNode> find(String kind, Predicate<ObjectNode> filter) {
        return all(kind).stream().filter(filter).collect(Collectors.toList());
    }

    public Map<String, ObjectNode> entries(String kind) {
        Map<String, ObjectNode> records = kind(kind);
        synchronized (records) {
            return new LinkedHashMap<>(records);
        }
    }

    public void clear() {
        kinds.clear();
    }

    public <T> T as(JsonNode node, Class<T> type) {
        return mapper.convertValue(node, type);
    }

    public <T> List<T> as(List<? extends JsonNode> nodes, Class<T> type) {
        return nodes.stream().map(n -> as(n, type)).collect(Collectors.toList());
    }

    /** a new number for a record this stand-in creates */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** the text of a field of a record, or "" */
    public static String text(JsonNode node, String field) {
        JsonNode value = node == null ? null : node.get(field);
        return value == null || value.isNull() ? "" : value.asText();
    }

    /** whether the request value is unset, or equals the record's field */
    public static boolean matches(JsonNode node, String field, Object requested) {
        return requested == null || requested.toString().isEmpty() || requested.toString().equals(text(node, field));
    }

    /** whether the request list is unset/empty, or holds the record's field */
    public static boolean in(JsonNode node, String field, List<?> requested) {
        return requested == null || requested.isEmpty()
                || requested.stream().map(String::valueOf).anyMatch(text(node, field)::equals);
    }

    /** page number (from 1) of a list */
    public static <T> List<T> page(List<T> all, long page, long size) {
        if (size <= 0) {
            return all;
        }
        long from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }
}

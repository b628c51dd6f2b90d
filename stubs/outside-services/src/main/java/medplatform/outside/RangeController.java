// Stand-in: part of the outside-services app that stands in for the outside servers the services call (see OutsideServicesApplication).
package medplatform.outside;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.garneno.jk.common.api.BaseResponse;
import com.garneno.jk.common.api.PageResponse;
import com.garneno.jk.intelligence.entity.api.DirectoryEntityModelApi;
import com.garneno.jk.intelligence.entity.request.RangeQueryReq;
import com.garneno.jk.intelligence.entity.response.DirectoryEntityModelResp;
import com.garneno.jk.intelligence.entity.response.RangeResp;
import com.garneno.jk.intelligence.modeling.range.api.RangesApi;
import com.garneno.jk.intelligence.modeling.range.request.MasterJdsReq;
import com.garneno.jk.intelligence.modeling.range.response.RangeDetailsResp;
import com.garneno.jk.intelligence.range.api.CustomDictionaryApprovalApi;
import com.garneno.jk.intelligence.range.api.DiseaseMatchOpenApi;
import com.garneno.jk.intelligence.range.api.OpenMasterDataApi;
import com.garneno.jk.intelligence.range.request.DiseaseMatchBaseReq;
import com.garneno.jk.intelligence.range.request.DiseaseMatchReq;
import com.garneno.jk.intelligence.range.request.OpenMasterDataQueryReq;
import com.garneno.jk.intelligence.range.request.SubmitCreateReq;
import com.garneno.jk.intelligence.range.request.SubmitDataCreateReq;
import com.garneno.jk.intelligence.range.response.DiseaseMatchResp;
import com.garneno.jk.intelligence.range.response.IcdVersionResp;
import com.garneno.jk.intelligence.range.response.OpenDataResp;
import com.garneno.jk.intelligence.range.response.SubmitFailResp;
import com.jk.search.cdss.api.disease.api.DiseaseSearchApi;
import com.jk.search.cdss.api.disease.request.SearchByKeywordReq;
import com.jk.search.cdss.api.disease.response.DiseaseResponse;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Stand-in for the CDSS range, master-data, entity-directory, disease-matching and custom-dictionary APIs and the
 * CDSS disease search. They answer from the code tables it holds: kind "code-tables", one record per entry with
 * codeTableName, code, name, parentCode (the tree), and for diseases icdCode, icdVersion and type; kind
 * "directory-entity-models" (id, name, codeTableName); kind "icd-versions" (channelCode, code, name, icdVersion,
 * icdVersionName); kind "diseases" (code, name) for the search. Submitted words are recorded in
 * "dictionary-submissions".
 */
@RestController
public class RangeController implements OpenMasterDataApi, RangesApi, DirectoryEntityModelApi, DiseaseMatchOpenApi,
        CustomDictionaryApprovalApi, DiseaseSearchApi {

    /** the code table getTreeMedicalInstitution answers from */
    static final String MEDICAL_INSTITUTION_TABLE = "medicalInstitution";
    private final Store store;

    public RangeController(Store store) {
        this.store = store;
    }

    private List<ObjectNode> table(String codeTableName) {
        return store.find("code-tables", e -> codeTableName == null || codeTableName.equals(Store.text(e, "codeTableName")));
    }

    private static <T> PageResponse<T> page(List<T> all, long page, long size) {
        PageResponse<T> response = new PageResponse<>();
        PageResponse.PageInfo info = new PageResponse.PageInfo();
        info.setCurrentPage(Math.max(page, 1));
        info.setPageSize(size);
        info.setTotalNumber(all.size());
        info.setTotalPage(size <= 0 ? 1 : (all.size() + size - 1) / size);
        response.setPageInfo(info);
        response.setPageData(Store.page(all, page, size));
        return response;
    }

    private OpenDataResp node(ObjectNode entry, List<ObjectNode> table) {
        OpenDataResp node = new OpenDataResp();
        node.setCode(Store.text(entry, "code"));
        node.setName(Store.text(entry, "name"));
        List<OpenDataResp> children = table.stream().filter(e -> node.getCode().equals(Store.text(e, "parentCode")))
                .map(e -> node(e, table)).collect(Collectors.toList());
        node.setChildren(children.isEmpty() ? null : children);
        return node;
    }

    private List<OpenDataResp> tree(List<ObjectNode> table, List<String> rangeCodes) {
        Set<String> codes = table.stream().map(e -> Store.text(e, "code")).collect(Collectors.toSet());
        return table.stream()
                .filter(e -> rangeCodes == null || rangeCodes.isEmpty() ? !codes.contains(Store.text(e, "parentCode"))
                        : rangeCodes.contains(Store.text(e, "code")))
                .map(e -> node(e, table)).collect(Collectors.toList());
    }

    @Override
    public BaseResponse<PageResponse<OpenDataResp>> openPageSearch(OpenMasterDataQueryReq req) {
        List<OpenDataResp> entries = table(req.getCodeTableName()).stream()
                .filter(e -> Store.in(e, "code", req.getRangeCodes()))
                .map(e -> store.as(e, OpenDataResp.class)).collect(Collectors.toList());
        entries.forEach(e -> e.setChildren(null));
        return BaseResponse.success(page(entries, req.getPage(), req.getSize()));
    }

    @Override
    public BaseResponse<List<OpenDataResp>> hierarchicalQueries(OpenMasterDataQueryReq req) {
        return BaseResponse.success(tree(table(req.getCodeTableName()), req.getRangeCodes()));
    }

    @Override
    public BaseResponse<List<OpenDataResp>> getTreeMedicalInstitution() {
        return BaseResponse.success(tree(table(MEDICAL_INSTITUTION_TABLE), null));
    }

    private RangeDetailsResp details(ObjectNode entry, List<ObjectNode> table) {
        RangeDetailsResp details = new RangeDetailsResp();
        details.setRangeCode(Store.text(entry, "code"));
        details.setRangeName(Store.text(entry, "name"));
        details.setParentCode(Store.text(entry, "parentCode"));
        details.setChildren(table.stream().filter(e -> details.getRangeCode().equals(Store.text(e, "parentCode")))
                .map(e -> details(e, table)).collect(Collectors.toList()));
        return details;
    }

    @Override
    public BaseResponse<List<RangeDetailsResp>> getChildNodeData(String rangeCode, String codeTableName) {
        List<ObjectNode> table = table(codeTableName == null || codeTableName.isEmpty() ? null : codeTableName);
        return BaseResponse.success(table.stream().filter(e -> Store.text(e, "parentCode").equals(rangeCode))
                .map(e -> details(e, table)).collect(Collectors.toList()));
    }

    /** true when a code of the first list is one of the second list, or lies under one of them */
    @Override
    public BaseResponse<Boolean> getNodeRelationship(MasterJdsReq req) {
        if (req.getRangecodeOne() == null || req.getRangecodeTwo() == null) {
            return BaseResponse.success(false);
        }
        Function<String, String> parentOf = code -> store.find("code-tables", e -> code.equals(Store.text(e, "code")))
                .stream().map(e -> Store.text(e, "parentCode")).filter(p -> !p.isEmpty()).findFirst().orElse(null);
        for (String code : req.getRangecodeOne()) {
            Set<String> seen = new HashSet<>();
            for (String at = code; at != null && seen.add(at); at = parentOf.apply(at)) {
                if (req.getRangecodeTwo().contains(at)) {
                    return BaseResponse.success(true);
                }
            }
        }
        return BaseResponse.success(false);
    }

    @Override
    public BaseResponse<List<DirectoryEntityModelResp>> queryDirectoryEntityModel() {
        return BaseResponse.success(store.as(store.all("directory-entity-models"), DirectoryEntityModelResp.class));
    }

    @Override
    public BaseResponse<PageResponse<RangeResp>> pageSearch(RangeQueryReq req) {
        Set<String> tables = store.all("directory-entity-models").stream()
                .filter(d -> Store.in(d, "id", req.getDirectoryEntityModelIds()))
                .map(d -> Store.text(d, "codeTableName")).collect(Collectors.toSet());
        List<RangeResp> ranges = store.find("code-tables", e -> tables.contains(Store.text(e, "codeTableName"))
                        && (req.getRangeName() == null || Store.text(e, "name").contains(req.getRangeName())))
                .stream().map(e -> {
                    RangeResp range = new RangeResp();
                    range.setRangeCode(Store.text(e, "code"));
                    range.setRangeName(Store.text(e, "name"));
                    range.setCodeTableName(Store.text(e, "codeTableName"));
                    return range;
                }).collect(Collectors.toList());
        return BaseResponse.success(page(ranges, req.getPage() == null ? 1 : req.getPage(), req.getSize() == null ? 0 : req.getSize()));
    }

    @Override
    public BaseResponse<List<IcdVersionResp>> getIcdVersion(DiseaseMatchBaseReq req) {
        return BaseResponse.success(store.as(store.find("icd-versions", v -> Store.text(v, "channelCode").isEmpty()
                || Store.matches(v, "channelCode", req.getChannelCode())), IcdVersionResp.class));
    }

    /** answered under the same path as getIcdVersion, where its callers send it */
    @Override
    @PostMapping("/open/diseaseMatch/icdVersionList")
    public BaseResponse<List<IcdVersionResp>> getIcdVersionList(@RequestBody DiseaseMatchBaseReq req) {
        return getIcdVersion(req);
    }

    @Override
    public BaseResponse<List<DiseaseMatchResp>> matchByIcdAndName(DiseaseMatchReq req) {
        List<DiseaseMatchResp> matches = new ArrayList<>();
        if (req.getDiseaseList() != null) {
            for (DiseaseMatchReq.DiseaseReq disease : req.getDiseaseList()) {
                DiseaseMatchResp match = new DiseaseMatchResp();
                match.setRequestNo(disease.getRequestNo());
                match.setIcdCode(disease.getIcdCode());
                match.setDiseaseName(disease.getDiseaseName());
                match.setIcdVersion(disease.getIcdVersion());
                match.setCdssDiseaseData(store.find("code-tables", e ->
                        (!Store.text(e, "icdCode").isEmpty() && Store.text(e, "icdCode").equals(disease.getIcdCode())
                                || Store.text(e, "name").equals(disease.getDiseaseName()))
                                && (Store.text(e, "icdVersion").isEmpty() || Store.matches(e, "icdVersion", disease.getIcdVersion())))
                        .stream().map(e -> {
                            DiseaseMatchResp.CdssDiseaseResp range = new DiseaseMatchResp.CdssDiseaseResp();
                            range.setRangeCode(Store.text(e, "code"));
                            range.setRangeName(Store.text(e, "name"));
                            range.setCodeTableName(Store.text(e, "codeTableName"));
                            range.setType(e.hasNonNull("type") ? e.get("type").asInt() : null);
                            return range;
                        }).collect(Collectors.toList()));
                matches.add(match);
            }
        }
        return BaseResponse.success(matches);
    }

    /** records each word; refuses one without a name, or one already submitted under the same type and name */
    @Override
    public BaseResponse<List<SubmitFailResp>> submitData(SubmitCreateReq req) {
        List<SubmitFailResp> fails = new ArrayList<>();
        if (req.getSubmitDataCreateReqs() != null) {
            for (SubmitDataCreateReq word : req.getSubmitDataCreateReqs()) {
                String name = word.getSubmitName() == null || word.getSubmitName().isEmpty() ? word.getRangeName() : word.getSubmitName();
                String reason = null;
                if (name == null || name.isEmpty()) {
                    reason = "submitName is required";
                } else if (!store.find("dictionary-submissions", s -> Store.matches(s, "dictionaryType", word.getDictionaryType())
                        && name.equals(Store.text(s, "name")) && Store.matches(s, "channelCode", req.getChannelCode())).isEmpty()) {
                    reason = name + " was already submitted";
                }
                if (reason != null) {
                    SubmitFailResp fail = new SubmitFailResp();
                    fail.setRequestCode(word.getRequestCode());
                    fail.setFailMsg(reason);
                    fails.add(fail);
                    continue;
                }
                ObjectNode record = store.mapper().valueToTree(word);
                record.put("name", name);
                record.put("channelCode", req.getChannelCode());
                store.put("dictionary-submissions", word.getRequestCode() == null ? store.nextId() : word.getRequestCode(), record);
            }
        }
        return BaseResponse.success(fails);
    }

    @Override
    public BaseResponse<PageResponse<DiseaseResponse>> searchDiseaseByKeyword(SearchByKeywordReq req) {
        List<DiseaseResponse> diseases = store.as(store.find("diseases", d -> req.getKeyword() == null
                || Store.text(d, "name").contains(req.getKeyword())), DiseaseResponse.class);
        return BaseResponse.success(page(diseases, req.getPage() == null ? 1 : req.getPage(), req.getSize() == null ? 0 : req.getSize()));
    }
}

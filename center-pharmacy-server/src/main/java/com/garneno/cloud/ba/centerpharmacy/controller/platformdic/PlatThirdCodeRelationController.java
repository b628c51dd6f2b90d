/*
 * Answers PlatThirdCodeRelationClient queries: the service fetches matching PlatThirdCodeRelation
 * entities, a MapStruct convertor obtained from MapStructFactory turns them into DTOs, and the DTO
 * list is wrapped in a PlatThirdCodeQueryResponse inside Result.success.
 */
package com.garneno.cloud.ba.centerpharmacy.controller.platformdic;

import com.imedcloud.common.protocol.Result;
import com.garneno.cloud.ba.centerpharmacy.api.platformdic.PlatThirdCodeRelationClient;
import com.garneno.cloud.ba.centerpharmacy.assembler.convert.MapStructFactory;
import com.garneno.cloud.ba.centerpharmacy.entity.platformdic.PlatThirdCodeRelation;
import com.garneno.cloud.ba.centerpharmacy.service.platformdic.PlatThirdCodeRelationService;
import com.garneno.cloud.ba.pharmacycenter.model.request.platformdic.PlatThirdCodeQueryRequest;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatThirdCodeQueryResponse;
import com.garneno.cloud.ba.pharmacycenter.model.response.platformdic.PlatThirdCodeRelationDto;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PlatThirdCodeRelationController implements PlatThirdCodeRelationClient {

    private static final Logger log = LoggerFactory.getLogger(PlatThirdCodeRelationController.class);

    @Resource
    private PlatThirdCodeRelationService platThirdCodeRelationService;

    @Override
    public Result<PlatThirdCodeQueryResponse> queryByCondtion(PlatThirdCodeQueryRequest request) {

        // The whole request is passed to the service, which decides which rows match.
        List<PlatThirdCodeRelation> list = platThirdCodeRelationService.getPlatThirdCodeRelations(request);
        // The convertor is fetched from MapStructFactory on every call rather than injected, and
        // maps the entity list to a DTO list in one step.
        List<PlatThirdCodeRelationDto> result = MapStructFactory.dtoToResponseConvertor().toPlatThirdCodeQueryRepsonse(list);
        PlatThirdCodeQueryResponse platThirdCodeQueryResponse = new PlatThirdCodeQueryResponse();
        // Callers find the converted DTOs under platThirdCodeRelationInfos.
        platThirdCodeQueryResponse.setPlatThirdCodeRelationInfos(result);
        return Result.success(platThirdCodeQueryResponse);
    }
}

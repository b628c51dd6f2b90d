/*
 * Wraps the list of platform-to-third-party code relations, each a PlatThirdCodeRelationDto,
 * returned by a code query.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class PlatThirdCodeQueryResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<PlatThirdCodeRelationDto> platThirdCodeRelationInfos;
}

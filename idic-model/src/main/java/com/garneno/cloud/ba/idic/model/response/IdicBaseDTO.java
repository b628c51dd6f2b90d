package com.garneno.cloud.ba.idic.model.response;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * One organisation dictionary row of any business type. The fields are copied by name from the
 * Org* row; platformBus* from its platform mapping. orgBusinessType, set afterwards, stays last.
 */
@Data
@Accessors(chain = true)
public class IdicBaseDTO {

    private Long id;

    private String code;

    private String name;

    private String orgCode;

    private String orgName;

    private String mapperStatus;

    private String auditStatus;

    private String platformBusCode;

    private String platformBusName;

    private String orgBusinessType;
}

package com.garneno.cloud.ba.idic.model.request.userInfo;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * Data object of OperateInfo; fields shared with its counterparts.
 */
@Data
@Accessors(chain = true)
public class OperateInfo {

    private String clientId;

    private String name;

    private String organCode;

    private Integer userId;

    private String userName;
}

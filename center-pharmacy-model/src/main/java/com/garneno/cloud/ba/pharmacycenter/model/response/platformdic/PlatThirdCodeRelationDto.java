/*
 * Maps one platform code to a third-party code and name for a channel; codeType tells which
 * dictionary the mapping belongs to, and the times use java.util.Date unlike most sibling DTOs.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class PlatThirdCodeRelationDto implements Serializable {
    private static final long serialVersionUID = 1L;

    private String platCode;

    private String thirdCode;

    private String thirdName;

    private String channel;

    private String channelId;

    /** 1 给药途径 2 给药频次 */
    private String codeType;

    private Date createTime;

    private Date updateTime;

    private String isDeleted;
}

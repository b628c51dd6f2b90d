/*
 * Serializable record of the acting user: user id, login and display names, organ code and client
 * id.
 */
package com.garneno.cloud.ba.quake.model.request.userInfo;

import java.io.Serializable;

import lombok.Data;

@Data
public class OperateInfo implements Serializable {

    /**
     * A fixed serialVersionUID keeps the stream ID stable when compatible fields change.
     */
    private static final long serialVersionUID = 1L;

    private Integer userId;
    private String userName;
    private String name;
    private String organCode;
    private String clientId;
}

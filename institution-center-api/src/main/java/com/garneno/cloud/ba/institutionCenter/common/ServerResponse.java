/*
 * Wraps an API result as a status code, a message and an optional payload; instances come only
 * from the static factories, which take status and message from paired ResponseCode and
 * ResponseSuccessStatus constants.
 */
package com.garneno.cloud.ba.institutionCenter.common;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * Null fields are left out of the JSON, so responses from these factories, whose data stays null,
 * carry only status and message.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ServerResponse<T> implements Serializable {

    /**
     * 状态：0成功，1失败，2参数错误，10需要登陆
     */
    @ApiModelProperty(value = "状态：0成功，1失败，2参数错误，10需要登陆")
    private int status;
    /**
     * 返回信息
     */
    @ApiModelProperty(value = "返回信息")
    private String success;
    /**
     * 返回数据
     */
    @ApiModelProperty(value = "返回数据")
    private T data;

    /**
     * @param status 0成功，1失败，2参数错误，10需要登陆
     * @param desc 返回信息
     */
    private ServerResponse(int status, String desc) {
        this.status = status;
        // The message is kept in the field named success, which getSuccess returns.
        this.success = desc;
    }

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    public static <T> ServerResponse<T> createBySuccess() {
        return new ServerResponse<T>(ResponseCode.SUCCESS.getCode(), ResponseSuccessStatus.SUCCESS.getDesc());
    }

    public static <T> ServerResponse<T> createByError() {
        return new ServerResponse<T>(ResponseCode.ERROR.getCode(), ResponseSuccessStatus.ERROR.getDesc());
    }

}

/*
 * Holds the outcome of one in-app message. The Boolean stays null until it is set.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import lombok.Data;

import java.io.Serializable;

/**
 * 一条站内信的发送结果
 */
@Data
public class EventInnerWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean isSuccess;
}

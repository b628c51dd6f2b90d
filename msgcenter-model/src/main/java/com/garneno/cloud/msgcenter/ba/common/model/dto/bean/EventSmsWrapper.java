/*
 * Holds the outcome of one SMS. The Boolean stays null until it is set.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import lombok.Data;

import java.io.Serializable;

/**
 * 一条短信的发送结果
 */
@Data
public class EventSmsWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean isSuccess;
}

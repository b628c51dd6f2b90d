/*
 * A serializable base with no fields. @SuperBuilder lets subclasses that carry the same annotation
 * share a builder, and @NoArgsConstructor keeps an empty constructor.
 */
package com.garneno.cloud.msgcenter.ba.common.model.dto.bean;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

import java.io.Serializable;

/**
 * 消息基类
 */
@Data
@SuperBuilder
@NoArgsConstructor
public class MsgBean implements Serializable {

    private static final long serialVersionUID = 1L;
}

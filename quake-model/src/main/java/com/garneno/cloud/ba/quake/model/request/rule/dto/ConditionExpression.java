/*
 * Groups CEItem conditions in ceList, which starts as an empty list, with a flag marking whether a
 * precondition exists.
 */
package com.garneno.cloud.ba.quake.model.request.rule.dto;

import com.imedcloud.common.base.ToString;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 前置条件， 条件表达式
 */
@Data
public class ConditionExpression extends ToString {

    private List<CEItem> ceList = new ArrayList<>();

    //是否含有前置条件
    private boolean hasPrecondition;

}

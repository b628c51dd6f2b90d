package com.garneno.cloud.msgcenter.ba.common.model.entity.pojo;

import java.io.Serializable;

/**
 * Named only in the msgcenter client signatures; no project code reads or writes its members.
 */
public class AppCharge implements Serializable {

    private static final long serialVersionUID = 1L;
}

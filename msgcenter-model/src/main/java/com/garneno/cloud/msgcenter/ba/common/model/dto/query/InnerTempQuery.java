package com.garneno.cloud.msgcenter.ba.common.model.dto.query;

import java.io.Serializable;

/**
 * Named only in the msgcenter client signatures; no project code reads or writes its members.
 */
public class InnerTempQuery implements Serializable {

    private static final long serialVersionUID = 1L;
}

/*
 * Holds one pushed traditional Chinese medicine dictionary row as strings only: its own and its
 * parent's id and code, a code name, class level and delete status.
 */
package com.garneno.cloud.ba.pharmacycenter.model.request.tcm;

import java.io.Serializable;
import lombok.Data;

/**
 * 主数据下发的中医字典数据
 */
@Data
public class TcmDataSyncVO implements Serializable {
    private static final long serialVersionUID = 1L;

    /** 字典类型：diagnosis / symptom */
    private String dictType;

    private String id;

    private String parentId;

    private String code;

    private String codeName;

    private String classLevel;

    private String parentCode;

    private String deleteStatus;
}

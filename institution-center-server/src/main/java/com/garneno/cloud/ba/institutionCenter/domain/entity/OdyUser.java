/*
 * Plain serializable wrapper around a single map of string keys and values, with no table mapping.
 */
package com.garneno.cloud.ba.institutionCenter.domain.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 用户中心 SOA 调用（querySysCode）的入参：data 中放 userId 等查询条件
 */
@Data
public class OdyUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Typed as HashMap, not Map, and left null until a caller sets it.
     */
    private HashMap<String, String> data;
}

/*
 * Medication frequency entry: code, name, coefficient, duration and frequency as strings, audit
 * strings and Long paging fields; PlatUseDrugFrequencyAssembler fills it from the request holder,
 * leaving both times unset.
 */
package com.garneno.cloud.ba.pharmacycenter.model.response.platformdic;

import java.io.Serializable;
import lombok.Data;

@Data
public class PlatUseDrugFrequencyDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    private String code;

    private String name;

    private String coefficient;

    private String duration;

    private String frequency;

    private String createTime;

    private String updateTime;

    private String isDeleted;

    private Long current;

    private Long size;
}

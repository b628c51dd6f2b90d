/*
 * Frequency code and name, a coefficient kept as text, and an Integer count.
 */
package com.garneno.cloud.ba.quake.model.request.dic;

import lombok.Data;

@Data
public class FreqCountVO {

    private String code;
    private String name;
    private String coefficient;
    private Integer counts;
}

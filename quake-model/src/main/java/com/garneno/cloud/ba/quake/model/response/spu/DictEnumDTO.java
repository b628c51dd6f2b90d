/*
 * One enum dictionary entry: its type, display label and value.
 */
package com.garneno.cloud.ba.quake.model.response.spu;

import lombok.Data;

@Data
public class DictEnumDTO {

    private String type;
    private String label;
    private String value;
}

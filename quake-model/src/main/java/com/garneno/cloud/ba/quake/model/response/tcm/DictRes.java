/*
 * A label and value pair, as used for dictionary options.
 */
package com.garneno.cloud.ba.quake.model.response.tcm;

import lombok.Data;

@Data
public class DictRes {

    private String label;
    private String value;
}

/*
 * Names an edited record by id and name, with the operator's name and id.
 */
package com.garneno.cloud.ba.quake.model.request.tcm.category;

import lombok.Data;

@Data
public class EditorVO {

    private Long id;
    private String name;
    private String operateName;
    private String operationId;
}

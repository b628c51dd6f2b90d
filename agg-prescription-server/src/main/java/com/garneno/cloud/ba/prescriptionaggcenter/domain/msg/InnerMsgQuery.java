/*
 * Holds a message search key and a scene, and joins them into a tag.
 */
package com.garneno.cloud.ba.prescriptionaggcenter.domain.msg;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class InnerMsgQuery {


    private String innerMsgSearchKey;

    private Integer scene;

    public String genBussinesTag() {
        // Example: key "abc" and scene 2 give "abc-2"; a null part becomes "null" in the tag.
        return innerMsgSearchKey + "-" + scene;
    }
}

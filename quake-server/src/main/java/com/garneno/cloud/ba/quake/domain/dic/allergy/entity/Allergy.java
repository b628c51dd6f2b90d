/*
 * Serializable pair of allergy code and name; Lombok generates accessors, equality, toString, and
 * no-arg and all-args constructors.
 */
package com.garneno.cloud.ba.quake.domain.dic.allergy.entity;

import java.io.Serializable;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class Allergy implements Serializable {

    private String code;
    private String name;
}

package com.garneno.cloud.ba.idic.model.response;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One option of an enum list: its code and display name.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EnumDataDTO {

    private String code;

    private String name;
}

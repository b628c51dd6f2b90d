// Stand-in for the outside com.calvatro SOA framework: the answer envelope of an SOA call; code "0" is success.
package com.calvatro.soa;

import com.fasterxml.jackson.annotation.JsonIgnore;
import lombok.Data;

import java.io.Serializable;

@Data
public class OutputDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String SUCCESS_CODE = "0";

    private String code;
    private String errorMessage;
    private T data;

    @JsonIgnore
    public boolean isServiceSucceed() {
        return SUCCESS_CODE.equals(code);
    }
}

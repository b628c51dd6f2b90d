// Stand-in for the outside custom-dictionary approval API: why one submitted word was refused.
package com.garneno.jk.intelligence.range.response;

import java.io.Serializable;

import lombok.Data;

@Data
public class SubmitFailResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String requestCode;

    private String failMsg;
}

// Stand-in for the outside custom-dictionary approval API: one submission of new words for a channel.
package com.garneno.jk.intelligence.range.request;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SubmitCreateReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private List<SubmitDataCreateReq> submitDataCreateReqs;
}

// Stand-in for the outside com.calvatro SOA framework: the request envelope of an SOA call.
package com.calvatro.soa;

import lombok.Data;

import java.io.Serializable;

@Data
public class InputDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T data;
}

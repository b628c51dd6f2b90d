// Stand-in for the outside com.garneno.jk common library: base of request objects.
package com.garneno.jk.common.api;

import java.io.Serializable;

public class BaseRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}

// Stand-in for the outside com.garneno.jk center common library: unchecked exception of a failed centre call.
package com.garneno.jk.center.common.error;

public class ServiceException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ServiceException(String message) {
        super(message);
    }
}

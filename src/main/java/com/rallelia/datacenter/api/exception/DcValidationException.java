/*
 * Unchecked exception for failed validation; each of its four constructors only passes an optional
 * message and cause to RuntimeException, so callers never have to declare it.
 */
package com.rallelia.datacenter.api.exception;

public class DcValidationException extends RuntimeException {

    private static final long serialVersionUID = 4786515416613208823L;

    public DcValidationException() {
        super();
    }

    public DcValidationException(String message) {
        super(message);
    }

    public DcValidationException(String message, Throwable cause) {
        super(message, cause);
    }

    public DcValidationException(Throwable cause) {
        super(cause);
    }
}

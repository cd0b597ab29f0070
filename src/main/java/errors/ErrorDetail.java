/*
 * Bundles an integer error code and its ErrorCause into one value whose fields are set once.
 */
package errors;

import cause.ErrorCause;

public final class ErrorDetail {
    public final int errorCode;
    public final ErrorCause cause;

    public ErrorDetail(int errorCode, ErrorCause cause) {
        this.errorCode = errorCode;
        this.cause = cause;
    }
}

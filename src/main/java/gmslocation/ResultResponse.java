/*
 * Holds the parsed service answer of a completed location task.
 */
package gmslocation;

/**
 * What a completed location task yields: the service's answer.
 */
public final class ResultResponse {
    public final ResultParcel result;

    public ResultResponse(ResultParcel result) {
        this.result = result;
    }
}

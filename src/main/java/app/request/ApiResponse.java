/*
 * Pairs an optional JSON body with an optional error; neither is checked, so readers must test
 * each for null.
 */
package app.request;

import org.json.JSONObject;

/**
 * A reply: its JSON body, or the error that took its place.
 */
public final class ApiResponse {
    public final JSONObject jsonObject;
    public final ApiError error;

    public ApiResponse(JSONObject jsonObject, ApiError error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }
}

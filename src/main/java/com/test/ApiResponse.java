/*
 * Response model adding read-only message, token and status strings to the inherited code and data
 * fields.
 */
package com.test;

public class ApiResponse extends BaseResponse{
    private String message;
    private String token;
    private String status;

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getStatus() {
        return status;
    }
}

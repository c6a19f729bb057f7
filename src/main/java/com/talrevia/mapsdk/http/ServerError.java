/*
 * Maps server failure kinds to an integer code and a message. messageForCode scans the constants
 * in declaration order and returns the first matching message.
 */
package com.talrevia.mapsdk.http;

public enum ServerError {
    /**
     * 서버 연결 실패
     */
    CONNECTION_FAIL(503, "서버 연결 실패"),

    /**
     * 서버 연결 제한 시간 초과
     */
    CONNECTION_TIMEOUT(504, "서버 연결 시간 초과"),

    /**
     * 기타 알 수 없는 에러
     */
    UNKNOWN(500, "알 수 없는 에러");

    private final String message;
    private final int code;

    ServerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static String messageForCode(int code) {
        for (ServerError errorCode : ServerError.values()) {
            if (errorCode.getCode() == code) {
                return errorCode.message;
            }
        }
        // An unknown code yields null rather than the UNKNOWN message.
        return null;
    }

    public int getCode() {
        return code;
    }
}

package com.dalnerio.ad.error;

public class DalneRioError {

    private final int code;
    private final String error;

    public DalneRioError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "DalneRioError{code=" + code + ", error='" + error + "'}";
    }
}

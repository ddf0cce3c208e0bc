// Stand-in for JiGuang ad SDK's error: the "no ad" answer of the stand-in ads.
package cn.jiguang.jgssp.ad.error;

public class ADJgError {
    public static final ADJgError NO_AD = new ADJgError(-1, "no ad");

    private final int code;
    private final String error;

    public ADJgError(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}

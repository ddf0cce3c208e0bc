package cn.jiguang.jgssp.adapter.calrizo;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int adsuyi_calrizo_platform_icon = 2131165282;

        private drawable() {

        }
    }
}

package com.zx.sdk;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int adsuyi_icon_close = 2131165274;
        private drawable() {
        }
    }

    public static final class id {
        public static final int clearBtn = 2131230953;
        public static final int logTv = 2131232051;
        public static final int logsRv = 2131232056;
        public static final int resizeBtn = 2131232476;
        private id() {
        }
    }

    public static final class layout {
        public static final int log_layout = 2131427696;
        public static final int logs_item = 2131427697;
        private layout() {
        }
    }

    public static final class raw {
        public static final int keep = 2131689472;
        private raw() {
        }
    }

    public static final class string {
        public static final int def_ad_config = 2131755104;
        private string() {
        }
    }

    public static final class xml {
        public static final int adjg_file_paths = 2131951616;
        public static final int beizi_file_path = 2131951621;
        public static final int file_paths = 2131951623;
        public static final int network_security_config = 2131951631;
        public static final int sigmob_provider_paths = 2131951634;
        private xml() {
        }
    }
}

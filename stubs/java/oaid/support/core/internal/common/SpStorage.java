// Stand-in for the JGSSP OAID helper's storage of fetched ids: nothing was ever fetched and
// stored (see OaidFetchTask), so every read answers null.
package oaid.support.core.internal.common;

public class SpStorage {

    private static final SpStorage instance = new SpStorage();

    public static SpStorage getInstance() {
        return instance;
    }

    public String getString(String key, String file) {
        return null;
    }
}

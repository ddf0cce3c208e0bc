/*
 * Keeps recently seen phone numbers in memory and an encrypted copy of each in a SQLite table
 * through NumberDatabase. The singleton reads the table once, in init, decoding each stored string
 * and skipping those that decode to "". After that, cacheNumber encodes a new number under a
 * 32-character key, and saveNumber either refreshes the time of a known number or inserts a new
 * row, keeping both stores at 100 entries or fewer. Reads use only the in-memory NumberCollection,
 * which is kept sorted newest first. The public methods synchronize on the singleton.
 */
package com.geetest.onepassv2.cache;

import android.text.TextUtils;

import com.geetest.onelogin.crypto.common.AesUtil;
import com.geetest.onelogin.crypto.common.Base64Util;
import com.geetest.onelogin.j.AppContextHelper;
import com.geetest.onelogin.network.DebugLogger;
import com.geetest.onelogin.network.ExceptionLogger;
import com.geetest.onelogin.network.IdGenerator;
import com.geetest.onelogin.network.TimingTracker;
import com.geetest.onepassv2.bean.NumberRecord;
import com.geetest.onepassv2.storage.NumberDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 手机号的加密存储、查询等操作；
 */
public class NumberCache {

    /**
     * Entry i pairs position i+1 with the listed position for one swap step.
     */
    private static final int[] swapTableA = {
            2, 4, 6, 8, 10, 8, 8, 10, 10
    };

    private static final int[] swapTableB = {
            6, 6, 7, 6, 8, 7, 9, 9, 10
    };

    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile NumberCache instance = null;
    private NumberDatabase database;
    private NumberCollection store;
    private boolean enabled = true;
    /**
     * Set at the end of init, so later init calls return early and the table is read only once per
     * process.
     */
    private boolean initialized = false;

    private NumberCache() {
        store = new NumberCollection();
        init();
    }

    /**
     * Swaps two chars by XOR: both are XORed with c1^c2. For example, 'a' (0x61) and 'b' (0x62)
     * give a diff of 0x03, and 0x61^0x03 is 0x62. When i1 equals i2, diff is 0 and the char stays
     * unchanged.
     */
    private static void swapChars(char[] buffer, int i1, int i2) {
        char c1 = buffer[i1];
        char c2 = buffer[i2];

        char diff = (char) (c1 ^ c2);
        buffer[i1] ^= diff;
        buffer[i2] ^= diff;
    }

    public static NumberCache getInstance() {
        if (instance == null) {
            synchronized (NumberCache.class) {
                if (instance == null) {
                    instance = new NumberCache();
                }
            }
        }
        return instance;
    }

    /**
     * Disabling also wipes both memory and the table, and cacheNumber ignores new numbers until
     * the cache is enabled again.
     */
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            clear();
        }
    }

    public synchronized void init() {
        // This line logs on every call, before the initialized check.
        DebugLogger.debug("CacheNumber initAll");
        if (initialized) return;

        String tag = "initCacheNumber";

        TimingTracker.getInstance().begin(tag);

        database = NumberDatabase.getInstance(AppContextHelper.obtainContext());
        // getAll returns null for an empty table, which is why count falls back to 0.
        List<NumberRecord> numbers = database.getAll();

        int count = numbers == null ? 0 : numbers.size();
        List<NumberItem> items = new ArrayList<>();

        if (count > 0) {
            for (int i = 0; i < count; i++) {
                NumberRecord record = numbers.get(i);

                long id = record.getId();
                // A record whose stored string fails to decode gives "" and is skipped here, but
                // its row stays in the table.
                String decoded = decodeNumber(record.getNumber());
                if (!TextUtils.isEmpty(decoded)) {
                    long time = record.getTime();
                    items.add(new NumberItem(id, decoded, time));
                }
            }

            // load sorts the items newest first, so getLatestNumber returns the most recent entry.
            this.store.load(items);
        }

        initialized = true;

        //检测手机号缓存初始化
        TimingTracker.getInstance().end(tag);
        DebugLogger.debug("initAll size=" + items.size());
    }

    public synchronized void cacheNumber(String blobKey, String number) {
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(blobKey)) {
            return;
        }
        if (TextUtils.isEmpty(number)) {
            return;
        }
        // Only a 32-character key and an 11-character number are accepted; a 12-character number,
        // for example, is dropped silently.
        if (blobKey.length() != 32 || number.length() != 11) {
            return;
        }

        String encoded = generateCode(blobKey, number);

        if (TextUtils.isEmpty(encoded)) {
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // The current wall-clock time makes this number the newest in the sorted order.
        saveNumber(number, currentTimeMillis, encoded);
    }

    public synchronized String getLatestNumber() {
        // Returns "" when no numbers are cached.
        return store.getFirstNumber();
    }

    public synchronized List<String> searchNumbers(String key) {
        return store.search(key);
    }

    public synchronized void clear() {
        store.clear();
        database.clearAll();
    }

    private String scrambleString(String str) {
        char[] buffer = str.toCharArray();

        scrambleChars(buffer);

        return new String(buffer);
    }

    /*随机选择一种方式交换部分字符的位置*/
    private void scrambleChars(char[] buffer) {
        // A fresh Random picks one of two fixed swap sequences on each call, so the same number
        // can produce different scrambled strings. Positions go up to index 10, so the buffer
        // needs at least 11 chars.
        if (new Random().nextBoolean()) {
            swapChars(buffer, 1, 2);
            swapChars(buffer, 2, 4);
            swapChars(buffer, 3, 6);
            swapChars(buffer, 4, 8);
            swapChars(buffer, 5, 10);
            swapChars(buffer, 6, 8);
            swapChars(buffer, 7, 8);
            swapChars(buffer, 8, 10);
            swapChars(buffer, 9, 10);
        } else {
            for (int i = 0; i < swapTableA.length; ++i) {
                swapChars(buffer, i + 1, swapTableA[i]);
            }
        }
    }

    private String unscrambleString(String str) {
        char[] buffer = str.toCharArray();

        unscrambleChars(buffer);

        return new String(buffer);
    }

    /*随机选择一种方式交换部分字符的位置*/
    private void unscrambleChars(char[] buffer) {
        // hash is 0, 1 or 2: a value of 1 selects the listed steps, 2 selects swapTableB, and 0
        // runs swapTableA from its last entry to its first.
        int hash = new Random().nextInt(3);
        if ((hash & 1) > 0) {
            swapChars(buffer, 1, 6);
            swapChars(buffer, 2, 6);
            swapChars(buffer, 3, 7);
            swapChars(buffer, 4, 6);
            swapChars(buffer, 5, 8);
            swapChars(buffer, 6, 7);
            swapChars(buffer, 7, 9);
            swapChars(buffer, 8, 9);
            swapChars(buffer, 9, 10);
        } else if ((hash & 2) > 0) {
            for (int i = 0; i < swapTableB.length; i++) {
                swapChars(buffer, i + 1, swapTableB[i]);
            }
        } else {
            for (int i = swapTableA.length - 1; i >= 0; i--) {
                swapChars(buffer, i + 1, swapTableA[i]);
            }
        }
    }

    /*加密手机号，生成存储用的字符串*/
    private String generateCode(String blobKey, String clearText) {
        // These are the same guards as in cacheNumber; any failure returns "", and the caller then
        // stores nothing.
        if (TextUtils.isEmpty(blobKey)) return "";
        if (TextUtils.isEmpty(clearText)) return "";
        if (blobKey.length() != 32 || clearText.length() != 11) return "";

        StringBuffer buffer = new StringBuffer();
        try {
            buffer.append("" + blobKey);

            buffer.append("" + clearText);

            String str = scrambleString(clearText);
            buffer.append("" + str);

            // The AES key is derived from the whole 32-character blobKey by
            // IdGenerator.digestPrefix.
            String key = IdGenerator.digestPrefix(blobKey);

            buffer.append("" + key);

            // Only the scrambled number is encrypted, not the plain one.
            String encrypted = AesUtil.encryptToString(str, key);
            buffer.append("" + encrypted);

            String head = blobKey.substring(0, 16);
            String tail = blobKey.substring(16);

            buffer.append("" + head);
            buffer.append("" + tail);

            // The stored form is the Base64 of the key's first 16 chars, then the ciphertext, then
            // the key's last 16 chars, so decodeNumber can rebuild the key. A ciphertext of n
            // chars therefore decodes to 32+n chars.
            String encode = head + encrypted + tail;
            encode = Base64Util.encodeString(encode);
            buffer.append("" + encode);

            return encode;
        } catch (Exception e) {
            DebugLogger.debug("sn exception:" + e);
            return "";
        }
    }

    /*从存储的字符串中解出手机号*/
    private String decodeNumber(String code) {
        StringBuffer buffer = new StringBuffer();

        try {
            if (TextUtils.isEmpty(code)) return "";
            buffer.append("" + code);

            // 解码
            String decoded = Base64Util.decodeString(code);
            buffer.append("" + decoded);

            int length = decoded.length();
            // A decoded string shorter than 32 chars makes substring throw; the catch below turns
            // that into "".
            String head = decoded.substring(0, 16);
            String tail = decoded.substring(length - 16);
            buffer.append("" + head);
            buffer.append("" + tail);

            String encrypted = decoded.substring(16, length - 16);
            buffer.append("" + encrypted);

            // Joining head and tail gives back the original 32-character key, so digestPrefix
            // yields the same AES key that generateCode used.
            String str = head + tail;
            buffer.append("" + str);

            String key = IdGenerator.digestPrefix(str);
            buffer.append("" + key);

            str = AesUtil.decryptToString(encrypted, key);
            buffer.append("" + str);

            // 得到号码
            str = unscrambleString(str);
            buffer.append("" + str);

            return str;
        } catch (Exception e) {
            // Any Base64, substring or AES failure returns "", which init treats as an unreadable
            // record.
            DebugLogger.debug("gn exception:" + e);
            return "";
        }
    }


    private void saveNumber(String number, long time, String encoded) {
        // The lookup matches the plain number in memory by exact equality; a hit keeps its row id
        // and only its time changes.
        NumberItem item = NumberCollection.findItem(store, number);

        if (item != null) {
            long id = item.getItemId();
            database.updateTime(id, time);
            store.updateTime(item, time);
        } else {
            long id = database.insert(encoded, time);

            // 删除多余的旧纪录
            int count = database.count();
            // The table is capped at 100 rows; for example, a count of 101 deletes the one row
            // with the smallest TIME.
            if (count > 100) {
                database.deleteOldest(count - 100);
            }

            // 更新内存
            store.add(id, number, time);
        }
    }

    /*单个手机号标记*/
    public static final class NumberItem implements Comparable<NumberItem> {

        /**
         * The table row ID, used by updateTime to change this number's TIME.
         */
        private long itemId;
        private String number;
        private long time;

        public NumberItem(long id, String number, long time) {
            this.itemId = id;
            this.number = number;
            this.time = time;
        }

        /**
         * This static setter returns the time it stored.
         */
        public static long setTime(NumberItem item, long time) {
            item.time = time;
            return time;
        }

        public String getNumber() {
            return number;
        }

        @Override
        public String toString() {
            return "NumberItem{" + "id=" + itemId + ", number='" + number + '\'' + ", time=" + time + '}';
        }

        public long getItemId() {
            return itemId;
        }

        @Override
        public int compareTo(NumberItem o) {
            // Larger times sort first: an item at time 200 compared with one at 100 gives -1, so
            // it comes first, and equal times give 0.
            return this.time > o.time ? -1 : (this.time == o.time ? 0 : 1);
        }
    }

    /*手机号list标记*/
    public static final class NumberCollection {

        /**
         * Kept sorted newest first by load and updateTime; add puts the new item at index 0
         * because its time is the current one.
         */
        private List<NumberItem> items;

        public NumberCollection() {
            items = new ArrayList<>();
        }

        /**
         * Returns the first item whose number equals the given one, or null.
         */
        public static NumberItem findItem(NumberCollection collection, String number) {
            return collection.findByNumber(number);
        }

        private synchronized NumberItem findByNumber(String number) {
            try {
                NumberItem number1;
                for (int i = 0, size = items.size(); i < size; i++) {
                    NumberItem n = items.get(i);
                    if (n.getNumber().equals(number)) {
                        number1 = n;
                        return number1;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public synchronized void load(List<NumberItem> initialItems) {
            items.addAll(initialItems);
            if (items.size() > 0) {
                Collections.sort(items);
            }

            DebugLogger.debug("NumberCollection initAll");
        }

        /*获取第一个手机号*/
        public synchronized String getFirstNumber() {
            if (items.size() > 0) {
                return items.get(0).getNumber();
            }
            return "";
        }

        public synchronized void add(long itemId, String number, long time) {
            try {
                int len = items.size();
                // Removes the last, oldest entries until at most 99 remain, so the list holds at
                // most 100 after the insert.
                while (len >= 100) {
                    items.remove(len - 1);
                    len--;
                }
                items.add(0, new NumberItem(itemId, number, time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public synchronized void updateTime(NumberItem item, long time) {
            try {
                NumberItem.setTime(item, time);
                // A full re-sort moves the refreshed item to the front.
                Collections.sort(items);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /*手机号卡查询*/
        public synchronized List<String> search(String key) {
            List<String> ret = new ArrayList<>();
            try {
                int count = items.size();

                // A null or empty key lists every number; otherwise numbers are matched by
                // substring, so "123" matches any number containing it. Both branches read at most
                // the first 100 items in sorted order.
                if (TextUtils.isEmpty(key)) {
                    for (int i = 0; i < count && i < 100; i++) {
                        ret.add(items.get(i).getNumber());
                    }
                } else {
                    for (int i = 0; i < count && i < 100; i++) {
                        NumberItem item = items.get(i);
                        if (item.getNumber().contains(key)) {
                            ret.add(item.getNumber());
                        }
                    }
                }
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }

            return ret;
        }

        public synchronized void clear() {
            items.clear();
        }
    }
}

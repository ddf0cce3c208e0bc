// Stand-in for Geetest OneLogin's name table: only the name of the phone-number cache table.
package com.geetest.onelogin.constants;

public class LookupKeys {
    public static String numberTableName() {
        return "gt_number";
    }
}

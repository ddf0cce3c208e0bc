/*
 * Decides whether the app runs on an emulator from seven system properties, read through
 * SystemPropertyReader, and two hardware features. Each property check returns 0 when the property
 * is missing or empty, 1 when its value matches a known emulator marker, and 2 otherwise.
 * isEmulator returns true at the first 1. Otherwise it adds up a score from missing properties
 * (baseband counts double) and from a missing camera flash or Bluetooth, and reports an emulator
 * only when that score exceeds 3. A null context or any thrown error also yields true. One shared
 * instance is reached through the nested Holder class.
 */
package com.calrizo.biz.utils.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class EmulatorDetector {

    /**
     * Returns the single instance that is created when Holder is first initialised.
     */
    public static final EmulatorDetector getInstance() {
        return EmulatorDetector.Holder.getInstance();
    }

    public static class Holder {

        private static final EmulatorDetector INSTANCE = new EmulatorDetector();

        public static EmulatorDetector getInstance() {
            return INSTANCE;
        }
    }

    private EmulatorDetector() {
    }

    public boolean isEmulator(Context context) {
        // Starts as true, so a Throwable caught below leaves the answer as emulator.
        boolean emulator = true;
        if (context == null) {
            // Without a context the package manager cannot be queried, so this case is reported as
            // an emulator.
            return true;
        }
        try {
            // A positive match returns at once; missing properties and features add to the score.
            int emulatorCount = 0;
            DetectResult hardwareRet = checkHardware();
            if (hardwareRet.result == 0) {
                emulatorCount++;
            } else if (hardwareRet.result == 1) {
                return true;
            }
            DetectResult flavorRet = checkFlavor();
            if (flavorRet.result == 0) {
                emulatorCount++;
            } else if (flavorRet.result == 1) {
                return true;
            }
            DetectResult modelRet = checkModel();
            if (modelRet.result == 0) {
                emulatorCount++;
            } else if (modelRet.result == 1) {
                return true;
            }
            DetectResult manufacturerRet = checkManufacturer();
            if (manufacturerRet.result == 0) {
                emulatorCount++;
            } else if (manufacturerRet.result == 1) {
                return true;
            }
            DetectResult platformRet = checkPlatform();
            if (platformRet.result == 0) {
                emulatorCount++;
            } else if (platformRet.result == 1) {
                return true;
            }
            DetectResult boardRet = checkBoard();
            if (boardRet.result == 0) {
                emulatorCount++;
            } else if (boardRet.result == 1) {
                return true;
            }
            DetectResult basebandRet = checkBaseband();
            if (basebandRet.result == 0) {
                // A missing baseband weighs 2, so it plus one missing feature gives 3, which is
                // still not an emulator, while adding any other missing item reaches 4.
                emulatorCount += 2;
            } else if (basebandRet.result == 1) {
                return true;
            }
            if (!hasCameraFlash(context)) {
                emulatorCount++;
            }
            if (!hasBluetooth(context)) {
                emulatorCount++;
            }
            // The score can reach at most 10: six properties at 1, baseband at 2 and two features.
            // A score of 4 or more keeps emulator true.
            if (emulatorCount <= 3) {
                emulator = false;
            }
        } catch (Throwable e) {
        }
        return emulator;
    }

    private DetectResult checkPlatform() {
        // Reads ro.product.board here, while checkBoard reads ro.board.platform.
        String res = getSystemProperty("ro.product.board");
        if (res == null) {
            return new DetectResult(0, null);
        }

        // Lowercasing makes the substring match case-insensitive, so "Goldfish" matches as well.
        String lower = res.toLowerCase();
        int result = (lower.contains("android") ||
                lower.contains("goldfish")) ?
                1 : 2;

        return new DetectResult(result, res);
    }

    private DetectResult checkFlavor() {
        String res = getSystemProperty("ro.build.flavor");
        if (res == null) {
            return new DetectResult(0, null);
        }

        String lower = res.toLowerCase();
        int result = (lower.contains("vbox") ||
                lower.contains("sdk_gphone")) ?
                1 : 2;

        return new DetectResult(result, res);
    }

    private DetectResult checkModel() {
        String res = getSystemProperty("ro.product.model");
        if (res == null) {
            return new DetectResult(0, null);
        }

        String lower = res.toLowerCase();
        int result = (lower.contains("google_sdk") ||
                lower.contains("emulator") ||
                lower.contains("android sdk built for x86")) ? 1 : 2;

        return new DetectResult(result, res);
    }

    private DetectResult checkManufacturer() {
        String res = getSystemProperty("ro.product.manufacturer");
        if (res == null) {
            return new DetectResult(0, null);
        }

        String lower = res.toLowerCase();
        int result = (lower.contains("genymotion") ||
                lower.contains("netease")) ?
                1 : 2;

        return new DetectResult(result, res);
    }

    private DetectResult checkHardware() {
        String res = getSystemProperty("ro.hardware");
        if (res == null) {
            return new DetectResult(0, null);
        }

        String lower = res.toLowerCase();
        int result;
        // Unlike the other checks, this matches the whole lowercased value exactly, so "vbox86"
        // gives 1 but "vbox86p" gives 2.
        switch (lower) {
            case "nox":
            case "cancro":
            case "intel":
            case "vbox86":
            case "ttvm":
            case "vbox":
            case "android_x86":
                result = 1;
                break;
            default:
                result = 2;
        }

        return new DetectResult(result, res);
    }

    private DetectResult checkBoard() {
        String res = getSystemProperty("ro.board.platform");
        if (res == null) {
            return new DetectResult(0, null);
        }

        int result = res.toLowerCase().contains("android") ? 1 : 2;
        return new DetectResult(result, res);
    }

    private DetectResult checkBaseband() {
        String res = getSystemProperty("gsm.version.baseband");
        if (res == null) {
            return new DetectResult(0, null);
        }

        // No lowercasing here, so this substring match is case-sensitive.
        int result = res.contains("1.0.0.0") ? 1 : 2;

        return new DetectResult(result, res);
    }

    private boolean hasBluetooth(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    private boolean hasCameraFlash(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Turns an empty string into null, so empty and absent properties are both scored as missing
     * (0).
     */
    private String getSystemProperty(String key) {
        String property = SystemPropertyReader.getInstance().getProperty(key);
        return TextUtils.isEmpty(property) ? null : property;
    }

}

// Stand-in for Sigmob SDK's start options: holds nothing.
package com.sigmob.windad;

public class WindAdOptions {

    public WindAdOptions(String appId, String appKey) {
    }
}

// Stand-in for Mintegral SDK's ad unit ids passed to its callbacks: holds nothing.
package com.mbridge.msdk.out;

public class MBridgeIds {
}

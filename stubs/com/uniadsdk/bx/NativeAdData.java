/* Stand-in for the ad SDK's data on a loaded native ad. */
package com.uniadsdk.bx;

public class NativeAdData {
}

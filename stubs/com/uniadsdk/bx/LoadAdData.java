/* Stand-in for the ad SDK's data on a loaded ad. */
package com.uniadsdk.bx;

public class LoadAdData {
}

// Stand-in for the ad SDK (an ad service, not rebuilt here): the marker it puts on methods that
// its build protects. It changes nothing at run time.
package com.bytedance;

public @interface JProtect {
}

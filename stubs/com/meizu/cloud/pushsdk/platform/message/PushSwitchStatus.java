// Stand-in for the Meizu push SDK (com.meizu.flyme.internet:push-internal, not served): a PushSwitchStatus result.
package com.meizu.cloud.pushsdk.platform.message;

public class PushSwitchStatus {
}

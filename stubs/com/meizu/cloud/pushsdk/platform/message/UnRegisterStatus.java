// Stand-in for the Meizu push SDK (com.meizu.flyme.internet:push-internal, not served): a UnRegisterStatus result.
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}

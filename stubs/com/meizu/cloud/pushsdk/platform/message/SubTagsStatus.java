// Stand-in for the Meizu push SDK (com.meizu.flyme.internet:push-internal, not served): a SubTagsStatus result.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus {
}

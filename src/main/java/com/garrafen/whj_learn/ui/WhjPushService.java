/*
 * Subclasses the com.igexin SDK PushService without adding any behaviour.
 */
package com.garrafen.whj_learn.ui;

import com.igexin.sdk.PushService;

public class WhjPushService extends PushService {
}

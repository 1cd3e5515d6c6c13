// Stand-in for an unknown outside verifier: com.test.AppVerifier, called as
// AppVerifier.a().a(boolean, Context, String) by CommenBaseActivity/CommenBaseFragment. Nothing
// reads its result, so it does nothing.
package com.test;

import android.content.Context;

public class AppVerifier {

    private static final AppVerifier INSTANCE = new AppVerifier();

    public static AppVerifier a() {
        return INSTANCE;
    }

    public void a(boolean flag, Context context, String name) {
    }
}

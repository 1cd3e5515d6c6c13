/*
 * Extends WebViewFragment without changing its lifecycle, since both overrides only delegate to
 * the parent. WebViewParams groups a MobileUser and a token with fixed client fields. Those fields
 * are package-private and are set only by the constructor or by their initializers.
 */
package org.peltevia.app.amodule.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.peltevia.bean.MobileUser;
import com.garrafen.whj_learn.moudle.learn.new_learn.fragment.WebViewFragment;

public class MyWebViewFragment extends WebViewFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public static class WebViewParams {
        MobileUser user;
        String token;
        String appKey = "YOUR_APP_KEY";
        String clientType = "1";
        String clientVersion = "18";

        public WebViewParams(MobileUser user, String token) {
            this.user = user;
            this.token = token;
        }
    }
}

/*
 * Drives three linked tab rows from encrypted HTTP requests. The first row is filled from a
 * ranking request, the second from a request keyed by the title of the first row's chosen entry,
 * and the third holds three fixed entries. Each layout keeps the list it was filled with as its
 * view tag, and saveLearnSelection reads the current tab of all three through those tags to post a
 * selection request. On startup, control runs from onCreate to loadRanking, then
 * loadSubCategories, then saveLearnSelection, each step started from the previous response
 * callback. Later tab taps re-enter this chain at loadSubCategories or saveLearnSelection.
 */
package org.peltevia.app.amodule.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.test.BaseResponse;
import com.test.EncryptedRequest;
import com.test.HttpClient;
import com.test.JsonCallback;
import com.test.ListItem;
import com.test.ListItemSource;
import com.test.Product;
import com.test.ProductList;
import com.test.UserProfile;

import java.util.ArrayList;

import okhttp3.Call;

import org.peltevia.app.R;

public class EntryActivity extends AppCompatActivity {
    private static final String logTag = EntryActivity.class.getSimpleName();

    private CommonTabLayout tabs, tabs1, tabs2;
    private FrameLayout container;
    /**
     * Fixed entries for tabs2, built in an instance initializer; each wraps a ProductList.Item
     * made from two strings.
     */
    private ArrayList<ListItemSource> tabData = new ArrayList<ListItemSource>() {
        {
            add(new ListItem(new ProductList.Item("全部", "")));
            add(new ListItem(new ProductList.Item("必修", "1")));
            add(new ListItem(new ProductList.Item("选修", "0")));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);

        tabs = (CommonTabLayout) findViewById(R.id.tabs);
        tabs1 = (CommonTabLayout) findViewById(R.id.tabs1);
        tabs2 = (CommonTabLayout) findViewById(R.id.tabs2);
        container = (FrameLayout) findViewById(R.id.container);


        tabs2.setTabData(tabData);
        // The list is also stored as the tag because saveLearnSelection finds the selected entry
        // by indexing the tag, not by asking the layout.
        tabs2.setTag(tabData);

        // Starts the request chain; tabs and tabs1 have no data and no tag until their responses
        // arrive.
        loadRanking();

        tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tag holds the list set by loadRanking, so the tab position indexes straight
                // into it; choosing a ranking tab reloads tabs1 for that entry's source title.
                ArrayList<ListItem> tag = (ArrayList<ListItem>) tabs.getTag();
                ListItem v = tag.get(position);
                loadSubCategories(v.getSource().getTitle());
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current ranking tab posts the selection with type 0, so the
                // posted value comes from the tabs entry instead of the tabs1 entry.
                saveLearnSelection(0);
            }
        });
        tabs1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Select and reselect on tabs1 and tabs2 all post the selection; types 1 and 2
                // take the same path in saveLearnSelection.
                saveLearnSelection(1);
            }

            @Override
            public void onTabReselect(int position) {
                saveLearnSelection(1);
            }
        });
        tabs2.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                saveLearnSelection(2);


            }

            @Override
            public void onTabReselect(int position) {

                saveLearnSelection(2);

            }
        });
    }

    private void loadRanking() {
        // Query fields are fixed; "-1" sits where loadSubCategories puts the chosen category
        // title.
        UserProfile userProfile = new UserProfile();
        userProfile.setName("-1");
        userProfile.setPhone("13");
        userProfile.setEmail("1");
        userProfile.setAddress("10");

        HttpClient.post("http://learn.example/whj/mobile/learn/getLearnByRank.html",
            new EncryptedRequest().encryptRequest("qgLearn002", userProfile), new JsonCallback<BaseResponse>() {
                @Override
                public void onResponse(Call call, BaseResponse response) {
                    // Only a non-null response with code 0 is used; anything else is just logged
                    // and the tabs stay as they were.
                    if (response != null && response.getCode() == 0) {
                        ProductList productList = response.decryptAs(ProductList.class);
                        tabs.setTabData(productList.toItems());
                        tabs.setTag(productList.toItems());

                        // Chains into the sub-category request for the first ranking entry, so
                        // tabs1 is filled without a user tap.
                        loadSubCategories(((ProductList.Item) productList.getItems().get(0)).getTitle());
                    } else {
                        Log.e(logTag, "error ");
                    }
                }
            });
    }

    /**
     * Uses the same endpoint and request string as loadRanking, with the category title in place
     * of "-1". On success it fills tabs1 and at once posts the current selection with type 1.
     */
    private void loadSubCategories(String category) {

        UserProfile userProfile = new UserProfile();
        userProfile.setName(category);
        userProfile.setPhone("13");
        userProfile.setEmail("1");
        userProfile.setAddress("10");

        HttpClient.post("http://learn.example/whj/mobile/learn/getLearnByRank.html",
            new EncryptedRequest().encryptRequest("qgLearn002", userProfile), new JsonCallback<BaseResponse>() {
                @Override
                public void onResponse(Call call, BaseResponse response) {
                    if (response != null && response.getCode() == 0) {
                        ProductList productList = response.decryptAs(ProductList.class);
                        tabs1.setTag(productList.toItems());
                        tabs1.setTabData(productList.toItems());
                        saveLearnSelection(1);
                    } else {
                        Log.e(logTag, "error ");
                    }
                }
            });
    }

    /**
     * Posts the current tab of all three layouts. Type 1 or 2 takes the material value from the
     * tabs1 entry; any other type, such as 0 from a ranking reselect, takes it from the tabs
     * entry. Example: after a ranking reselect, value is the tabs entry title, while color and
     * size still come from the tabs1 and tabs2 entries.
     */
    private void saveLearnSelection(int type) {
        ArrayList<ListItem> tag;
        ListItem fixedListItem;
        ListItem categoryListItem;
        ListItem optMode;
        String value;
        // Any lookup failure lands in the catch, shows a short toast and posts nothing. Examples
        // are a null tag before a response has filled that layout, or a current index outside the
        // tag list.
        try {
            tag = (ArrayList<ListItem>) tabs.getTag();
            fixedListItem = tag.get(tabs.getCurrentTab());

            tag = (ArrayList<ListItem>) tabs1.getTag();
            categoryListItem = tag.get(tabs1.getCurrentTab());

            tag = (ArrayList<ListItem>) tabs2.getTag();
            optMode = tag.get(tabs2.getCurrentTab());

            switch (type) {
                case 1:
                case 2:
                    value = categoryListItem.getTitle();
                    break;
                default:
                    value = fixedListItem.getTitle();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "数据初始化中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only color, size and material vary with the selection; the other fields are fixed.
        final Product product = new Product();
        product.setName("1");
        product.setBrand("demouser");
        product.setCount(0);
        product.setColor(categoryListItem.getSource().getTitle());
        product.setSize(optMode.getSource().getTitle());
        product.setMaterial(value);

        HttpClient.post("http://learn.example/whj/mobile/learn/optLearnList.html",
            new EncryptedRequest().encryptRequest("qgLearn003", product),
            new JsonCallback<BaseResponse>(this) {
                @Override
                public void onResponse(Call call, BaseResponse response) {
                    if (response != null && response.getCode() == 0) {
                        ProductList productList = response.decryptAs(ProductList.class);
                    } else {
                        Log.e(logTag, "error ");
                    }
                }
            });
    }

}

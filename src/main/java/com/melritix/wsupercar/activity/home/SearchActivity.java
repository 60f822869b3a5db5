/*
 * Keeps a newest-first list of up to ten search terms in shared preferences as a JSON array under
 * "search_history_new". It shows each term as a tappable label in a FlowLayout and opens
 * SearchResultActivity with the chosen term in the "data" extra. Every search, whether typed or
 * tapped, goes through setStorage, which updates labelData, writes the JSON back and calls
 * setFLabelData to rebuild the labels from what was stored.
 */
package com.melritix.wsupercar.activity.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melritix.wsupercar.R;
import com.melritix.wsupercar.base.BaseActivity;
import com.melritix.wsupercar.myview.FlowLayout;
import com.melritix.wsupercar.presenter.home.SearchPresenter;
import com.melritix.wsupercar.utils.SharePreferenceUtils;
import com.melritix.wsupercar.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：搜索界面
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchPresenter.SearchListener {
    /*初始化控件*/
    @BindView(R.id.fl_search_label)
    FlowLayout flSearchLabel;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.img_clear_history)
    ImageView txtClearHistory;
    @BindView(R.id.txt_title_name)
    TextView txtTitleName;

    /*初始化网络请求*/
    private SearchPresenter searchPresenter;

    /*初始化工具类*/
    private SharePreferenceUtils sharePreferenceUtils;

    /*搜索历史记录*/
    private List<String> labelData;
    
    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initUtils() {
        // initUtils must create the preferences helper and the list before initView reads the
        // stored history through them.
        Utils.fullScreen(this);//全屏
        sharePreferenceUtils = new SharePreferenceUtils();//工具类
        labelData = new ArrayList<>();
        searchPresenter = new SearchPresenter();
        setPresenter(searchPresenter);
    }

    @Override
    protected void initView() {
        txtTitleName.setText("搜索");
        setFLabelData();
    }

    /**
     * Rebuilds every label from the stored JSON rather than from the current field, so the screen
     * always matches what was last persisted.
     */
    private void setFLabelData() {
        String historyJson = sharePreferenceUtils.getString("search_history_new", "");
        
        if (labelData == null) {
        	labelData = new ArrayList<>();
        }
        if (!labelData.isEmpty()) labelData.clear();
        // Gson returns null for an empty string, so with no saved key labelData ends up null and
        // the block below adds no labels.
        labelData = new Gson().fromJson(historyJson, new TypeToken<List<String>>() {}.getType());
        flSearchLabel.removeAllViews();
        
        if (labelData != null && !labelData.isEmpty()) {
        	// The clear button appears only once the history is full at ten entries; for example,
        	// nine stored terms keep it hidden.
        	if (labelData.size() >= 10) {
        		txtClearHistory.setVisibility(View.VISIBLE);
        	} else {
        		txtClearHistory.setVisibility(View.GONE);
        	}
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(10, 10, 10, 10);
            
            for (int i = 0; i < labelData.size(); i++) {
                View convertView = getLayoutInflater().inflate(R.layout.item_serach_label,
                		null);
                final TextView labelView = convertView.findViewById(R.id.txt_label_content);
                labelView.setText(labelData.get(i));
                flSearchLabel.addView(convertView, lp);
                
                // Tapping a label copies its text into the box and stores it again, which moves it
                // to the front and rebuilds the labels, before opening the results for that same
                // text.
                labelView.setOnClickListener(view -> {
                    edtSearch.setText(labelView.getText().toString());
                    setStorage();
                    Intent intent = new Intent(SearchActivity.this,
                    		SearchResultActivity.class);
                    intent.putExtra("data",
                    		Utils.replaceBlank(edtSearch.getText().toString()));
                    startActivity(intent);
                });
            }
        }
    }

    /**
     * Puts the current search text at the front and removes any earlier equal entry first; for
     * example, [a, b, c] searched with "b" becomes [b, a, c] with no duplicate.
     */
    private void setStorage() {
        String searchValue = Utils.replaceBlank(edtSearch.getText().toString());
        // Guards the case where setFLabelData left the list null because nothing had been stored
        // yet.
        if (labelData == null) labelData = new ArrayList<>();

        if (!labelData.isEmpty()) {
            for (int i = 0; i < labelData.size(); i++) {
                if (labelData.get(i).equals(searchValue)) {
                    labelData.remove(i);
                    break;
                }
            }
            labelData.add(0, searchValue);
        } else {
            labelData.add(searchValue);
        }

        // Caps the history at ten: a full list of ten gains a new front entry to reach eleven, and
        // the oldest at the end is dropped.
        if (labelData.size() > 10) 
        	labelData.remove(labelData.size() - 1);
        
        // Writes before rebuilding, because setFLabelData reads the preference value and not the
        // in-memory list.
        sharePreferenceUtils.put("search_history_new", new Gson().toJson(labelData));
        setFLabelData();
    }

    private void clearStorage() {
        // The labels are rebuilt only if commit reports success; afterwards the key is gone, so
        // the rebuild parses an empty string and shows nothing.
        if (sharePreferenceUtils.remove("search_history_new").commit()) setFLabelData();
    }

    @OnClick({R.id.img_search_back, R.id.txt_search, R.id.img_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search_back:
                finish();
                break;
            // Stores the typed term before leaving, so the history already shows it when the user
            // comes back.
            case R.id.txt_search:
                setStorage();
                Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                intent.putExtra("data", Utils.replaceBlank(edtSearch.getText().toString()));
                startActivity(intent);
                break;
            case R.id.img_clear_history:
                clearStorage();
                // Hidden here because setFLabelData leaves the button's visibility unchanged when
                // the history is empty.
                txtClearHistory.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
    	
    }

    @Override
    public void showMessage(String msg) {
        alertToast(msg);
    }

    @Override
    public void showMessage(int resId) {
        alertToast(resId);
    }
}

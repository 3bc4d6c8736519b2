/*
 * Search start page. It loads saved history keywords from PrefsStore and shows them as tags in a
 * TagFlowLayout, and shows keyword suggestions in a RecyclerView through KeywordSearchAdapter. The
 * editor-action and tag-click listeners are separate classes that receive this activity and use
 * its package-visible lists and refresh methods. The delete icon clears the history both in memory
 * and in storage.
 */
package com.example.mdrugs.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import app.drug.adapter.KeywordSearchAdapter;
import app.drug.order.net.DrugSearchPresenter;
import com.lorleren.pat.R;
import app.util.PrefsStore;
import modulebase.ui.activity.BaseActivity;

import com.example.mdrugs.net.res.DrugKeySearchListRes;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

/**
 * 药品搜索 （搜索页面）起始页
 */
public class DrugSearchActivity extends ActionBarBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_search);
        initHandler();
        initViews();

        //使用历史记录
        ArrayList<String> list = (ArrayList<String>) PrefsStore.readObject(PrefsStore.keyDrugHistory);
        if (list != null && list.size() > 0) {
            //有历史记录的搜索关键词
            historyKeywords.addAll(list);
        }
        //刷新搜索历史标签
        refreshTags();
        // suggestions is still empty here, so this first call only creates and attaches the
        // adapter.
        refreshHistory();
        setTransparentStatusBar(this);
        BaseActivity.setLightStatusBar(this, true);
    }
    DrugSearchPresenter searchPresenter;
    private RecyclerView historyList;
    ArrayList<String> historyKeywords = new ArrayList<>();
    View historyLayout;
    TagFlowLayout tagLayout;
    ArrayList<DrugKeySearchListRes.KeyWordDetails> suggestions = new ArrayList<>();
    private KeywordSearchAdapter historyAdapter;

    //初始化视图
    private void initViews() {
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        keywordInput = (EditText) findViewById(R.id.et_search);
        tagLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        historyList = (RecyclerView) findViewById(R.id.rc_search);
        historyLayout = findViewById(R.id.rl_his);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        tagLayout.setOnTagClickListener(new SearchHistoryClickListener(this));
        keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    //关键词列表，列表结构
    final void refreshHistory() {
        // The first call binds the adapter to the suggestions list object. Later calls only
        // notify, so suggestions must be changed in place, never replaced.
        if (historyAdapter == null) {
            historyAdapter = new KeywordSearchAdapter(suggestions, getResources(),this);
            historyList.setAdapter(historyAdapter);
            historyAdapter.setKeywordListener(new KeyWordItemListener(this));
        } else {
            historyAdapter.notifyDataSetChanged();
        }
    }

    //搜索历史布局，已用标签结构
    final void refreshTags() {
        // A new SearchHistoryAdapter is built on each call, so every tag is rebuilt from
        // historyKeywords.
        tagLayout.setAdapter(new SearchHistoryAdapter(this, historyKeywords));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_left) {   //左侧箭头
            finish();
            //删除历史搜索内容
        } else if (id == R.id.iv_delete) {
            historyKeywords.clear();
            // Writes the empty list rather than removing the key, so the next onCreate reads an
            // empty list and shows no tags.
            PrefsStore.writeObject(historyKeywords, PrefsStore.keyDrugHistory);
            refreshTags();
        } else {
            super.onClick(v);
        }

    }
    EditText keywordInput;
}

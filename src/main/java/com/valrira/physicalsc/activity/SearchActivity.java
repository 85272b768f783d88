/*
 * Runs the course search screen: the user types a keyword or taps a history, hot or suggested
 * entry, performSearch sends it to apiService, and the answer fills the chapter, video or
 * suggestion lists. Answers are mapped into SearchResult objects held in plain lists that the
 * adapters are built on, so code changes those lists in place and then calls notifyDataSetChanged
 * or setData. Search history lives in the HISTORY_SEARCH preference as one comma-joined string
 * kept in historyBuilder; loadHotSearchData turns it into list rows and performSearch appends to
 * it. The lists and adapters built in initViews must exist before either network callback runs.
 */
package com.valrira.physicalsc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RvHotSearchAdapter;
import com.valrira.physicalsc.adapter.RvSearchSuggestAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.HotSearchBean;
import com.valrira.physicalsc.bean.KeywordSearchBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.MyGridView;
import com.valrira.physicalsc.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.OnRecyclerItemClickListener;

import app.util.DividerItemDecoration;
import app.util.SharedPrefsUtils;

import retrofit2.Call;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.itv_back)        public IconTextView itvBack;
    @BindView(R.id.view_search)     public View         viewSearch;
    @BindView(R.id.edit_course)     public EditText     editCourse;
    @BindView(R.id.image_clear)     public ImageView    imageClear;
    @BindView(R.id.tv_back)         public TextView     tvBack;
    @BindView(R.id.layout_title)    public RelativeLayout layoutTitle;
    @BindView(R.id.icon_delete)     public IconTextView iconDelete;
    @BindView(R.id.grid_search_history) public MyListView  gridSearchHistory;
    @BindView(R.id.layout_history)  public LinearLayout layoutHistory;
    @BindView(R.id.grid_search_hot) public MyGridView   gridSearchHot;
    @BindView(R.id.layout_unsearch) public LinearLayout layoutUnsearch;
    @BindView(R.id.layout_chapter)  public RelativeLayout layoutChapter;
    @BindView(R.id.listview_chapter) public MyListView  listviewChapter;
    @BindView(R.id.layout_video)    public RelativeLayout layoutVideo;
    @BindView(R.id.listview_video)  public MyListView   listviewVideo;
    @BindView(R.id.scrollView)      public ScrollView   scrollView;
    @BindView(R.id.icon_course)     public IconTextView iconCourse;
    @BindView(R.id.rv_hot_search)   public RecyclerView rvHotSearch;
    @BindView(R.id.rv_suggest)      public RecyclerView rvSuggest;
    @BindView(R.id.layout_blank)    public RelativeLayout layoutBlank;
    @BindView(R.id.RelativeLayout1) public RelativeLayout RelativeLayout1;

    /**
     * Rows for the chapter list, replaced on each successful search and read by position in the
     * chapter click handler, so its order must match what the list shows.
     */
    public List<SearchResult> chapterResults;
    public List<SearchResult> videoResults;
    public List<SearchResult> historyItems;
    /**
     * Shared by both hot-keyword adapters; filled by loadHotSearchData and read by position in
     * both hot-keyword click handlers.
     */
    public List<String> hotKeywords;
    /**
     * Filled only when a search returns no chapters and no videos, and read by position when a
     * suggestion row is tapped.
     */
    public List<SearchResult> suggestResults;
    /**
     * Holds search history as one comma-joined string that mirrors the "HISTORY_SEARCH"
     * preference; it is created when loadHotSearchData or a keyword search first succeeds.
     */
    public StringBuilder historyBuilder;

    public SearchResultAdapter chapterAdapter;
    public SearchResultAdapter videoAdapter;
    public SearchResultAdapter historyAdapter;
    public RvHotSearchAdapter hotSearchAdapter;
    public HotKeywordAdapter hotKeywordAdapter;
    public RvSearchSuggestAdapter suggestAdapter;

    /**
     * Shows the clear icon only while the field has text; INVISIBLE rather than GONE keeps the
     * icon's space in the title bar, so the layout doesn't shift while typing.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editCourse.getText().toString() != null && !editCourse.getText().toString().equals("")) {
                imageClear.setVisibility(View.VISIBLE);
            } else {
                imageClear.setVisibility(View.INVISIBLE);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initData() {
        // History is read inside the hot-search success callback, so if that request fails the
        // history section is never filled.
        loadHotSearchData();
    }

    @Override
    public void initViews() {
        // Each ArrayAdapter keeps the list it is given, so later code must change these lists in
        // place; assigning a new list to a field would leave its adapter showing the old one.
        chapterResults = new ArrayList<>();
        videoResults   = new ArrayList<>();
        chapterAdapter = new SearchResultAdapter(this,chapterResults);
        listviewChapter.setAdapter(chapterAdapter);
        videoAdapter   = new SearchResultAdapter(this,videoResults);
        listviewVideo.setAdapter(videoAdapter);

        historyItems   = new ArrayList<>();
        historyAdapter = new SearchResultAdapter(this,historyItems);
        gridSearchHistory.setAdapter(historyAdapter);
        //热门搜索
        hotKeywords = new ArrayList<>();
        hotKeywordAdapter = new HotKeywordAdapter(this,hotKeywords);
        gridSearchHot.setAdapter(hotKeywordAdapter);

        // Built on the same hotKeywords list as the grid adapter and laid out four columns wide;
        // performSearch hands it the list through setData when a search finds nothing.
        hotSearchAdapter = new RvHotSearchAdapter(this,hotKeywords);
        rvHotSearch.setAdapter(hotSearchAdapter);
        rvHotSearch.setLayoutManager(new GridLayoutManager(this,4));

        //搜索结果与推荐
        suggestResults = new ArrayList<>();
        suggestAdapter = new RvSearchSuggestAdapter(this,suggestResults);
        rvSuggest.setAdapter(suggestAdapter);
        rvSuggest.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvSuggest.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
    }

    @Override
    public void initListeners() {

        // History is kept in three places that must stay in step: the preference, historyBuilder
        // (given a fresh empty builder so the next search starts a new string) and the visible
        // rows.
        iconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the saved search history (the listener was empty)
                SharedPrefsUtils.removeKey(context, "HISTORY_SEARCH");
                historyBuilder = new StringBuilder();
                historyItems.clear();
                historyAdapter.notifyDataSetChanged();
                layoutHistory.setVisibility(View.GONE);
            }
        });

        imageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires textWatcher, which hides this icon again.
                editCourse.setText("");
            }
        });
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();//返回
            }
        });


        editCourse.addTextChangedListener(textWatcher);
        // 控制 键盘软件中的搜索按钮
        editCourse.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the keyboard's search action or a hardware Enter key; event can
                // be null for editor actions, hence its null check. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER )) {
                    if (editCourse.getText().toString() == null
                            || editCourse.getText().toString().equals("")) {
                        // An empty field only shows a prompt; no request is sent.
                        Toast.makeText(SearchActivity.this,"请输入搜索内容",Toast.LENGTH_SHORT).show();
                        return true;
                    }

                    // Old results are cleared before the request; performSearch also replaces
                    // them when its answer comes.
                    if(chapterResults != null || videoResults != null){
                        chapterResults.removeAll(chapterResults);
                        videoResults.removeAll(videoResults);
                        chapterAdapter.notifyDataSetChanged();
                        videoAdapter.notifyDataSetChanged();
                    }

                    performSearch(editCourse.getText().toString());
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });

        // Opens the tapped chapter by its id, passed as the string extra "cid".
        listviewChapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchActivity.this,VideoDetailActivity.class);
                int cid = chapterResults.get(position).id;
                Bundle bundle = new Bundle();
                bundle.putString("cid",cid+"");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        listviewVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Video rows carry both their chapter id and their own id, sent as the string
                // extras "cid" and "vid".
                int cid = videoResults.get(position).cid;
                int vid = videoResults.get(position).id;
                Intent intent = new Intent(SearchActivity.this,VideoDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cid",cid+"");
                bundle.putString("vid",vid+"");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        gridSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Runs a past search again; setText then fills the field and, through textWatcher,
                // shows the clear icon.
                SearchResult result = historyItems.get(position);
                performSearch(result.getTitle());
                editCourse.setText(result.getTitle());
                hideKeyboard();
            }
        });

        gridSearchHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String hotword =  hotKeywords.get(position);
                performSearch(hotword);
                editCourse.setText(hotword);
                hideKeyboard();
            }
        });


        rvHotSearch.addOnItemTouchListener(new OnRecyclerItemClickListener(rvHotSearch){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                // getLayoutPosition maps the touched cell back into hotKeywords, the list this
                // RecyclerView's adapter was built on.
                int pos = vh.getLayoutPosition();
                String hotword =  hotKeywords.get(pos);
                performSearch(hotword);
                editCourse.setText(hotword);
                hideKeyboard();
            }
        });

        rvSuggest.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSuggest){
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                int pos = vh.getLayoutPosition();
                // Suggestion ids are sent only as "cid", the same way chapter rows are opened.
                SearchResult searchResult = suggestResults.get(pos);
                Intent intent = new Intent(SearchActivity.this,VideoDetailActivity.class);
                int cid = searchResult.id;
                Bundle bundle = new Bundle();
                bundle.putString("cid",cid+"");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }


    @Override
    public void onPause() {
        // Page end here and page start in onResume use the same page name, so the analytics tool
        // can pair them into one visit.
        MobclickAgent.onPageEnd("搜索页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("搜索页面");
        super.onResume();
    }

    /**
     *  加载热门标签
     */
    private void  loadHotSearchData(){
        // On success the stored history is read first, then the hot keywords are added; rows are
        // appended without clearing, so each extra call would add the same rows again.
        apiService.getHotSearchData(4).enqueue(new HttpCallback<BaseResponse<HotSearchBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<HotSearchBean>> call, BaseResponse<HotSearchBean> response) {
                historyBuilder = new StringBuilder((String) SharedPrefsUtils.getValue(context,"HISTORY_SEARCH",""));
                String history = historyBuilder.toString();
                // Example: a stored "yoga,run" gives two history rows, "yoga" gives one, and an
                // empty string hides the whole history section.
                if(TextUtils.isEmpty(history)){
                    layoutHistory.setVisibility(View.GONE);
                }else if(!history.contains(",")){
                    layoutHistory.setVisibility(View.VISIBLE);
                    SearchResult searchResult = new SearchResult();
                    searchResult.title = history;
                    historyItems.add(searchResult);
                    historyAdapter.notifyDataSetChanged();
                }else{
                    layoutHistory.setVisibility(View.VISIBLE);
                    String[] titles = history.split(",");
                    for (String title:titles) {
                        SearchResult searchResult = new SearchResult();
                        searchResult.title = title;
                        historyItems.add(searchResult);
                    }
                    historyAdapter.notifyDataSetChanged();
                }

                // Only the grid adapter is told of the new keywords here; the RecyclerView adapter
                // gets them when performSearch calls setData.
                hotKeywords.addAll(response.getData().getHot_keywords());
                hotKeywordAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Hides the soft keyboard from whichever view has focus; with no focused view or no window
     * token the call does nothing.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    // Current Unix time in seconds
    private long getCurrentTimeSeconds() {
        // Integer division drops the milliseconds: 1500 ms gives 1.
        long currentTime = System.currentTimeMillis() / 1000;
        return currentTime;
    }


    /**
     * Sends keyword to the keyword search endpoint and, on success, records it in history before
     * looking at the results, so a keyword is saved even when the answer carries no data.
     */
    private void performSearch(final String keyword) {

        apiService.getKeywordSearchData(479,keyword).enqueue(new HttpCallback<BaseResponse<KeywordSearchBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<KeywordSearchBean>> call, BaseResponse<KeywordSearchBean> response) {

                // Covers a search that succeeds before loadHotSearchData has created the builder.
                if(historyBuilder == null){
                    historyBuilder = new StringBuilder((String) SharedPrefsUtils.getValue(context,"HISTORY_SEARCH",""));
                }
                // Example: with "yoga,run" stored, searching "run" adds nothing while "ru" gives
                // "yoga,run,ru". A keyword that itself contains a comma is stored as is and later
                // shows up as separate rows.
                if(TextUtils.isEmpty(historyBuilder)){
                    historyBuilder.append(keyword);
                }else if(!Arrays.asList(historyBuilder.toString().split(",")).contains(keyword)){ // whole entries, not substrings
                    historyBuilder.append(",");
                    historyBuilder.append(keyword);
                }
                // The preference is rewritten after every successful search, but the visible
                // history rows are not changed here; new entries show only when loadHotSearchData
                // next fills the list.
                SharedPrefsUtils.putValue(context,"HISTORY_SEARCH",historyBuilder.toString());

                KeywordSearchBean bean = response.getData();
                if (bean == null) return;

                List<KeywordSearchBean.ChaptersBean> chapters = bean.getChapters();
                List<KeywordSearchBean.VideosBean> videos = bean.getVideos();
                // The starting area is hidden after the first answer, and this class never shows
                // it again.
                layoutUnsearch.setVisibility(View.GONE);

                // Suggestions are shown only when both lists are empty; the suggestion list is
                // cleared each time, as are the chapter and video lists below.
                if(chapters.size() == 0 && videos.size() == 0){
                    layoutBlank.setVisibility(View.VISIBLE);
                    //显示搜索推荐
                    List<KeywordSearchBean.SuggestBean> suggests = bean.getSuggest();
                    suggestResults.clear();
                    for (KeywordSearchBean.SuggestBean suggest:suggests) {
                        SearchResult result = new SearchResult();
                        result.title = suggest.getTitle();
                        result.id = Integer.parseInt(suggest.getId());
                        suggestResults.add(result);
                    }
                    // This branch is the only place that passes data to the two RecyclerView
                    // adapters through setData.
                    suggestAdapter.setData(suggestResults);
                    hotSearchAdapter.setData(hotKeywords);
                }else {
                    layoutBlank.setVisibility(View.GONE);
                }

                // Example: 0 chapters and 3 videos hide the blank and chapter sections and show
                // only the video section.
                if(chapters.size() != 0){
                    layoutChapter.setVisibility(View.VISIBLE);
                }else{
                    layoutChapter.setVisibility(View.GONE);
                }
                if(videos.size() != 0){
                    layoutVideo.setVisibility(View.VISIBLE);
                }else{
                    layoutVideo.setVisibility(View.GONE);
                }

                // Lists are cleared and refilled in place so the ArrayAdapters built on them see
                // the new rows; ids arrive as strings and are parsed to int for the later intent
                // extras.
                chapterResults.clear();
                videoResults.clear();
                for (KeywordSearchBean.ChaptersBean chapter:chapters) {
                    SearchResult result = new SearchResult();
                    result.title = chapter.getTitle();
                    result.id = Integer.parseInt(chapter.getId());
                    chapterResults.add(result);
                }

                for (KeywordSearchBean.VideosBean video:videos) {
                    SearchResult result = new SearchResult();
                    result.title = video.getTitle();
                    result.id = Integer.parseInt(video.getId());
                    result.cid = Integer.parseInt(video.getCid());
                    videoResults.add(result);
                }
                chapterAdapter.notifyDataSetChanged();
                videoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Grid adapter for hot keywords; it passes resource 0 to ArrayAdapter because getView inflates
     * its own cell layout.
     */
    public class HotKeywordAdapter extends ArrayAdapter<String> {

        public HotKeywordAdapter(Context context, List<String> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View rowView = convertView;

            // A recycled row already holds its ViewHolder in its tag, so only a new row is
            // inflated and has its TextView looked up.
            if (rowView == null) {
                viewHolder = new ViewHolder();
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_hotkeyword, null);
                viewHolder.textView = (TextView) rowView.findViewById(R.id.tv_keyword);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }

            String keyword = getItem(position);
            viewHolder.textView.setText(keyword);

            return rowView;
        }

        private class ViewHolder {
            public TextView textView;
        }
    }

    /**
     * Shows only the title of each SearchResult, and is used alike for the chapter, video and
     * history lists.
     */
    public class SearchResultAdapter extends ArrayAdapter<SearchResult> {

        public SearchResultAdapter(Context context, List<SearchResult> objects) {
            super(context, 0, objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            View rowView = convertView;

            if (rowView == null) {
                viewHolder = new ViewHolder();
                rowView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_list_title, null);
                viewHolder.textView = (TextView) rowView.findViewById(R.id.tv_title);
                rowView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) rowView.getTag();
            }

            SearchResult result = getItem(position);
            viewHolder.textView.setText(result.getTitle());

            return rowView;
        }

        private class ViewHolder {
            public TextView textView;
        }
    }

    /**
     * 搜索结果实体类，搜索历史实体类
     */
    public class SearchResult {
        /**
         * id is the chapter, video or suggestion id, depending on the list; cid is set only for
         * videos and stays 0 elsewhere, while history rows carry only a title.
         */
        public String title;
        public int id;
        public int cid;

        public String getTitle() {
            return title;
        }
    }
}

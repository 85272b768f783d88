/*
 * Builds a paged emoji picker for a comment EditText and edits that field's text when a cell is
 * tapped. The constructor stores the field and context, and only then calls setupPages, which
 * needs both. setupPages reads the image names in the face/static assets folder and splits them
 * into pages of columns*rows-1 faces plus a trailing delete cell. It also adds one dot per page to
 * the indicator layout. A tapped face becomes a fixed-length text tag covered by an ImageSpan and
 * is inserted at the cursor, while the delete cell removes either a whole tag or one character
 * before the cursor.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapter.ViewListPagerAdapter;
import adapter.FaceGridAdapter;

import com.valrira.physicalsc.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommentInputHelper {
    public Context context;
    public int columns=6;
    public int rows=4;
    public List<String> faceNames;//静态表情名
    public EditText editText;
    /**
     * Length of one face tag, "[cjkt-" plus three id characters plus "-cjkt]": 6 + 3 + 6 = 15.
     * createFaceSpan always takes exactly three id characters, and deletion relies on this fixed
     * size.
     */
    public int tagLength=15;
    public CommentInputHelper(EditText editText, Context context, ViewPager viewPager, LinearLayout pointLayout){
        this.editText=editText;
        this.context=context;
        setupPages(viewPager,pointLayout);
    }
    /**
     * Reports whether the text just before position end is exactly one face tag. Only the last
     * tagLength characters are tested, and matches() requires the whole window to fit the pattern.
     * With the cursor at 20 in "hello[cjkt-012-cjkt]", the window "[cjkt-012-cjkt]" matches; fewer
     * than 15 characters before the cursor gives false.
     */
    private boolean endsWithTag(int end){
        String  beforeCursor=editText.getText().toString().substring(0,end);
        if (beforeCursor.length()>=tagLength){
            String last15=beforeCursor.substring(beforeCursor.length()-tagLength,beforeCursor.length());
            Pattern p = Pattern.compile("\\[cjkt-([0-9]+)-cjkt\\]");
            Matcher m = p.matcher(last15);
            return m.matches();
        }else {
            return false;
        }
    }
    /**
     * 生成某页的表情Grid
     * @param page 页数
     */
    private View createPage(final int page){
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= mInflater.inflate(R.layout.face_gridview, null);
        GridView gridView= (GridView) view.findViewById(R.id.chart_face_gv);
        List<String> subList=new ArrayList<String>();
        // Each page holds columns*rows-1 = 23 faces so the last cell is free for the delete icon.
        // The end index is clamped to the list size, so with 50 names page 2 takes indexes 46 to
        // 49 and gets 4 faces plus delete.
        subList.addAll(faceNames.subList((columns*rows-1)*page,
                (columns*rows-1)*(page+1)>faceNames.size()?faceNames.size():
                        (columns*rows-1)*(page+1)));
        subList.add("emotion_del_normal.png"); // 添加删除图标
        FaceGridAdapter  mGveFaceAdapter = new FaceGridAdapter(subList, context);
        gridView.setAdapter(mGveFaceAdapter);
        gridView.setNumColumns(columns);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    LinearLayout linearLayout=(LinearLayout)view;
                    // The face name is read back from the cell's second child, so the cell layout
                    // must keep a TextView at index 1 that holds the name.
                    TextView textView=(TextView)linearLayout.getChildAt(1);
                    String staticFacesList=textView.getText().toString();
                    // Any cell whose text contains emotion_del_normal acts as the delete key;
                    // every other cell inserts its face.
                    if (!staticFacesList.contains("emotion_del_normal")) {
                        SpannableStringBuilder ssb=createFaceSpan(staticFacesList);
                        insertAtCursor(ssb);
                    } else {
                        deleteBeforeCursor();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return gridView;
    }

    /**
     * 设置表情页面
     */
    private void setupPages(ViewPager viewPager,LinearLayout pointLayout){
        try {
            faceNames=new ArrayList<>();
            // If listing the assets throws, faceNames stays empty and the loop below builds no
            // pages or dots.
            String[] names=context.getAssets().list("face/static");
            for (int i=0;i<names.length;i++){
                faceNames.add(names[i]);
            }
            // The delete icon is taken out of the face list because createPage appends it to every
            // page itself.
            faceNames.remove("emotion_del_normal.png");
        }catch (Exception e){
            e.printStackTrace();
        }
        List<View> pageViews=new ArrayList<View>();
        int counts=faceNames.size();
        // Page count is a ceiling division by 23. For example, 50 faces give 50/23 = 2 full pages
        // with a remainder of 4, so 3 pages.
        int page_counts=counts/(columns*rows-1);
        if(counts%(columns*rows-1)!=0)page_counts++;
        // 生成各页视图
        for(int i=0;i<page_counts;i++){
            pageViews.add(createPage(i));
            // Each dot is laid out at 16 by 16 pixels, the unit ViewGroup.LayoutParams takes.
            ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(16,16);
            pointLayout.addView(createDot(i), params);
        }
        //设置适配器
        viewPager.setAdapter(new ViewListPagerAdapter(pageViews));
        //设置第1个点为亮点
        pointLayout.getChildAt(0).setSelected(true);
    }
    //创建点
    private ImageView createDot(int count){
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view= mInflater.inflate(R.layout.dot_image, null);
        ImageView imageView=(ImageView) view.findViewById(R.id.face_dot);
        // The dot's view id is set to its page index, so the dot for page i has id i.
        imageView.setId(count);
        return imageView;
    }
    //生成图文混排的ssb对象
    private SpannableStringBuilder createFaceSpan(String facName){
        SpannableStringBuilder ssb=new SpannableStringBuilder();
        // Characters 16 to 18 of facName become the tag id. A shorter name makes substring throw
        // before anything is appended, and an empty builder is returned.
        try {
            //插入表情小图标
            String idAsStr=facName.substring(16,19);
            String regretIdTag= "[cjkt-"+idAsStr+"-cjkt]";
            ssb.append(regretIdTag);
            // facName is opened as a path relative to the assets root, so the cell text must be a
            // full asset path.
            InputStream is = context.getAssets().open(facName);
            Bitmap emotionBmp;
            try {
                emotionBmp = BitmapFactory.decodeStream(is);
            } finally {
                is.close();
            }
            // The ImageSpan covers exactly the tag characters, so the field shows the bitmap while
            // its text still holds the tag that endsWithTag looks for.
            ssb.setSpan(new ImageSpan(context,emotionBmp), ssb.length()-regretIdTag.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }catch (Exception e){
            e.printStackTrace();
        }
        return ssb;
    }

    /**
     * 在光标当前位置插入某文本
     */
    private void insertAtCursor(CharSequence text) {

        // A selected range is deleted first so the face replaces it. The collapsed cursor then
        // sits where the selection began, and getSelectionEnd below returns that position.
        int selectStart = Selection.getSelectionStart(editText.getText());
        int selectEnd = Selection.getSelectionEnd(editText.getText());

        if (selectStart != selectEnd) {
            editText.getText().replace(selectStart, selectEnd, "");
        }

        int currentPosition = Selection.getSelectionEnd(editText.getText());
        editText.getText().insert(currentPosition, text);
        String test1=editText.getText().toString();
    }

    /**
     * 删除光标之前的文本
     */
    private void deleteBeforeCursor() {
        // Empty text has nothing to delete.
        if (editText.getText().length() == 0) {
            return;
        }
        int currentPosition = Selection.getSelectionEnd(editText.getText());
        int anchorPosition = Selection.getSelectionStart(editText.getText());
        // A cursor at position 0 has nothing before it, so nothing is deleted.
        if (currentPosition > 0) {
            if (currentPosition == anchorPosition) {
                // With no selection, a whole 15-character tag before the cursor goes in one press
                // so no partial tag is left. Otherwise a single character is removed.
                if(endsWithTag(currentPosition)){//删除最后一个表情
                    editText.getText().delete(currentPosition - tagLength, currentPosition);
                }else {
                    editText.getText().delete(currentPosition - 1, currentPosition);
                }
            } else {
                // With a selection, only the selected range is removed and nothing before it.
                editText.getText().delete(anchorPosition, currentPosition);
            }
        }
    }
}

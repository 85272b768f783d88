package adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 评论表情面板的一页：每格是 LinearLayout，第 0 个子 View 显示 assets/face/static 下的表情图片，
 * 第 1 个子 View 是隐藏的 TextView，文字为该图片在 assets 中的路径(点击时据此插入表情)
 */
public class FaceGridAdapter extends BaseAdapter {

    public static final String FACE_DIR = "face/static/";

    private final List<String> faceNames;
    private final Context context;

    public FaceGridAdapter(List<String> faceNames, Context context) {
        this.faceNames = faceNames;
        this.context = context;
    }

    @Override
    public int getCount() {
        return faceNames.size();
    }

    @Override
    public Object getItem(int position) {
        return faceNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell;
        ImageView imageView;
        TextView nameView;
        if (convertView == null) {
            int size = (int) (32 * context.getResources().getDisplayMetrics().density);
            int padding = (int) (6 * context.getResources().getDisplayMetrics().density);
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, padding, 0, padding);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.addView(imageView, new LinearLayout.LayoutParams(size, size));
            nameView = new TextView(context);
            nameView.setVisibility(View.GONE);
            cell.addView(nameView);
        } else {
            cell = (LinearLayout) convertView;
            imageView = (ImageView) cell.getChildAt(0);
            nameView = (TextView) cell.getChildAt(1);
        }
        String path = FACE_DIR + faceNames.get(position);
        nameView.setText(path);
        imageView.setImageBitmap(loadAsset(path));
        return cell;
    }

    private Bitmap loadAsset(String path) {
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}

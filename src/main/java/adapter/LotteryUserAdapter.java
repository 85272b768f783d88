/*
 * Renders lottery entries in a list, each row showing a user's nickname, lottery text and circular
 * avatar. It builds on ArrayAdapter, so count and item lookup come from the list passed in, and
 * only getView is supplied. getView reuses recycled rows through a holder stored as the view's
 * tag, then fills them from the entry at that position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.LotteryListBean;

import java.util.List;

public class LotteryUserAdapter extends ArrayAdapter<LotteryListBean.LotlistBean> {
    public Context context;

    public LotteryUserAdapter(Context context, List<LotteryListBean.LotlistBean> users) {
        // Layout resource 0 is passed because getView inflates its own row layout, so
        // ArrayAdapter's default view creation is never used.
        super(context, 0, users);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LotteryUserViewHolder holder;

        if (convertView == null) {
            holder = new LotteryUserViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_list_lotteryuser, null);


            holder.nickView = (TextView) convertView.findViewById(R.id.tv_nick);
            holder.lotteryView = (TextView) convertView.findViewById(R.id.tv_lottery);

            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);

            convertView.setTag(holder);
            } else {
            // Recycled rows hand back the holder from their tag, so the child views are looked up
            // only once per inflated row.
            holder = (LotteryUserViewHolder) convertView.getTag();
        }

        // 获取Item数据
        LotteryListBean.LotlistBean user = getItem(position);


        holder.nickView.setText(user.getNick());
        holder.lotteryView.setText(user.getLottery());

        ImageLoader.getInstance().loadCircle(user.getAvatar(), holder.avatarView);

        return convertView;
    }

    public class LotteryUserViewHolder {
        public TextView nickView;
        public TextView lotteryView;
        public ImageView avatarView;
    }
}

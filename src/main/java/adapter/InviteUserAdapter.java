/*
 * Supplies a list view with one row per invited user, showing the nickname and a circular avatar.
 * getCount and getItem read straight from the held list. getView inflates a row only when no
 * recycled view is offered, and caches its two child views in a holder stored as the view's tag.
 * The user list must be non-null, and it is held by reference, so changes made to it show after
 * the list is redrawn.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ImageLoader;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.AppShareBean;

import java.util.List;

public class InviteUserAdapter extends BaseAdapter {
    public Context context;
    public List<AppShareBean.UserInfoBean> users;
    public ImageLoader imageLoader;

    public InviteUserAdapter(Context context, List<AppShareBean.UserInfoBean> users) {
        this.context = context;
        this.users = users;
        // The loader instance is fetched once here and reused for every row bound later.
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InviteUserViewHolder holder;
        if (convertView == null) {
            holder = new InviteUserViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_inviteuser, null);

            holder.nickView = (TextView) convertView.findViewById(R.id.tv_nick);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.img_avatar);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set in the branch above, so the
            // findViewById lookups run only once per inflated row.
            holder = (InviteUserViewHolder) convertView.getTag();
        }

        AppShareBean.UserInfoBean user = users.get(position);

        holder.nickView.setText(user.nick);
        imageLoader.loadCircle(user.avatar, holder.avatarView);
        return convertView;
    }

    public class InviteUserViewHolder {
        public TextView nickView;
        public ImageView avatarView;
    }
}

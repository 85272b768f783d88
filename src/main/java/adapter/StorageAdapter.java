package adapter;

import android.content.Context;
import android.text.format.Formatter;

import com.valrira.physicalsc.bean.StorageBean;

import java.util.List;

/**
 * 下载位置(存储卡)列表：名称与可用/总空间，路径等于 selectedPath 的一项为选中项
 */
public class StorageAdapter extends TextRowAdapter {

    private final List<StorageBean> storages;
    private String selectedPath;

    public StorageAdapter(Context context, List<StorageBean> storages, String selectedPath) {
        super(context);
        this.storages = storages;
        this.selectedPath = selectedPath;
    }

    public void setSelectedPath(String path) {
        selectedPath = path;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return storages.size();
    }

    @Override
    public Object getItem(int position) {
        return storages.get(position);
    }

    @Override
    protected CharSequence getText(int position) {
        StorageBean bean = storages.get(position);
        return bean.storageName + "\n可用 " + Formatter.formatFileSize(context, bean.avaSize)
                + " / 共 " + Formatter.formatFileSize(context, bean.totalSize);
    }

    @Override
    protected boolean isSelected(int position) {
        String path = storages.get(position).getStoragePath();
        return path != null && path.equals(selectedPath);
    }
}

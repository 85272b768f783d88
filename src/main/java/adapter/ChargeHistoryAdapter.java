package adapter;

import android.content.Context;

import com.valrira.physicalsc.bean.RecharHistoryBean;

import java.util.List;

/**
 * 充值记录列表：说明、时间、状态
 */
public class ChargeHistoryAdapter extends TextRowAdapter {

    private final List<RecharHistoryBean.LogsBean> logs;

    public ChargeHistoryAdapter(Context context, List<RecharHistoryBean.LogsBean> logs) {
        super(context);
        this.logs = logs;
    }

    @Override
    public int getCount() {
        return logs.size();
    }

    @Override
    public Object getItem(int position) {
        return logs.get(position);
    }

    @Override
    protected CharSequence getText(int position) {
        RecharHistoryBean.LogsBean log = logs.get(position);
        return log.getDesc() + "  " + log.getStatus_text() + "\n" + log.getCreate_time();
    }

    @Override
    protected boolean isSelected(int position) {
        return false;
    }
}

package refresh;

/**
 * 需要被通知重新加载数据的页面；refresh 为 true 时重新加载
 */
public interface RefreshListener {
    void onRefresh(boolean refresh);
}

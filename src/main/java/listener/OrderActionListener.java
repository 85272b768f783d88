package listener;

/**
 * 订单列表中按钮的操作，参数为订单 id(取消退款时为退款 id)
 */
public interface OrderActionListener {
    void buyAgain(String id);

    void cancelOrder(String id);

    void cancelRefund(String id);

    void deleteOrder(String id);
}

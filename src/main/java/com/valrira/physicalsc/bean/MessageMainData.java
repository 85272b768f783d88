/*
 * Groups one MessageBean with a list of SuperRemindBean so both can be passed around together.
 * Both fields start null and are set only through the setters or by direct assignment.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class MessageMainData {
    public MessageBean messageDataBean;

    public List<SuperRemindBean> superRemindBean;

    public MessageBean getMessageDataBean() {
        return messageDataBean;
    }

    public List<SuperRemindBean> getSuperRemindBean() {
        return superRemindBean;
    }

    public void setMessageDataBean(MessageBean messageDataBean) {
        this.messageDataBean = messageDataBean;
    }

    public void setSuperRemindBean(List<SuperRemindBean> superRemindBean) {
        this.superRemindBean = superRemindBean;
    }

}

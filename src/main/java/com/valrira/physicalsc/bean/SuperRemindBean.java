package com.valrira.physicalsc.bean;

/**
 * One reminder message. checked is the selection state in the message list.
 */
public class SuperRemindBean {
    public String id;
    public String message;
    public String dateline;
    public String status;
    public boolean checked;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getDateline() {
        return dateline;
    }

    public String getStatus() {
        return status;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

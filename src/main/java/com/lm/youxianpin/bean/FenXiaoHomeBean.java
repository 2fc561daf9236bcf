/*
 * Read-only summary record: avatar, nickname, parent, several commission and withdrawal amounts,
 * total order money and a team count. The amounts are Strings, so comparing or adding them needs
 * parsing first.
 */
package com.lm.youxianpin.bean;

public class FenXiaoHomeBean {
    private String avatar;
    private String nickname;
    private String parent;
    private String commission_history;
    private String withdraw_all;
    private String withdraw_now;
    private String withdraw_can;
    private String commission_today;
    private String commission_now;
    private String all_order_money;
    /**
     * This is an int, unlike the Strings above, so a missing value shows as 0 rather than null.
     */
    private int my_team_num;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParent() {
        return parent;
    }

    public String getCommission_history() {
        return commission_history;
    }

    public String getWithdraw_all() {
        return withdraw_all;
    }

    public String getWithdraw_now() {
        return withdraw_now;
    }

    public String getWithdraw_can() {
        return withdraw_can;
    }

    public String getCommission_today() {
        return commission_today;
    }

    public String getCommission_now() {
        return commission_now;
    }

    public String getAll_order_money() {
        return all_order_money;
    }

    public int getMy_team_num() {
        return my_team_num;
    }
}

/*
 * Read-only summary holding two reward amounts as Strings, two ints, and a list of reward rows
 * that each pair a text with a money amount.
 */
package com.lm.youxianpin.bean;

import java.util.List;

public class YaoQingHomeBean {
    private String invite_reward;
    private String all_reward;
    /**
     * all_num and all_recharge are ints, so they default to 0 when unset, while the String fields
     * default to null.
     */
    private int all_num;
    private int all_recharge;
    private List<RewardListBean> reward_list;

    public String getInvite_reward() {
        return invite_reward;
    }

    public String getAll_reward() {
        return all_reward;
    }

    public int getAll_num() {
        return all_num;
    }

    public int getAll_recharge() {
        return all_recharge;
    }

    public List<RewardListBean> getReward_list() {
        return reward_list;
    }

    public static class RewardListBean {
        private String text;
        private String money;

        public String getText() {
            return text;
        }

        public String getMoney() {
            return money;
        }
    }
}

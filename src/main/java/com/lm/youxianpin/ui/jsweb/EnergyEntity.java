/*
 * Carries the energy_num string that JSWalletWebActivity writes back into its web page.
 */
package com.lm.youxianpin.ui.jsweb;

public class EnergyEntity {

    private String energy_num;

    public String getEnergy_num() {
        return energy_num;
    }

    public void setEnergy_num(String energy_num) {
        this.energy_num = energy_num;
    }
}

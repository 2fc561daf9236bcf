/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.lm.youxianpin.bean;

public class KouLingGoodBean {
}

package com.lm.youxianpin.bean;

/**
 * Reply of the boot page call (Utils/1009); no caller reads a field of it.
 */
public class BootPageEntity {
}

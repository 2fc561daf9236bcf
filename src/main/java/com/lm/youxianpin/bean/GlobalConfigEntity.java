package com.lm.youxianpin.bean;

/**
 * Reply of the global config call; no caller reads a field of it.
 */
public class GlobalConfigEntity {
}
